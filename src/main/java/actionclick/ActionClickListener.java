/*
 * Click handler that, for code 6, builds a store details URL from the play_store_url string
 * resource and the running package name and opens it with an ACTION_VIEW intent. Every other code
 * returns without doing anything.
 */
package actionclick;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.khanzasharim.gachakeyboards.R;

/** Code 6 views the app's own page on the store. */
public final class ActionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int code;

    public ActionClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (this.code) {
            case 6:
                // Example: package p gives the play_store_url text followed by details?id=p.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        activity.getString(R.string.play_store_url) + "details?id=" + activity.getPackageName())));
                return;
            default:
                return;
        }
    }
}
