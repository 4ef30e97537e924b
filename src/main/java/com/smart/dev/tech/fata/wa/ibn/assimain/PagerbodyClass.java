package com.smart.dev.tech.fata.wa.ibn.assimain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.appnext.appnextsdk.Appnext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.smart.dev.tech.fata.wa.ibn.assimain.db.DatabaseHelperClass;
import com.smart.dev.tech.fata.wa.ibn.assimain.util.MyFragment2;
import com.smart.dev.tech.fata.wa.ibn.assimain.util.MyPagerAdapter;
import com.smart.dev.tech.fata.wa.ibn.assimain.util.UtilAds;
import com.smart.dev.tech.fata.wa.ibn.assimain.util.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the entries of one category, with zoom, share and bookmark toggle for the current
 * page.
 */
public class PagerbodyClass extends FragmentActivity implements View.OnClickListener {

	public static List<Utility> list;
	/**
	 * The page on screen: 0 at the start of each visit, then set in onPageSelected.
	 */
	public static int position;
	private Appnext appnext ;

	ViewPager viewPager;
	MyPagerAdapter pageAdapter;
	ImageView btnZoomin, btnZoomOut, check, btnShare;

	DatabaseHelperClass helper;

	int book;
	Long id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pagerbody_class);
		BannerAdmob();
		
		appnext = new Appnext(this) ;
		appnext.setAppID(UtilAds.APPNEXTID); 
		appnext.showBubble();

		helper = new DatabaseHelperClass(this);

		viewPager = (ViewPager) findViewById(R.id.pager);
		// Reads the list filled by ListActivityClass just before this screen started; when this
		// activity is recreated after the process was lost, the category in the intent is read again.
		list = ListActivityClass.listCategory2;
		if (list == null) {
			list = helper.getPagerBodyClass(getIntent().getIntExtra("category_id", 0));
		}

		btnZoomin = (ImageView) findViewById(R.id.zoomin);
		btnZoomOut = (ImageView) findViewById(R.id.zoomout);
		check = (ImageView) findViewById(R.id.check);
		btnShare = (ImageView) findViewById(R.id.Email);

		check.setOnClickListener(this);
		btnZoomin.setOnClickListener(this);
		btnZoomOut.setOnClickListener(this);
		btnShare.setOnClickListener(this);

		// define fragment for pageView

		List<Fragment> fragments = getFragments();

		// create adapter using list of fragment and adapter
		pageAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);

		// set the adapter to the pager
		viewPager.setAdapter(pageAdapter);

		ViewPager.OnPageChangeListener pageChange = new ViewPager.OnPageChangeListener() {

			public void onPageScrollStateChanged(int state) {
			}

			public void onPageScrolled(int position1, float positionOffset, int positionOffsetPixels) {

			}

			public void onPageSelected(int position1) {
				// show the bookmark state of the newly selected page
				position = position1;

				helper.openDataBase();

				id = list.get(position).getId();

				book = helper.checkBookMark(id);

				
				if (book == 1) {
					check.setImageResource(R.drawable.pressboookmark);
				} else {

					check.setImageResource(R.drawable.unpresssbookmark);

				}

			}
		};
		viewPager.setOnPageChangeListener(pageChange);
		// The pager does not report the page it opens on.
		pageChange.onPageSelected(0);

	}

	public void BannerAdmob() {
		AdView adView = (AdView) findViewById(R.id.adViewpgr);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	private List<Fragment> getFragments() {

		List<Fragment> fList = new ArrayList<Fragment>();

		for (int i = 0; i < list.size(); i++) {
			String title = list.get(i).getQuestion();
			String body = list.get(i).getAnswer();

			// The trailing newline on the title and the empty-string append fix the text each
			// fragment shows; a null answer would show as "null".
			fList.add(MyFragment2.newInstance(title + "\n", body + ""));
		}

		return fList;

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.zoomin:
			float size = MyFragment2.size;

			size = size + 1;

			if (size < 50) {

				MyFragment2.size = size;
				// Setting the same adapter again rebuilds the pages so they pick up the new static
				// MyFragment2.size. It also goes back to page 0, so the page that was on screen is
				// selected again.
				viewPager.setAdapter(pageAdapter);
				viewPager.setCurrentItem(position);

			}

			break;
		case R.id.zoomout:

			size = MyFragment2.size;

			size = size - 1;

			// Size only drops while the result stays above 18, so 19 is the smallest; the zoom-in
			// limit stops at 49.
			if (size > 18) {

				MyFragment2.size = size;

				viewPager.setAdapter(pageAdapter);
				viewPager.setCurrentItem(position);

			}

			break;

		case R.id.check:
			helper.openDataBase();

			id = list.get(position).getId();

			book = helper.checkBookMark(id);

			if (book == 1) {

				check.setImageResource(R.drawable.unpresssbookmark);

				helper.updateBookMark(id, 0);

			} else {

				helper.updateBookMark(id, 1);
				check.setImageResource(R.drawable.pressboookmark);
			}

			break;

		case R.id.Email:

			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			String title = list.get(position).getQuestion();

			String body = list.get(position).getAnswer();

			// Shares the entry on the page on screen.
			shareIntent.putExtra(Intent.EXTRA_TEXT, title + "\n" + body);

			startActivity(Intent.createChooser(shareIntent, "Share using"));

			break;

		}

	}
}
