/*
 * Drives the reading screens through Robolectric against the database built from the app's assets:
 * the category list, the paged entries of a category, the bookmark list and a single bookmarked
 * entry. Helpers open each screen from the intent the previous screen started, read row text, page
 * text and bookmark icons, and open the database through DatabaseHelperClass. Entry ids follow the
 * sample data: ids 1 and 2 are entries 1.1 and 1.2, ids 4 and 5 are entries 2.1 and 2.2, and id 6
 * is the first entry of the third category.
 */
package com.smart.dev.tech.fata.wa.ibn.assimain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.smart.dev.tech.fata.wa.ibn.assimain.db.DatabaseHelperClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The prebuilt database, the category list, the pages and the bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

	/**
	 * Asks the adapter for a fresh row view with nothing to recycle, so the row's text, size and
	 * font reflect the adapter's current state.
	 */
	private static TextView row(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		return (TextView) list.getAdapter().getView(position, null, list);
	}

	/**
	 * Checks that the started intent names the expected class, then builds and sets up that
	 * activity from the same intent, as the tap would.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens the category at the given list position, as a tap in the category list does. */
	private static PagerbodyClass openCategory(int position) {
		// Only the position is real here: the item click passes a null view and id 0.
		ListActivityClass categories = Robolectric.setupActivity(ListActivityClass.class);
		((ListView) categories.findViewById(R.id.listCategory)).performItemClick(null, position, 0);
		return next(categories, PagerbodyClass.class);
	}

	private static String pageText(PagerbodyClass pager, int page, int viewId) {
		ViewPager viewPager = (ViewPager) pager.findViewById(R.id.pager);
		// The fragment's view exists only once the ViewPager has created that page; with the
		// default offscreen limit of one, that covers pages 0 and 1 while page 0 is shown.
		Fragment fragment = ((FragmentPagerAdapter) viewPager.getAdapter()).getItem(page);
		return ((TextView) fragment.getView().findViewById(viewId)).getText().toString();
	}

	private static int drawableOf(Activity activity, int imageViewId) {
		// getCreatedFromResId gives the resource id the drawable was loaded from, so icons can be
		// compared with R.drawable ids.
		return shadowOf(((ImageView) activity.findViewById(imageViewId)).getDrawable()).getCreatedFromResId();
	}

	private static DatabaseHelperClass database() throws Exception {
		DatabaseHelperClass helper = new DatabaseHelperClass(RuntimeEnvironment.getApplication());
		// createDatabase runs before any query so the helper has the asset database to read; the
		// last test checks what it returns.
		helper.createDatabase();
		return helper;
	}

	@Test
	public void categoryListShowsTheAssetsCategoriesAndZooms() {
		ListActivityClass activity = Robolectric.setupActivity(ListActivityClass.class);
		ListView list = (ListView) activity.findViewById(R.id.listCategory);
		// The sample data has three categories, and row 1 is the second one.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Sample category 2", row(activity, R.id.listCategory, 1).getText().toString());

		// One zoom in must enlarge the rows, and two zoom outs after it must leave them below the
		// starting size.
		float size = row(activity, R.id.listCategory, 0).getTextSize();
		activity.findViewById(R.id.zoomin).performClick();
		assertTrue(row(activity, R.id.listCategory, 0).getTextSize() > size);
		activity.findViewById(R.id.zoomout).performClick();
		activity.findViewById(R.id.zoomout).performClick();
		assertTrue(row(activity, R.id.listCategory, 0).getTextSize() < size);

		activity.findViewById(R.id.home).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void categoryPagesBookmarkAndShare() throws Exception {
		PagerbodyClass pager = openCategory(1);
		// The second category holds two entries, so its pager has two pages.
		assertEquals(2, ((ViewPager) pager.findViewById(R.id.pager)).getAdapter().getCount());
		// The question view's text ends in a newline; the shared text checked below is this
		// question followed directly by the answer.
		assertEquals("Sample question 2.1: placeholder text, not real content?\n",
				pageText(pager, 0, R.id.tv_question));
		assertEquals("Sample answer 2.1: placeholder text.", pageText(pager, 0, R.id.tv_answer));
		assertTrue(pageText(pager, 1, R.id.tv_question).startsWith("Sample question 2.2"));

		ListActivityClass.listCategory2 = null; // as when the process was lost in the background
		// Rebuilding from the same intent after clearing the static list checks that the page text
		// does not depend on that field.
		pager = Robolectric.buildActivity(PagerbodyClass.class, pager.getIntent()).setup().get();
		assertEquals("Sample answer 2.1: placeholder text.", pageText(pager, 0, R.id.tv_answer));

		// The first tap bookmarks entry 4, the first page's entry, and swaps the icon to pressed;
		// a second tap clears both.
		pager.findViewById(R.id.check).performClick();
		assertEquals(1, database().checkBookMark(4));
		assertEquals(R.drawable.pressboookmark, drawableOf(pager, R.id.check));
		pager.findViewById(R.id.check).performClick();
		assertEquals(0, database().checkBookMark(4));
		assertEquals(R.drawable.unpresssbookmark, drawableOf(pager, R.id.check));

		// Sharing starts a chooser that wraps an ACTION_SEND intent carrying the question and the
		// answer.
		pager.findViewById(R.id.Email).performClick();
		Intent chooser = shadowOf(pager).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Sample question 2.1: placeholder text, not real content?\nSample answer 2.1: placeholder text.",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aLaterVisitActsOnThePageOnScreen() throws Exception {
		// Leaves an earlier pager on its third page and then opens another category; bookmarking
		// and zooming must act on the newer screen's own current page.
		PagerbodyClass first = openCategory(0);
		((ViewPager) first.findViewById(R.id.pager)).setCurrentItem(2);

		PagerbodyClass second = openCategory(1);
		second.findViewById(R.id.check).performClick();
		// Entry 4 is page 0 of the second category, not page 2 of the earlier visit.
		assertEquals(1, database().checkBookMark(4));

		ViewPager pages = (ViewPager) second.findViewById(R.id.pager);
		pages.setCurrentItem(1);
		// Zooming must not reset the pager to its first page.
		second.findViewById(R.id.zoomin).performClick();
		assertEquals(1, pages.getCurrentItem());
	}

	@Test
	public void aCategoryOpensShowingItsFirstEntrysBookmark() throws Exception {
		// Entry 6 is bookmarked before its category opens, so the icon must already be pressed
		// when the screen first shows.
		database().updateBookMark(6, 1);
		assertEquals(R.drawable.pressboookmark, drawableOf(openCategory(2), R.id.check));
	}

	@Test
	public void bookmarkListShowsBookmarkedEntriesCutAndReloads() throws Exception {
		DatabaseHelperClass helper = database();
		helper.updateBookMark(1, 1);
		ActivityController<BookMarkList> controller = Robolectric.buildActivity(BookMarkList.class).setup();
		BookMarkList activity = controller.get();
		assertEquals(1, ((ListView) activity.findViewById(R.id.listBook)).getAdapter().getCount());
		// The row shows the question cut to its first 30 characters; a shorter question, such as
		// 2.2's 20 characters, stays whole.
		assertEquals("Sample question 1.1: placehold", row(activity, R.id.listBook, 0).getText().toString());

		helper.updateBookMark(5, 1);
		// Pausing and resuming the list makes it reload from the database, so the newly bookmarked
		// entry 5 appears as a second row.
		controller.pause().resume();
		assertEquals(2, ((ListView) activity.findViewById(R.id.listBook)).getAdapter().getCount());
		assertEquals("Sample question 2.2?", row(activity, R.id.listBook, 1).getText().toString());
	}

	@Test
	public void bookmarkedEntryOpensAndItsBookmarkCanBeRemoved() throws Exception {
		database().updateBookMark(2, 1);
		ActivityController<BookMarkList> controller = Robolectric.buildActivity(BookMarkList.class).setup();
		BookMarkList list = controller.get();
		((ListView) list.findViewById(R.id.listBook)).performItemClick(null, 0, 0);
		BookmarkBody body = next(list, BookmarkBody.class);
		// Clearing the static id before rebuilding checks that the body does not depend on that
		// field to find its entry.
		BookMarkList.dbId = null; // as when the process was lost in the background
		body = Robolectric.buildActivity(BookmarkBody.class, body.getIntent()).setup().get();
		// The question view holds the question and the answer joined by a newline; the answer view
		// holds the answer alone.
		assertEquals("Sample question 1.2?\nSample answer 1.2: placeholder text.",
				((TextView) body.findViewById(R.id.tvBookQuestion)).getText().toString());
		assertEquals("Sample answer 1.2: placeholder text.",
				((TextView) body.findViewById(R.id.tvBookAnswer)).getText().toString());

		// Removing the bookmark here flips the icon, and the list drops the row once it resumes.
		body.findViewById(R.id.checkbRowBook).performClick();
		assertEquals(R.drawable.unpresssbookmark, drawableOf(body, R.id.checkbRowBook));
		controller.pause().resume();
		assertEquals(0, ((ListView) list.findViewById(R.id.listBook)).getAdapter().getCount());
	}

	/**
	 * At xhdpi with the default font scale, the scaled density is 2, so one zoom step adds 2 px,
	 * which is 1 sp.
	 */
	@Test
	@Config(qualifiers = "xhdpi")
	public void oneZoomStepInBookmarkBodyIsOneSp() throws Exception {
		database().updateBookMark(2, 1);
		BookMarkList list = Robolectric.setupActivity(BookMarkList.class);
		((ListView) list.findViewById(R.id.listBook)).performItemClick(null, 0, 0);
		BookmarkBody body = next(list, BookmarkBody.class);
		TextView answer = (TextView) body.findViewById(R.id.tvBookAnswer);
		float before = answer.getTextSize();
		body.findViewById(R.id.zoomin).performClick();
		// The 0.01 tolerance absorbs float rounding in the text size.
		assertEquals(before + body.getResources().getDisplayMetrics().scaledDensity, answer.getTextSize(), 0.01);
	}

	@Test
	public void theCopyHappensOnceAndABookmarkSurvivesANewHelper() throws Exception {
		// The first helper finds no database and is expected to return false; after a bookmark is
		// made, a second helper's call returns true and the bookmark survives, so the copy ran
		// only once and did not overwrite the file.
		DatabaseHelperClass first = new DatabaseHelperClass(RuntimeEnvironment.getApplication());
		assertFalse(first.createDatabase());
		first.updateBookMark(3, 1);

		DatabaseHelperClass second = new DatabaseHelperClass(RuntimeEnvironment.getApplication());
		assertTrue(second.createDatabase());
		second.openDataBase();
		// The bookmark made through the first helper, entry 3, is the first one listed.
		assertEquals(Long.valueOf(3), second.getBookList().get(0).getId());
	}
}
