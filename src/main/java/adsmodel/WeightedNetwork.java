/*
 * Immutable name and weight pair, ordered largest weight first by WeightComparator.
 */
package adsmodel;

public final class WeightedNetwork {
    public final String name;
    public final int weight;

    public WeightedNetwork(String name, int weight) {
        this.name = name;
        this.weight = weight;
    }
}
