/*
 * Builds an AdsSettings with org.json's opt getters, so wrong or missing keys fall back to
 * defaults instead of throwing: empty string for text, 0 for numbers, false for flags. The result
 * is only returned; current is a separate static slot that AdsConfig.getSettings checks first.
 */
package adsparser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import adsdata.AdsSettings;
import adsmodel.AdNetwork;
import adsmodel.GlobalSettings;

/**
 * Parses the ad settings JSON. A missing "global" or "networks" stays null for the caller to
 * reject.
 */
public final class AdsJsonParser {
    /**
     * Read by AdsConfig.getSettings before the preferences; parse never writes it.
     */
    public static AdsSettings current;

    /** Returns null for text that is not a JSON object. */
    public static AdsSettings parse(String json) {
        JSONObject root;
        try {
            root = new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
        AdsSettings settings = new AdsSettings();
        JSONObject global = root.optJSONObject("global");
        if (global != null) {
            settings.global = new GlobalSettings();
            settings.global.initMode = global.optString("initMode");
            // Example: "initDelaySeconds": "3" still gives 3, because optInt converts numeric
            // strings, while "abc" gives 0.
            settings.global.initDelaySeconds = global.optInt("initDelaySeconds");
            settings.global.adOrderMode = global.optString("adOrderMode");
            settings.global.appLiveOverride = global.optString("appLiveOverride");
            settings.global.oneSignalAppId = global.optString("oneSignalAppId");
            settings.global.showLoadingProgress = global.optBoolean("showLoadingProgress");
        }
        JSONArray networks = root.optJSONArray("networks");
        if (networks != null) {
            // An empty networks array gives an empty list, while a missing key leaves networks
            // null.
            settings.networks = new ArrayList<>();
            for (int i = 0; i < networks.length(); i++) {
                JSONObject item = networks.optJSONObject(i);
                AdNetwork network = new AdNetwork();
                network.name = item.optString("name");
                network.weight = item.optInt("weight");
                network.width = item.optInt("width");
                network.appId = item.optString("appId");
                network.bannerId = item.optString("bannerId");
                settings.networks.add(network);
            }
        }
        return settings;
    }
}
