/*
 * onCreate builds the AdsManager, fills its ids and URLs from string resources and records
 * versionCode. All of this happens before startInit, the last step, so the values are in place
 * when the loader starts.
 */
package id.dalvaro.khanza.core.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.khanzasharim.gachakeyboards.R;

import ads.loader.AdsInitializer;
import ads.loader.AdsManager;
import ads.loader.StartupListener;
import adsconfig.AdsConfig;

/**
 * Launcher: configures the ads loader and starts it; the app-live answer opens the intro menu.
 */
public class SplashActivity extends adsbase.AdsBaseActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The second argument is true only when the app is built debuggable, read from the
		// FLAG_DEBUGGABLE bit.
		AdsManager manager = new AdsManager(this, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		manager.admobAppId = getString(R.string.admob_app_id);
		manager.serverUrl = getString(R.string.server_url);
		manager.privacyPolicyUrl = getString(R.string.privacy_policy_url);
		try {
			AdsConfig.versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// The lookup is of the running app's own package, so the checked exception is rethrown
			// unchecked instead of being handled.
			throw new RuntimeException(e);
		}
		// StartupListener variant 1 with this activity as its target is what opens the intro menu
		// and finishes the splash.
		new AdsInitializer(manager, new StartupListener(this, 1)).startInit();
	}
}
