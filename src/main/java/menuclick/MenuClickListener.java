/*
 * For code 3, builds an ACTION_SEND text intent and shows it through a chooser titled with the
 * share string. Other codes do nothing.
 */
package menuclick;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.khanzasharim.gachakeyboards.R;

/** Code 3 shares the app's name and its store link. */
public final class MenuClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int code;

    public MenuClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (this.code) {
            case 3: {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                // Example: the text is the app name, one space, then play_store_url followed by
                // details?id= and the package name, the same link ActionClickListener opens.
                send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " "
                        + activity.getString(R.string.play_store_url) + "details?id=" + activity.getPackageName());
                // createChooser makes the system ask for a target every time instead of using a
                // default app.
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
                return;
            }
            default:
                return;
        }
    }
}
