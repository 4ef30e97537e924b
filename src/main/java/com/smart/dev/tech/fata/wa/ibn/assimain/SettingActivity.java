/*
 * Lets the user pick a font and an alarm tone from popup menus, saves each choice to the default
 * shared preferences, and schedules a one-shot wakeup alarm for a time picked in a dialog.
 * onCreate shows a banner ad and an Appnext bubble, then wires three image buttons to onClick,
 * which opens one of two popup menus or the time picker. Menu picks arrive in onMenuItemClick. The
 * font is stored under "KHAT" as an asset file name and re-applied to two sample text views in
 * onResume. The tone is stored under "Siren" as a raw resource id, and the single MediaPlayer
 * field is replaced on each tone pick and released in onPause.
 */
package com.smart.dev.tech.fata.wa.ibn.assimain;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.TimePicker;

import com.appnext.appnextsdk.Appnext;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.smart.dev.tech.fata.wa.ibn.assimain.util.AlarmReceiver;
import com.smart.dev.tech.fata.wa.ibn.assimain.util.UtilAds;

import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint("NewApi")
public class SettingActivity extends Activity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

	String[] fonts = { "الخط الأول", "الخط الثاني", "الخط الثالث", "الخط الرابع" };

	ArrayAdapter<String> adapter;

	ArrayList<String> list;
	SharedPreferences mPref;
	SharedPreferences.Editor editor;

	ImageView  tunebtn;
	static String st;
	/**
	 * Player for the last picked tone; null until a tone is picked and again after onPause.
	 */
	public MediaPlayer mp;
	
	ImageView font_type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting);

		// Must run after setContentView, because it looks up adViewsetting in the inflated layout.
		BannerAdmob();

		appnext = new Appnext(this);
		appnext.setAppID(UtilAds.APPNEXTID);
		appnext.showBubble();

		list = new ArrayList<String>();

		// These views and mPref are set here because onResume, which runs after onCreate, reads
		// "KHAT" and sets typefaces on both sample views.
		font_type = (ImageView) findViewById(R.id.buttonPopUp);

		fontExample1 = (TextView) findViewById(R.id.fontsTV);
		fontExample2 = (TextView) findViewById(R.id.fonts1TV);
		mPref = PreferenceManager.getDefaultSharedPreferences(this);
		editor = mPref.edit();
		mPref.getString("key", null);

		tunebtn = (ImageView) findViewById(R.id.selecttune);
		tunebtn.setOnClickListener(this);
		font_type.setOnClickListener(this);

		alarmTime = (TextView) findViewById(R.id.alarmprompt);

		dialogbtn = (ImageView) findViewById(R.id.startSetDialog);
		dialogbtn.setOnClickListener(this);

	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		PopupMenu popupTuneMenu;
		switch (v.getId()) {

		case R.id.buttonPopUp:
			PopupMenu popupMenu = new PopupMenu(SettingActivity.this, v);

			popupMenu.setOnMenuItemClickListener(SettingActivity.this);
			popupMenu.inflate(R.menu.popup);
			popupMenu.show();
			break;
		case R.id.startSetDialog:
			// The prompt stays empty if the dialog is dismissed; setAlarm fills it only once a
			// time is set.
			alarmTime.setText("");
			// false asks for a 12-hour picker.
			openTimePickerDialog(false);
			break;
		case R.id.selecttune:

			popupTuneMenu = new PopupMenu(SettingActivity.this, v);

			popupTuneMenu.setOnMenuItemClickListener(SettingActivity.this);
			popupTuneMenu.inflate(R.menu.popup_tune);
			popupTuneMenu.show();

			break;

		}

	}

	@Override
	protected void onPause() {
		super.onPause();

		// The player is released whether or not it is playing, and the field is cleared.
		if (mp != null) {
			if (mp.isPlaying()) {
				mp.stop();
			}
			mp.release();
			mp = null;
		}

	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.alKhat1:

			type1 = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
			fontExample1.setTypeface(type1);
			fontExample2.setTypeface(type1);
			SharedPreferences.Editor editor = mPref.edit();
			// The stored string must match the literals tested in onResume, or the choice is not
			// restored.
			editor.putString("KHAT", "1.ttf");
			editor.commit();

			return true;

		case R.id.alKhat2:
			type2 = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
			fontExample1.setTypeface(type2);
			fontExample2.setTypeface(type2);
			SharedPreferences.Editor editor1 = mPref.edit();
			editor1.putString("KHAT", "2.ttf");
			editor1.commit();

			return true;

		case R.id.alKhat3:
			type3 = Typeface.createFromAsset(getAssets(), "fonts/3.ttf");
			fontExample1.setTypeface(type3);
			fontExample2.setTypeface(type3);
			SharedPreferences.Editor editor3 = mPref.edit();
			editor3.putString("KHAT", "3.ttf");
			editor3.commit();

			return true;

		case R.id.alKhat4:
			type4 = Typeface.createFromAsset(getAssets(), "fonts/4.ttf");
			fontExample1.setTypeface(type4);
			fontExample2.setTypeface(type4);
			SharedPreferences.Editor editor4 = mPref.edit();
			editor4.putString("KHAT", "4.ttf");
			editor4.commit();

			return true;

		// sounds
		case R.id.sound1:

			if (mp != null) {
				if (mp.isPlaying()) {
					mp.stop();
				}
				mp.release();
				mp = null;
			}
			// MediaPlayer.create returns null if the player cannot be made, yet the choice below
			// is still saved.
			mp = MediaPlayer.create(this, R.raw.sound1);
			SharedPreferences.Editor editorT1 = mPref.edit();
			// Stores the raw resource id as an int, not a file name.
			editorT1.putInt("Siren", R.raw.sound1);
			editorT1.commit();
			return true;

		case R.id.sound2:

			if (mp != null) {
				if (mp.isPlaying()) {
					mp.stop();
				}
				mp.release();
				mp = null;
			}

			mp = MediaPlayer.create(this, R.raw.sound2);
			SharedPreferences.Editor editorT2 = mPref.edit();
			editorT2.putInt("Siren", R.raw.sound2);
			editorT2.commit();

			return true;

		case R.id.sound3:

			if (mp != null) {
				if (mp.isPlaying()) {
					mp.stop();
				}
				mp.release();
				mp = null;
			}

			mp = MediaPlayer.create(this, R.raw.sound3);
			SharedPreferences.Editor editorT3 = mPref.edit();
			editorT3.putInt("Siren", R.raw.sound3);
			editorT3.commit();

			return true;

		case R.id.sound4:

			if (mp != null) {
				if (mp.isPlaying()) {
					mp.stop();
				}
				mp.release();
				mp = null;
			}

			mp = MediaPlayer.create(this, R.raw.sound4);

			SharedPreferences.Editor editorT4 = mPref.edit();
			editorT4.putInt("Siren", R.raw.sound4);
			editorT4.commit();

			return true;

		case R.id.sound5:

			if (mp != null) {
				if (mp.isPlaying()) {
					mp.stop();
				}
				mp.release();
				mp = null;
			}

			mp = MediaPlayer.create(this, R.raw.sound5);
			SharedPreferences.Editor editorT5 = mPref.edit();
			editorT5.putInt("Siren", R.raw.sound5);
			editorT5.commit();

			return true;

		default:

			return false;
		}

	}

	public Typeface type1;
	private Typeface type2;
	private Typeface type3;
	private Typeface type4;
	TextView fontExample1, fontExample2;
	Appnext appnext;

	@Override
	protected void onResume() {
		super.onResume();

		// The default "" matches no branch, so with no saved choice both views keep their layout
		// typeface.
		String fontType = mPref.getString("KHAT", "");
		if (fontType.equals("1.ttf")) {
			type1 = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
			fontExample1.setTypeface(type1);
			fontExample2.setTypeface(type1);
		} else if (fontType.equals("2.ttf")) {
			type2 = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
			fontExample1.setTypeface(type2);
			fontExample2.setTypeface(type2);
		} else if (fontType.equals("3.ttf")) {
			type3 = Typeface.createFromAsset(getAssets(), "fonts/3.ttf");
			fontExample1.setTypeface(type3);
			fontExample2.setTypeface(type3);
		} else if (fontType.equals("4.ttf")) {
			type4 = Typeface.createFromAsset(getAssets(), "fonts/4.ttf");
			fontExample1.setTypeface(type4);
			fontExample2.setTypeface(type4);
		}

	}

	/* AdMobile banner */
	public void BannerAdmob() {
		AdView adView = (AdView) this.findViewById(R.id.adViewsetting);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/* AdMobile Interstitial */
	private PublisherInterstitialAd interstitialAd;

	/**
	 * Each call builds a new interstitial and shows it from onAdLoaded. The isLoaded check guards
	 * the show call.
	 */
	public void InterstitialAdmob() {

		interstitialAd = new PublisherInterstitialAd(SettingActivity.this);

		// the id for interstitial ad
		interstitialAd.setAdUnitId(UtilAds.ADMOBINID);

		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}
		});
	}

	TextView alarmTime;
	ImageView dialogbtn;
	TimePicker myTimePicker;
	TimePickerDialog timePickerDialog;

	/**
	 * A fixed request code with an equal intent yields the same PendingIntent, so each new
	 * setAlarm replaces the earlier pending alarm and only one is kept.
	 */
	final static int RQS_1 = 1;

	/**
	 * The picker opens at the current hour and minute.
	 */
	private void openTimePickerDialog(boolean is24HourView) {

		Calendar calendar = Calendar.getInstance();

		timePickerDialog = new TimePickerDialog(SettingActivity.this, onTimeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24HourView);
		timePickerDialog.setTitle("Set Alarm Time");

		timePickerDialog.show();

	}

	/**
	 * The target keeps today's date with the picked hour and minute, and seconds and milliseconds
	 * are zeroed. With the clock at 14:30:20, picking 14:30 gives 14:30:00, which is not after
	 * now, so it moves to tomorrow at 14:30. Picking 15:00 stays today.
	 */
	TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

			Calendar calNow = Calendar.getInstance();
			Calendar calSet = (Calendar) calNow.clone();

			calSet.set(Calendar.HOUR_OF_DAY, hourOfDay);
			calSet.set(Calendar.MINUTE, minute);
			calSet.set(Calendar.SECOND, 0);
			calSet.set(Calendar.MILLISECOND, 0);

			if (calSet.compareTo(calNow) <= 0) {
				// Today Set time passed, count to tomorrow
				calSet.add(Calendar.DATE, 1);
			}

			setAlarm(calSet);
		}
	};

	private void setAlarm(Calendar targetCal) {

		// Shows the target in Date.toString form between asterisks.
		alarmTime.setText("**" + targetCal.getTime() + "**");

		Intent intent = new Intent(getBaseContext(), AlarmReceiver.class);
		// With flags 0, an existing matching PendingIntent is reused as it is.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(), RQS_1, intent, 0);
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// RTC_WAKEUP takes wall-clock milliseconds and wakes the device. set is one-shot, and on
		// newer API levels the system may deliver it inexactly.
		alarmManager.set(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(), pendingIntent);

	}

}
