/*
 * Parsed settings: the global block and the network list, either of which may be null.
 */
package adsdata;

import java.util.List;

import adsmodel.AdNetwork;
import adsmodel.GlobalSettings;

public final class AdsSettings {
    public GlobalSettings global;
    public List<AdNetwork> networks;
}
