/*
 * Checks the settings screen and the alarm it schedules under Robolectric. A font chosen from a
 * popup is stored under KHAT and applied to the settings, list, page and bookmark views. A chosen
 * tone is stored under Siren as a raw resource id. A picked reminder time schedules a wake-up
 * broadcast to AlarmReceiver, and firing that alarm is expected to post a notification that opens
 * SettingActivity and to play the stored tone once. Helpers drive the popup menus and the time
 * picker and record every MediaPlayer the app creates.
 */
package com.smart.dev.tech.fata.wa.ibn.assimain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.smart.dev.tech.fata.wa.ibn.assimain.db.DatabaseHelperClass;
import com.smart.dev.tech.fata.wa.ibn.assimain.util.AlarmReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

/** Font, alarm tone, reminder, and the alarm itself. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * The test application's default shared preferences, where the tests seed and read the KHAT
	 * and Siren keys the app uses.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

	private static void choose(SettingActivity settings, int buttonId, int itemId) {
		// Clicks the button, then calls the latest popup menu's listener with the chosen item, as
		// a tap on that item would.
		settings.findViewById(buttonId).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
	}

	private static String font(TextView view) {
		Typeface typeface = view.getTypeface();
		// Returns null for a view with no typeface set; otherwise it returns the asset path the
		// typeface was created from, such as fonts/3.ttf.
		return typeface == null ? null : shadowOf(typeface).getFontDescription().getFamilyName();
	}

	/** Picks a time in the reminder's time picker and returns the alarm it schedules. */
	private ScheduledAlarm setReminder(SettingActivity settings, int hour, int minute) {
		settings.findViewById(R.id.startSetDialog).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// updateTime sets the picker as a user would before the positive button confirms the time.
		picker.updateTime(hour, minute);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Reads the next alarm scheduled on the application's AlarmManager without removing it.
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
	}

	/** Tells the host's MediaPlayer about the tones and collects the players the app makes. */
	private static List<MediaPlayer> players() {
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Gives every data source a 500 ms length and no prepare delay so the shadow player can
		// load the tones.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// The list fills later, as the code under test creates players, so callers read it only
		// after the action.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		return players;
	}

	@Test
	public void aChosenFontIsStoredShownAndAppliedOnReturn() {
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		choose(settings, R.id.buttonPopUp, R.id.alKhat3);
		// The preference holds the bare file name, while the views get the fonts/ asset path.
		assertEquals("3.ttf", prefs.getString("KHAT", null));
		assertEquals("fonts/3.ttf", font((TextView) settings.findViewById(R.id.fontsTV)));
		assertEquals("fonts/3.ttf", font((TextView) settings.findViewById(R.id.fonts1TV)));

		// A new SettingActivity must apply the stored font when it is created.
		SettingActivity again = Robolectric.setupActivity(SettingActivity.class);
		assertEquals("fonts/3.ttf", font((TextView) again.findViewById(R.id.fontsTV)));
	}

	@Test
	public void theStoredFontReachesTheListsPagesAndBookmarks() throws Exception {
		// Seeds a font and a bookmark so that every screen checked below has text to show.
		prefs.edit().putString("KHAT", "4.ttf").commit();
		DatabaseHelperClass helper = new DatabaseHelperClass(context);
		helper.createDatabase();
		helper.updateBookMark(1, 1);

		ListActivityClass categories = Robolectric.setupActivity(ListActivityClass.class);
		ListView list = (ListView) categories.findViewById(R.id.listCategory);
		assertEquals("fonts/4.ttf", font((TextView) list.getAdapter().getView(0, null, list)));

		list.performItemClick(null, 0, 0);
		PagerbodyClass pager = Robolectric.buildActivity(PagerbodyClass.class,
				shadowOf(categories).getNextStartedActivity()).setup().get();
		assertEquals("fonts/4.ttf", font((TextView) pager.findViewById(R.id.tv_answer)));

		BookMarkList bookmarks = Robolectric.setupActivity(BookMarkList.class);
		ListView rows = (ListView) bookmarks.findViewById(R.id.listBook);
		assertEquals("fonts/4.ttf", font((TextView) rows.getAdapter().getView(0, null, rows)));

		rows.performItemClick(null, 0, 0);
		BookmarkBody body = Robolectric.buildActivity(BookmarkBody.class,
				shadowOf(bookmarks).getNextStartedActivity()).setup().get();
		assertEquals("fonts/4.ttf", font((TextView) body.findViewById(R.id.tvBookQuestion)));
	}

	@Test
	public void aChosenToneIsStored() {
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		choose(settings, R.id.selecttune, R.id.sound4);
		// The stored value is the raw resource id of the chosen tone.
		assertEquals(R.raw.sound4, prefs.getInt("Siren", 0));
	}

	@Test
	public void aReminderIsSetForAlarmReceiverAtThePickedTime() {
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		// The target is two hours from now at second zero; near midnight this rolls into the next
		// day, e.g. 23:30 becomes 01:30 tomorrow, and picking 01:30 also lands there because 01:30
		// today has already passed.
		Calendar expected = Calendar.getInstance();
		expected.set(Calendar.SECOND, 0);
		expected.set(Calendar.MILLISECOND, 0);
		expected.add(Calendar.HOUR_OF_DAY, 2);

		ScheduledAlarm alarm = setReminder(settings, expected.get(Calendar.HOUR_OF_DAY), expected.get(Calendar.MINUTE));
		assertEquals(expected.getTimeInMillis(), alarm.triggerAtTime);
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(AlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
		// The prompt shows the alarm's Date text between double asterisks.
		assertEquals("**" + expected.getTime() + "**",
				((TextView) settings.findViewById(R.id.alarmprompt)).getText().toString());
	}

	@Test
	public void aTimeAlreadyPastMovesToTomorrow() {
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		Calendar expected = Calendar.getInstance();
		expected.set(Calendar.SECOND, 0);
		// The current minute at second zero is not after now, so picking it must move the alarm a
		// day ahead, e.g. at 10:15:30, picking 10:15 gives 10:15 tomorrow.
		expected.set(Calendar.MILLISECOND, 0);

		ScheduledAlarm alarm = setReminder(settings, expected.get(Calendar.HOUR_OF_DAY), expected.get(Calendar.MINUTE));
		expected.add(Calendar.DATE, 1);
		assertEquals(expected.getTimeInMillis(), alarm.triggerAtTime);
	}

	@Test
	public void theAlarmPostsTheReminderAndPlaysTheStoredToneOnce() {
		List<MediaPlayer> players = players();
		prefs.edit().putInt("Siren", R.raw.sound2).commit();
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		ScheduledAlarm alarm = setReminder(settings, 7, 0);

		// Firing the alarm only queues the broadcast; idling the main looper then runs the
		// receiver.
		shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals(SettingActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		// Exactly one player must exist: the tone plays once, and without looping.
		assertEquals(1, players.size());
		assertEquals(R.raw.sound2, shadowOf(players.get(0)).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
		assertFalse(players.get(0).isLooping());
	}

	@Test
	public void withNoStoredToneTheFirstPlaysAndAnUnknownOnePlaysNothing() {
		List<MediaPlayer> players = players();
		// The receiver is called directly with no intent, so it must not need one; with no Siren
		// value stored, it plays sound1.
		new AlarmReceiver().onReceive(context, null);
		assertEquals(R.raw.sound1, shadowOf(players.get(0)).getSourceResId());

		// An id one past sound5 matches no tone, so no second player is created.
		prefs.edit().putInt("Siren", R.raw.sound5 + 1).commit();
		new AlarmReceiver().onReceive(context, null);
		assertEquals(1, players.size());
	}
}
