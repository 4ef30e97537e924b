/*
 * Shows one question and its answer as a page. newInstance stores both texts as fragment
 * arguments, and onCreateView reads them back when building the view. onCreateView picks a
 * typeface from the "KHAT" preference in the same way as the list adapters. It applies that
 * typeface and the static size to both texts and colors the question dark red.
 */
package com.smart.dev.tech.fata.wa.ibn.assimain.util;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.dev.tech.fata.wa.ibn.assimain.R;

public class MyFragment2 extends Fragment {
	/**
	 * The stored key is "EXTRA_MESSAGE", so readers must use this constant rather than its name as
	 * a literal.
	 */
	public final static String EXTRA_QUESTION = "EXTRA_MESSAGE";
	public final static String EXTRA_ANSWER = "EXTRA_ANSWER";
	SharedPreferences sharedPreferences;
	Typeface type;
	private boolean avail = false;
	private String font;
	/**
	 * Text size in sp for question and answer, shared by every page.
	 */
	public static float size = 18;

	/**
	 * Create pages through this method, because onCreateView reads the question and answer from
	 * the bundle set here.
	 */
	public static final MyFragment2 newInstance(String question, String answer) {
		MyFragment2 f = new MyFragment2();
		Bundle bdl = new Bundle(2);
		bdl.putString(EXTRA_QUESTION, question);
		bdl.putString(EXTRA_ANSWER, answer);
		f.setArguments(bdl);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		String fontType = sharedPreferences.getString("KHAT", "1.ttf");

		// type is cleared here because the field keeps its value between onCreateView calls, and
		// an earlier font would otherwise stay applied.
		if (fontType.equals("\u0627\u0644\u0627\ufffd?\u062a\u0631\u0627\u0636\u064a")) {
			avail = false;
			type = null;
		} else if (fontType.equals("1.ttf")) {
			avail = true;
			font = "1.ttf";
		} else if (fontType.equals("2.ttf")) {
			avail = true;
			font = "2.ttf";
		} else if (fontType.equals("3.ttf")) {
			avail = true;
			font = "3.ttf";
		} else if (fontType.equals("4.ttf")) {
			avail = true;
			font = "4.ttf";
		}
		if (avail == true) {
			type = Typeface.createFromAsset(getActivity().getAssets(),
					"fonts/" + font);
		}

		// These arguments come from newInstance; a fragment made another way has no bundle, and
		// getArguments returns null.
		String question = getArguments().getString(EXTRA_QUESTION);
		String answer = getArguments().getString(EXTRA_ANSWER);

		View v = inflater.inflate(R.layout.fregments_pager, container, false);
		TextView tvQuestion = (TextView) v.findViewById(R.id.tv_question);
		TextView tvAnswer = (TextView) v.findViewById(R.id.tv_answer);
		tvAnswer.setTypeface(type);
		tvQuestion.setTypeface(type);

		tvAnswer.setText(answer);
		tvQuestion.setTextSize(size);
		tvQuestion.setTextColor(Color.rgb(138, 8, 8));
		tvQuestion.setText(question);
		tvAnswer.setTextSize(size);

		return v;
	}
}
