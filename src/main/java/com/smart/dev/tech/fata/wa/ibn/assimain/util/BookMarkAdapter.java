/*
 * Shows bookmarked Utility entries in a list, one bookmark_single row each, with the question cut
 * to its first 30 characters. The constructor reads the "KHAT" preference once to pick a typeface
 * from assets/fonts. getView applies that typeface and the static size to every row it binds, so a
 * change to size shows as rows are rebound. Rows are recycled through a ViewHolder kept in the
 * view tag.
 */
package com.smart.dev.tech.fata.wa.ibn.assimain.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.smart.dev.tech.fata.wa.ibn.assimain.R;

import java.util.List;

public class BookMarkAdapter extends ArrayAdapter<Utility> {
	public List<Utility> list;
	/**
	 * Holds the last position passed to getView, shared by every instance; it is the most recently
	 * bound row, not a selected one.
	 */
	public static int position1;
	Context c;
	SharedPreferences sharedPreferences;
	Typeface type;
	String font;
	private boolean avail = false;
	/**
	 * Text size in sp for every row, one value shared by all adapters of this class.
	 */
	public static int size = 20;

	public BookMarkAdapter(Context context, List<Utility> listCategory) {
		super(context, R.layout.bookmark_single, listCategory);
		this.list = listCategory;
		this.c = context;
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c);
		String fontType = sharedPreferences.getString("KHAT", "1.ttf");

		// One specific stored value turns the custom font off and leaves type null, so rows use
		// the default typeface. A value other than the five listed also leaves avail false.
		if (fontType.equals("\u0627\u0644\u0627\ufffd?\u062a\u0631\u0627\u0636\u064a")) {
			avail = false;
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
			type = Typeface.createFromAsset(context.getAssets(), "fonts/"
					+ font);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		position1 = position;
		View row = convertView;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) c
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.bookmark_single, parent, false);
			holder = new ViewHolder(row);
			row.setTag(holder);

		} else {
			holder = (ViewHolder) row.getTag();
		}
		// Typeface and size are set on every bind, so recycled rows pick up the current values
		// too.
		holder.tv1.setTypeface(type);
		holder.tv1.setTextSize(size);
		String question = list.get(position).getQuestion();
		// Math.min keeps substring in bounds: a 45-character question shows its first 30
		// characters, and a 12-character one shows whole.
		holder.tv1.setText(question.substring(0, Math.min(30, question.length())));

		return row;
	}

	class ViewHolder {
		TextView tv1;

		public ViewHolder(View v) {
			tv1 = (TextView) v.findViewById(R.id.tv_book);
		}
	}

}
