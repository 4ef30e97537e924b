/*
 * Serves a ViewPager the fragments of a given list: each position returns that list element, and
 * the page count is the list's size.
 */
package com.smart.dev.tech.fata.wa.ibn.assimain.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over the pages that PagerbodyClass builds, one fragment per entry.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Held by reference, not copied; getItem and getCount read it on every call.
	 */
	private List<Fragment> fragments;

	public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return this.fragments.get(position);
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

}
