/*
 * Static copy of the last app-live answer, written by AppLiveCheckListener; false until then.
 */
package applive;

public final class AppLiveState {
    public static boolean isLive;
}
