/*
 * Starts the main screen, then checks that clicking each of its three buttons starts the matching
 * activity.
 */
package com.smart.dev.tech.fata.wa.ibn.assimain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start screen opens each of its three screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void eachButtonOpensItsScreen() {
		Activity main = Robolectric.setupActivity(MainActivity.class);
		// The buttons are paired by index with the screens below: the button at i must open the
		// class at i.
		int[] buttons = { R.id.button1, R.id.button2, R.id.settingcls };
		Class<?>[] screens = { ListActivityClass.class, BookMarkList.class, SettingActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			// Taking the next started intent also removes it, so each pass sees only the intent
			// from its own click.
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
	}
}
