/*
 * OneSignal opened-notification handler bound to the app object. Variant 17 asks the package
 * manager for the app's own launch intent and starts it.
 */
package notification;

import android.content.Intent;

import com.onesignal.OneSignal;

import id.dalvaro.khanza.app.IklanApp;

/** Variant 17: an opened notification opens the app's launch activity. */
public final class AppNotificationHandler implements OneSignal.NotificationOpenedHandler {
    public final IklanApp app;
    public final int variant;

    public AppNotificationHandler(IklanApp app, int variant) {
        this.app = app;
        this.variant = variant;
    }

    @Override
    public final void notificationOpened() {
        switch (this.variant) {
            case 17: {
                Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                // Starting an activity from an Application context, outside any activity, needs
                // FLAG_ACTIVITY_NEW_TASK, or Android throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }
}
