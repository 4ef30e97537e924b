/*
 * Shows one bookmarked entry, passed in through the "question", "answer" and "id" extras, with
 * buttons to resize the text and to toggle the entry's bookmark flag in the database. The font
 * comes from the "KHAT" preference: one of the four known file names loads that asset from fonts/,
 * while the default string or any other value leaves the view's own typeface. Text size is kept in
 * sp in textSize, starting from the question view's size, and each press changes it by one within
 * the limits. A banner is requested and an interstitial is fetched and displayed when the screen
 * is created.
 */
package com.smart.dev.tech.fata.wa.ibn.assimain;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;
import com.smart.dev.tech.fata.wa.ibn.assimain.db.DatabaseHelperClass;
import com.smart.dev.tech.fata.wa.ibn.assimain.util.UtilAds;

public class BookmarkBody extends Activity implements View.OnClickListener {
	TextView tvQuestion, tvAnswer;

	ImageView btnZoomin, btnZoomOut, btnCheck;
	float textSize;

	Typeface type;
	private String font;
	/**
	 * From the "id" extra; 0 when the extra is missing.
	 */
	int id;

	/**
	 * Stays false unless the preference names one of the four font files; while false, type stays
	 * null.
	 */
	private boolean avail;
	DatabaseHelperClass helper;
	SharedPreferences sharedPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bookmark_body);

		BannerAdmob();
		HeyzapAds.start(UtilAds.HEYZAPID, this);
		InterstitialAd.fetch();
		InterstitialAd.display(this);

		helper = new DatabaseHelperClass(this);

		tvQuestion = (TextView) findViewById(R.id.tvBookQuestion);
		tvAnswer = (TextView) findViewById(R.id.tvBookAnswer);

		btnZoomin = (ImageView) findViewById(R.id.zoomin);
		btnZoomOut = (ImageView) findViewById(R.id.zoomout);
		btnCheck = (ImageView) findViewById(R.id.checkbRowBook);
		Intent intent = getIntent();
		String answer = intent.getStringExtra("answer");
		String question = intent.getStringExtra("question");
		id = intent.getIntExtra("id", 0);

		// read type of Fonts
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

		// With no saved value the first font file is used.
		String s = sharedPreferences.getString("KHAT", "1.ttf");
		if (s.equals(getResources().getString(R.string.s_default))) {
			avail = false;

		} else if (s.equals("1.ttf")) {
			avail = true;
			font = "1.ttf";

		} else if (s.equals("2.ttf")) {
			avail = true;
			font = "2.ttf";

		} else if (s.equals("3.ttf")) {
			avail = true;
			font = "3.ttf";

		}

		else if (s.equals("4.ttf")) {
			avail = true;
			font = "4.ttf";

		}
		if (avail) {
			type = Typeface.createFromAsset(getAssets(), "fonts/" + font);

		}

		// When no font was chosen, type is still null at this point.
		tvAnswer.setTypeface(type);
		tvQuestion.setTypeface(type);
		// The question view holds both the question and the answer, while the answer view shows
		// the answer alone.
		tvQuestion.setText(question + "\n" + answer);
		// getTextSize returns pixels while setTextSize below takes sp.
		textSize = tvQuestion.getTextSize() / getResources().getDisplayMetrics().scaledDensity;
		tvQuestion.setTextColor(Color.rgb(138, 8, 8));
		tvAnswer.setText(answer);

		btnZoomin.setOnClickListener(this);
		btnZoomOut.setOnClickListener(this);
		btnCheck.setOnClickListener(this);

	}

	public void BannerAdmob() {
		AdView adView = (AdView) findViewById(R.id.adViewbkmb);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.zoomin:
			// The size changes only within the limits, so one press back always moves the text.
			if (textSize + 1 < 50) {
				textSize++;

				tvQuestion.setTextSize(textSize);
				tvAnswer.setTextSize(textSize);

			}

			break;
		case R.id.zoomout:
			// Starting from 20, zoom-out stops at 19, because 19 - 1 is not above 18.
			if (textSize - 1 > 18) {
				textSize--;

				tvQuestion.setTextSize(textSize);

				tvAnswer.setTextSize(textSize);

			}
			break;

		case R.id.checkbRowBook:
			helper.openDataBase();

			// Uses the id from the intent; a value of 1 means bookmarked and the press toggles it to
			// the other state.
			int book = helper.checkBookMark(id);

			if (book == 1) {

				btnCheck.setImageResource(R.drawable.unpresssbookmark);

				helper.updateBookMark(id, 0);

			} else {

				btnCheck.setImageResource(R.drawable.pressboookmark);

				helper.updateBookMark(id, 1);

			}

			break;

		}

	}
}
