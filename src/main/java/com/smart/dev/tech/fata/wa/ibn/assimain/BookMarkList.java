/*
 * Shows the bookmarked entries from the bundled database in a list, with buttons to enlarge or
 * shrink the row text, to return to the main menu, and to open a tapped entry in BookmarkBody. The
 * list is loaded in onCreate and loaded again in every onResume, so a bookmark cleared in
 * BookmarkBody is gone when the user comes back. Row text size lives in the static
 * BookMarkAdapter.size, which each rebuild through setListAdapter reads, so it carries over while
 * the process lives. A banner and an interstitial are requested on creation, and the interstitial
 * is shown as soon as it loads.
 */
package com.smart.dev.tech.fata.wa.ibn.assimain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.smart.dev.tech.fata.wa.ibn.assimain.db.DatabaseHelperClass;
import com.smart.dev.tech.fata.wa.ibn.assimain.util.BookMarkAdapter;
import com.smart.dev.tech.fata.wa.ibn.assimain.util.UtilAds;
import com.smart.dev.tech.fata.wa.ibn.assimain.util.Utility;

import java.io.IOException;
import java.util.List;

public class BookMarkList extends Activity implements AdapterView.OnItemClickListener,
		View.OnClickListener {

	DatabaseHelperClass helper;
	/**
	 * listCategory2 holds the rows now on screen, so a tapped position indexes straight into it.
	 */
	List<Utility> listCategory, listCategory2;
	ListView listBook;
	ImageView zoomin, zoomout, home;
	private PublisherInterstitialAd interstitialAd;
	/**
	 * The id of the last tapped entry, also passed to BookmarkBody as the "id" extra; it stays null
	 * until an item has been tapped in this process.
	 */
	public static Long dbId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bookmarkk_list);
		BannerAdmob();
		InterstitialAdmob();

		zoomin = (ImageView) findViewById(R.id.zoomin);
		zoomout = (ImageView) findViewById(R.id.zoomout);

		home = (ImageView) findViewById(R.id.home);
		zoomin.setOnClickListener(this);
		zoomout.setOnClickListener(this);

		home.setOnClickListener(this);

		listBook = (ListView) findViewById(R.id.listBook);

		helper = new DatabaseHelperClass(this);
		try {
			// createDatabase runs before the first open so the database exists; onResume opens
			// without it and relies on this having run first.
			helper.createDatabase();
			helper.openDataBase();

			listCategory2 = helper.getBookList();

			setListAdapter();

			helper.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		listBook.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs right after onCreate too, and again after returning from BookmarkBody, so bookmark
		// changes made there show up.
		helper.openDataBase();
		listCategory2 = helper.getBookList();

		setListAdapter();

		helper.close();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The id also goes into the intent, which BookmarkBody keeps when it is recreated after the
		// process was lost.
		dbId = listCategory2.get(position).getId();
		Intent intent = new Intent(BookMarkList.this, BookmarkBody.class);
		intent.putExtra("id", dbId.intValue());

		intent.putExtra("question", listCategory2.get(position).getQuestion());
		intent.putExtra("answer", listCategory2.get(position).getAnswer());
		startActivity(intent);

	}

	public void setListAdapter() {
		// A new adapter on each call, so it reads the current static BookMarkAdapter.size.
		listBook.setAdapter(new BookMarkAdapter(BookMarkList.this, listCategory2));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.home:

			Intent it = new Intent(BookMarkList.this, MainActivity.class);
			startActivity(it);

			break;

		case R.id.zoomin:

			// size keeps the value from before the increment: from 50 the adapter size goes to 51
			// and the list is rebuilt, and the next press reads 51, disables this button and
			// stores 52 without a rebuild.
			float size = BookMarkAdapter.size++;

			zoomout.setEnabled(true);
			if (size > 50) {

				zoomin.setEnabled(false);

			} else {

				setListAdapter();
			}

			break;
		case R.id.zoomout:

			float size1 = BookMarkAdapter.size;
			zoomin.setEnabled(true);
			if (size1 < 20) {

				zoomout.setEnabled(false);

			} else {

				// From 20 the size drops to 19; a press at 19 only disables this button, so 19 is
				// the smallest size shown.
				size1 = size1 - 1;
				BookMarkAdapter.size = (int) size1;
				setListAdapter();
			}

			break;
		}

	}

	public void BannerAdmob() {
		AdView adView = (AdView) findViewById(R.id.adViewbkmrlist);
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
		interstitialAd.setAdListener(new AdListener() {

			public void onAdLoaded() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}

			}

		});
	}

}
