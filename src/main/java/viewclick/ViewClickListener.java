/*
 * For code 6, builds a developer page URL from play_store_url and the static
 * AdsManager.developerName and opens it with ACTION_VIEW. Other codes do nothing.
 */
package viewclick;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.khanzasharim.gachakeyboards.R;

import ads.loader.AdsManager;

/** Code 6 views the developer's page on the store. */
public final class ViewClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int code;

    public ViewClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (this.code) {
            case 6:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        activity.getString(R.string.play_store_url) + "developer?id=" + Uri.encode(AdsManager.developerName))));
                return;
            default:
                return;
        }
    }
}
