/*
 * Only keeps the app id and handler; initWithContext does nothing, unlike OneSignal, which starts
 * the SDK.
 */
package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK's main class: push needs a service that is not had here, so
 * this only keeps what the app hands it.
 */
public final class OneSignal {
    public static int g;
    public static int f_3;
    public static boolean o;
    public static String appId;
    public static NotificationOpenedHandler notificationOpenedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened();
    }

    public static void initWithContext(Context appContext) {
    }

    public static void h() {
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void H(boolean prompt, Object callback) {
    }
}
