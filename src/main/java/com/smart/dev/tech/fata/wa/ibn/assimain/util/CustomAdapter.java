/*
 * Lists Utility entries by category name in single_row layouts, recycling rows through a
 * ViewHolder kept in the view tag. The typeface is chosen once in the constructor from the "KHAT"
 * preference, and the text size comes from the static size field, which all instances share.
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

public class CustomAdapter extends ArrayAdapter<Utility> {
	public List<Utility> list;
	/**
	 * Holds the last position given to getView, shared across instances; it marks the most
	 * recently bound row only.
	 */
	public static int position1;
	Context c;
	SharedPreferences sharedPreferences;	
	private boolean avail = false;
	private Typeface type ;
	String font ;
	public static int size = 20;
	

	public CustomAdapter(Context context, List<Utility> listCategory) {
		super(context, R.layout.single_row, listCategory);
		this.list = listCategory;
		this.c = context;
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c);
		String fontType = sharedPreferences.getString("KHAT", "1.ttf");	

		// One particular stored value disables the custom font, and so does any value outside the
		// five checked, leaving type null and the default typeface in use.
		if (fontType.equals("\u0627\u0644\u0627\ufffd?\u062a\u0631\u0627\u0636\u064a")) {
			avail = false;
		}else if (fontType.equals("1.ttf")) {
			avail = true;
			font = "1.ttf";
		}else if (fontType.equals("2.ttf")) {
			avail = true;
			font = "2.ttf";
		}else if (fontType.equals("3.ttf")) {
			avail = true;
			font = "3.ttf";	
		}else if (fontType.equals("4.ttf")) {
			avail = true;
			font = "4.ttf";	
		}
		if (avail == true) {
			 type = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		ViewHolder holder;
        position1 = position;
		View row = convertView;
		 if(convertView==null){
			LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.single_row, parent, false);
			holder = new ViewHolder(row);
			row.setTag(holder);		
			// The typeface is set only when a row is first inflated; a recycled row keeps the one
			// it got then.
			holder.tv1.setTypeface(type);
			
		}else holder = (ViewHolder)row.getTag();
		holder.tv1.setText(list.get(position).getCategory());
		// Size is reapplied on every bind, so changing the static size takes effect as rows are
		// rebound.
		holder.tv1.setTextSize(size);
		
		
		return row;
	}

	class ViewHolder{
		TextView tv1;		
		public ViewHolder(View v){
			tv1=(TextView)v.findViewById(R.id.tv_name);		}
	}

}
