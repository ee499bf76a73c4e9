/*
 * Click handler keyed by code. Code 4 starts ACTION_INPUT_METHOD_SETTINGS from the activity, and
 * every other code returns without effect, so one class can serve several views with different
 * codes.
 */
package menuclick;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** Code 4 opens the system screen where keyboards are enabled. */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int code;

    public ActivityClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (this.code) {
            case 4:
                activity.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
                return;
            default:
                return;
        }
    }
}
