/*
 * Serves as the app's main menu: its buttons start the category list, the bookmark list or the
 * settings screen. Views with the alKhat ids, when their clicks reach this listener, load one of
 * four fonts from the assets into a field and save that font's asset path under the "key"
 * preference, committed at once. On creation it requests a banner, loads an interstitial that is
 * shown as soon as it loads, and shows the Appnext bubble.
 */
package com.smart.dev.tech.fata.wa.ibn.assimain;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.appnext.appnextsdk.Appnext;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.smart.dev.tech.fata.wa.ibn.assimain.util.UtilAds;

public class MainActivity extends Activity implements View.OnClickListener {
	Button btn, btnBook, setting;

	Appnext appnext;
	public Typeface type1;
	private Typeface type2, type3, type4;
	SharedPreferences mPref;
	static String st;
	/**
	 * Read inside the load listener, so it must be assigned before loadAd is called.
	 */
	private PublisherInterstitialAd interstitialAd;

	String fonts[] = { "الخط الأول", "الخط الثاني", "الخط الثالث", "الخط الرابع" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must come before BannerAdmob, which looks up its AdView in this layout and would get
		// null otherwise.
		setContentView(R.layout.activity_main);

		// Google Admob
		BannerAdmob();
		InterstitialAdmob();
		
				appnext = new Appnext(this) ;
				appnext.setAppID(UtilAds.APPNEXTID); 
				appnext.showBubble();

				
		mPref = PreferenceManager.getDefaultSharedPreferences(this);

		mPref.getString("key", null);

		setting = (Button) findViewById(R.id.settingcls);
		btn = (Button) findViewById(R.id.button1);
		btnBook = (Button) findViewById(R.id.button2);

		btn.setOnClickListener(this);
		btnBook.setOnClickListener(this);
		setting.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.button2:

			Intent iBook = new Intent(MainActivity.this, BookMarkList.class);
			startActivity(iBook);

			break;

		case R.id.settingcls:

			Intent is = new Intent(MainActivity.this, SettingActivity.class);
			startActivity(is);
			break;

		case R.id.button1:

			Intent iMain = new Intent(MainActivity.this, ListActivityClass.class);
			startActivity(iMain);

			break;

		case R.id.alKhat1:

			// The typeface is kept only in a field; the saved path is what outlives this activity.
			type1 = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");

			// commit writes synchronously and returns after the value is stored, so a screen
			// started next reads the new path.
			Editor localEditor = mPref.edit();
			localEditor.putString("key", "fonts/1.ttf");

			localEditor.commit();

			break;

		case R.id.alKhat2:

			type2 = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
			Editor localEditor1 = mPref.edit();
			localEditor1.putString("key", "fonts/2.ttf");

			localEditor1.commit();
			break;

		case R.id.alKhat3:

			type3 = Typeface.createFromAsset(getAssets(), "fonts/3.ttf");

			Editor localEditor2 = mPref.edit();
			localEditor2.putString("key", "fonts/3.ttf");

			localEditor2.commit();

			break;

		case R.id.alKhat4:

			type4 = Typeface.createFromAsset(getAssets(), "fonts/4.ttf");

			Editor localEditor3 = mPref.edit();
			localEditor3.putString("key", "fonts/4.ttf");

			localEditor3.commit();

			break;

		default:
			break;
		}

	}

	public void BannerAdmob() {
		AdView adView = (AdView) findViewById(R.id.adViewMainacti);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	
	public void InterstitialAdmob() {

		// Create the interstitial.
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId(UtilAds.ADMOBINID);

		// Create ad request.
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

		interstitialAd.loadAd(adRequest);
		// The listener shows the ad the moment it finishes loading, whatever the user is doing;
		// isLoaded keeps an unready ad from being shown.
		interstitialAd.setAdListener(new AdListener() {

			public void onAdLoaded() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}

			}

		});
	}

}
