/*
 * Static holder used without instances. Its fields are written and read by other classes. getTag
 * turns a string into itself and any other object into its simple class name. getSettings reads
 * shared preferences only when nothing is in AdsJsonParser.current.
 */
package adsconfig;

import android.content.Context;

import adsdata.AdsSettings;
import adsparser.AdsJsonParser;

/**
 * Ad state shared by the loader: the network order, the app's versionCode and the settings JSON.
 */
public final class AdsConfig {
    public static String adOrder = "";
    public static int versionCode;
    public static String jsonData;
    public static boolean adsDisabled;

    public static String getTag(Object object) {
        return object instanceof String ? (String) object : object.getClass().getSimpleName();
    }

    /**
     * The settings parsed in this run, else those parsed from the JSON that loadFromJson saved in
     * preferences, else null.
     */
    public static AdsSettings getSettings(Context context) {
        if (AdsJsonParser.current != null) {
            return AdsJsonParser.current;
        }
        String json = context.getSharedPreferences("preferenceKeyForJson", Context.MODE_PRIVATE).getString("preferenceKeyDataForJson", null);
        // The stored JSON is parsed again on every call and the result is not kept in current. A
        // stored value that is not a JSON object gives null, just like a missing value.
        return json == null ? null : AdsJsonParser.parse(json);
    }
}
