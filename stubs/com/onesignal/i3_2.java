package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the push SDK's main class, under its shipped name: push needs a service that is
 * not had here, so this only keeps what the app hands it.
 */
public final class i3_2 {
    public static int g;
    public static int f_3;
    public static boolean o;
    public static String appId;
    public static NotificationOpenedHandler n;

    public interface NotificationOpenedHandler {
        void notificationOpened();
    }

    public static void z(Context appContext) {
    }

    public static void h() {
    }

    public static void R(String id) {
        appId = id;
    }

    public static void H(boolean prompt, Object callback) {
    }
}
