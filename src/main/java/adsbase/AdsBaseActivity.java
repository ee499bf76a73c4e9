package adsbase;

import android.app.Activity;

/** Base of the app's activities. */
public class AdsBaseActivity extends Activity {
}
