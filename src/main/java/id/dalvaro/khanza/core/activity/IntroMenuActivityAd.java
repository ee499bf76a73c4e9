/*
 * Intro menu screen: it inflates intro_menu_design in full-screen mode, fills the layAdsIntroMenu
 * container through AdViewLoader, and binds four button containers to click listeners. Each
 * listener comes from its own class and is built with this activity and an int, so what a button
 * does is decided in those classes, not here.
 */
package id.dalvaro.khanza.core.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.khanzasharim.gachakeyboards.R;

import menuclick.MenuClickListener;

import adsview.AdViewLoader;

public class IntroMenuActivityAd extends adsbase.AdsBaseActivity {

	public static final int DEFAULT_VALUE = 0;
	
	/**************************************************
	 ************************* CELL DESIGN ************************
	 **************************************************/
	// INTRO CELL 
	public LinearLayout adsLayout;
	/**
	 * The button containers are kept as fields, while the other views found in onCreate stay
	 * local.
	 */
	public LinearLayout startAppButton;
	public LinearLayout moreAppButton;
	public LinearLayout rateAppButton;
	public LinearLayout shareAppButton;


	/***********************************************************
	 *********************** ** ON CREATE ** ******************
	 ***********************************************************/
	@Override
	public final void onCreate(Bundle savedInstanceState) {

		/******************* APPLICATION STYLE ******************/
		super.onCreate(savedInstanceState);
		// setContentView must come before findViewById; otherwise the lookups return null and the
		// setOnClickListener calls below throw.
		setContentView(R.layout.intro_menu_design);
		// FLAG_FULLSCREEN is passed as both the flag and the mask, which turns full-screen on for
		// this window.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		/******************* CELL DESIGN ****************/
		RelativeLayout 	rootViewIntroMenu = 		(RelativeLayout) findViewById(R.id.rootViewIntroMenu);

		LinearLayout 	toolbarIntroMenuRoot = 		(LinearLayout) findViewById(R.id.toolbarIntroMenuRoot);
		TextView 		textViewIntroMenuToolbar = 	(TextView) findViewById(R.id.textViewIntroMenuToolbar);

		// adsLayout is the container handed to AdViewLoader below.
		adsLayout = 	(LinearLayout) findViewById(R.id.layAdsIntroMenu);
		LinearLayout 	buttonContainerIntroMenu = 	(LinearLayout) findViewById(R.id.buttonContainerIntroMenu);

		startAppButton = 				(LinearLayout) findViewById(R.id.btnStartAppIntroMenu);
		ImageView 		imgViewStartAppIntroMenu = (ImageView) findViewById(R.id.imgViewStartAppIntroMenu);
		TextView 		textViewStartAppIntroMenu = (TextView) findViewById(R.id.textViewStartAppIntroMenu);

		moreAppButton = 			(LinearLayout) findViewById(R.id.btnMoreAppIntroMenu);
		ImageView 		imgViewMoreAppIntroMenu = 	(ImageView) findViewById(R.id.imgViewMoreAppIntroMenu);
		TextView 		textViewMoreAppIntroMenu = 	(TextView) findViewById(R.id.textViewMoreAppIntroMenu);

		rateAppButton = 				(LinearLayout) findViewById(R.id.btnRateAppIntroMenu);
		ImageView 		imgViewRateAppIntroMenu = 	(ImageView) findViewById(R.id.imgViewRateAppIntroMenu);
		TextView 		textViewRateAppIntroMenu = 	(TextView) findViewById(R.id.textViewRateAppIntroMenu);

		shareAppButton = 			(LinearLayout) findViewById(R.id.btnShareAppIntroMenu);
		ImageView 		imgViewShareAppIntroMenu = 	(ImageView) findViewById(R.id.imgViewShareAppIntroMenu);
		TextView 		textViewShareAppIntroMenu  = (TextView) findViewById(R.id.textViewShareAppIntroMenu);


		// The loader is built with this activity, the container, a name string and a fixed int,
		// and load starts it during onCreate.
		new AdViewLoader(this, adsLayout, "IntroMenuActivityAd", -876123).load();
		
		// Each button gets a listener built with this activity and an int argument; the same value
		// 6 goes to two different classes.
		startAppButton.setOnClickListener(new menuclick.ActivityClickListener(this, 4));
		moreAppButton.setOnClickListener(new viewclick.ViewClickListener(this, 6));
		rateAppButton.setOnClickListener(new actionclick.ActionClickListener(this, 6));
		shareAppButton.setOnClickListener(new MenuClickListener(this, 3));
	}



}
