/*
 * Integer.compare takes its arguments swapped, so weights 5 and 2 sort as 5 then 2, and equal
 * weights compare as 0.
 */
package ads.loader;

import java.util.Comparator;

import adsmodel.WeightedNetwork;

/** big_order: largest weight first. */
public final class WeightComparator implements Comparator<WeightedNetwork> {
    @Override
    public final int compare(WeightedNetwork a, WeightedNetwork b) {
        return Integer.compare(b.weight, a.weight);
    }
}
