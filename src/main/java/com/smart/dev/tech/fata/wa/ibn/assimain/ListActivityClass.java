/*
 * Lists the categories from the bundled database and, on a tap, loads that category's entries into
 * the static listCategory2 before starting PagerbodyClass, which reads that list instead of
 * querying again. The category id is the row position plus one, and it also goes into the
 * "category_id" extra. Zoom buttons change the static CustomAdapter.size and rebuild the adapter
 * so the rows use it, and the home button returns to MainActivity. A banner and an interstitial
 * are requested on creation.
 */
package com.smart.dev.tech.fata.wa.ibn.assimain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;
import com.smart.dev.tech.fata.wa.ibn.assimain.db.DatabaseHelperClass;
import com.smart.dev.tech.fata.wa.ibn.assimain.util.CustomAdapter;
import com.smart.dev.tech.fata.wa.ibn.assimain.util.UtilAds;
import com.smart.dev.tech.fata.wa.ibn.assimain.util.Utility;

import java.io.IOException;
import java.util.List;

public class ListActivityClass extends FragmentActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	ListView lv;

	CustomAdapter customAdapter;
	DatabaseHelperClass helper;
	/**
	 * Static so PagerbodyClass can read listCategory2 after startActivity; both keep their last
	 * value while the process lives.
	 */
	public static List<Utility> listCategory = null, listCategory2 = null;

	ImageView zoomin, zoomout, home;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.listactivityclass);
		BannerAdmob();
		
		HeyzapAds.start(UtilAds.HEYZAPID, this);
		InterstitialAd.fetch();
		InterstitialAd.display(this);

		zoomin = (ImageView) findViewById(R.id.zoomin);
		zoomout = (ImageView) findViewById(R.id.zoomout);

		home = (ImageView) findViewById(R.id.home);
		zoomin.setOnClickListener(this);
		zoomout.setOnClickListener(this);

		home.setOnClickListener(this);

		lv = (ListView) findViewById(R.id.listCategory);

		helper = new DatabaseHelperClass(this);
		try {
			helper.createDatabase();
			helper.openDataBase();

			listCategory = helper.getCategoryData();

			setListAdapter();

			helper.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		lv.setOnItemClickListener(this);
	}

	public void setListAdapter() {
		lv.setAdapter(new CustomAdapter(ListActivityClass.this, listCategory));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		helper.openDataBase();

		// Categories are taken as numbered from 1 in row order: the third row, position 2, loads
		// category 3.
		listCategory2 = helper.getPagerBodyClass(position + 1);

		Intent i = new Intent(ListActivityClass.this, PagerbodyClass.class);
		i.putExtra("category_id", position + 1);
		startActivity(i);

		// startActivity only queues the launch, so closing here leaves the list already loaded
		// untouched.
		helper.close();

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.home:

			Intent it = new Intent(ListActivityClass.this, MainActivity.class);
			startActivity(it);

			break;

		case R.id.zoomin:

			// Reads the size from before the increment, so the limit check lags the stored size by
			// one.
			float size = CustomAdapter.size++;

			zoomout.setEnabled(true);
			if (size > 50) {

				zoomin.setEnabled(false);

			} else {

				setListAdapter();
			}

			break;
		case R.id.zoomout:

			float size1 = CustomAdapter.size;
			zoomin.setEnabled(true);
			// A press at a size below 20 only disables the button, so 19 is the smallest size
			// shown.
			if (size1 < 20) {

				zoomout.setEnabled(false);

			} else {

				size1 = size1 - 1;
				CustomAdapter.size = (int) size1;
				setListAdapter();
			}

			break;
		}

	}

	public void BannerAdmob() {
		AdView adView = (AdView) findViewById(R.id.adViewlistact);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

}
