/*
 * A static map shared by every caller. setStatus replaces any earlier value for the same name, and
 * a name never set reads as null.
 */
package ads.loader;

import java.util.HashMap;
import java.util.Map;

/** Whether each network's SDK has answered its init, by network name. */
public final class NetworkStatus {
    public static final Map<String, Boolean> ready = new HashMap<>();

    public static void setStatus(String name, boolean isReady) {
        ready.put(name, isReady);
    }
}
