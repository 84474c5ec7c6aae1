/*
 * Drives the app under Robolectric as a user would, from the launcher activity through MainMenu,
 * HajjSteps, HajjInfo and Text, and checks what each screen lists, loads or opens. The helpers
 * chain: launch() gives the splash, menu() taps it and accepts the ad prompt, steps(), info() and
 * page() each click one row further and start the next activity with next(). Robolectric only
 * records started intents, so next() builds each following activity itself. MainMenu's static flag
 * is reset before every test so each run begins like a fresh process.
 */
package com.CalteVex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.security.Permission;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import com.admob.android.ads.AdView;
import com.eAlim.utils.SE;

/** Taps through the app as a user would, from the launcher activity that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void newProcess() {
		// The static field outlives each activity and each test in one JVM, so without this reset
		// a test's first MainMenu would depend on what earlier tests did.
		MainMenu.bMsgDisplayed = false;
	}

	/** The launcher activity, as the device starts it. */
	private CalteVex launch() throws Exception {
		// The launcher is read from the manifest rather than named, so these tests break if the
		// manifest stops launching CalteVex.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return (CalteVex) Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/** Waits for the activity that the current screen starts, then starts it from its intent. */
	private <T extends Activity> T next(Class<T> type) throws Exception {
		// Polls up to 200 times, sleeping 10 ms between rounds (about 2 s), because the splash can
		// start MainMenu from another thread; idling the main looper each round runs work that
		// thread posted.
		Intent intent = null;
		for (int i = 0; intent == null && i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			intent = shadowOf(app).getNextStartedActivity();
			if (intent == null) Thread.sleep(10);
		}
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, with the recorded intent as
		// its own.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Drains the whole started-activity queue, so a later call sees only intents started after
	 * this one.
	 */
	private int mainMenuStarts() {
		int starts = 0;
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null;)
			if (i.getComponent().getClassName().equals(MainMenu.class.getName())) starts++;
		return starts;
	}

	/**
	 * Order matters: the list exists only after the ad prompt's OK is pressed, and the idle lets
	 * the work that click posted run before the list is read.
	 */
	private MainMenu menu() throws Exception {
		launch().findViewById(R.id.uiBackground).performClick();
		MainMenu menu = next(MainMenu.class);
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return menu;
	}

	private static void click(ListView list, int position) {
		// The position is passed both as position and as row id.
		list.performItemClick(row(list, position), position, position);
	}

	private static View row(ListView list, int position) {
		// A new row from the adapter with no view to reuse, so this checks what the adapter
		// builds, not a child already on screen.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row) {
		return ((TextView) row.findViewById(R.id.text)).getText().toString();
	}

	private static int icon(View row) {
		// The icon is the row's background drawable; the shadow gives the resource id it was
		// loaded from, to compare with R.drawable values.
		return shadowOf(((ImageView) row.findViewById(R.id.icon)).getBackground()).getCreatedFromResId();
	}

	private HajjSteps steps(int type) throws Exception {
		click(menu().listHajjUmrah, type);
		return next(HajjSteps.class);
	}

	private HajjInfo info(int type, int step) throws Exception {
		click(steps(type).listHajjSteps, step);
		return next(HajjInfo.class);
	}

	/**
	 * Clicks option 0 ("Text") and returns the URL the Text screen's WebView loaded. The title
	 * index is type - 1 because main menu row 0 is Introduction, so page(3, 4) must show
	 * hajjSteps[2][4].
	 */
	private String page(int type, int step) throws Exception {
		click(info(type, step).listHajjInfo, 0);
		Text text = next(Text.class);
		assertEquals(HajjSteps.hajjSteps[type - 1][step], text.getTitle());
		return shadowOf((android.webkit.WebView) text.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	private static AlertDialog dialog() {
		// Idles first so a dialog shown by posted work exists before the latest one is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void splashTapOpensMainMenuOnce() throws Exception {
		CalteVex splash = launch();
		assertNotNull(((ImageView) splash.findViewById(R.id.uiBackground)).getDrawable());
		// Set after launch, the shorter splash time lets the 800 ms sleep cover it; tap and timer
		// together must still give exactly one MainMenu start.
		splash._splashTime = 300;
		splash.findViewById(R.id.uiBackground).performClick();
		Thread.sleep(800);
		assertEquals(1, mainMenuStarts());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashTimerOpensMainMenuOnce() throws Exception {
		Throwable[] uncaught = new Throwable[1];
		// A throwable on the splash thread would not fail the test by itself, so it is caught here
		// and asserted on; the handler is cleared in finally so later tests don't inherit it.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught[0] = e);
		try {
			CalteVex splash = launch();
			splash._splashTime = 300;
			Thread.sleep(800);
			assertEquals(1, mainMenuStarts());
			assertTrue(splash.isFinishing());
			assertNull("the splash thread ends without an uncaught throwable", uncaught[0]);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(null);
		}
	}

	@Test
	public void adPromptOkBuildsTheListThenLaterDisplaysBuildItAtOnce() throws Exception {
		launch().findViewById(R.id.uiBackground).performClick();
		MainMenu first = next(MainMenu.class);
		AlertDialog prompt = dialog();
		assertEquals("Please support this free application by clicking the Ad banners",
				shadowOf(prompt).getMessage());
		assertNull(first.listHajjUmrah);
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, first.listHajjUmrah.getAdapter().getCount());

		// A second MainMenu has its list at once, and the latest dialog is still the first prompt,
		// so no new prompt was shown.
		MainMenu later = Robolectric.buildActivity(MainMenu.class).setup().get();
		assertEquals(5, later.listHajjUmrah.getAdapter().getCount());
		assertSame(prompt, dialog());
	}

	@Test
	public void mainMenuListsTheTypesWithIcons() throws Exception {
		ListView list = menu().listHajjUmrah;
		String[] names = { "Introduction", "Hajj At-Tamattu", "Hajj Qiran", "Hajj Ifraad", "Umrah" };
		int[] icons = { R.drawable.icon_info, R.drawable.hajj, R.drawable.hajj, R.drawable.hajj,
				R.drawable.umrah };
		assertEquals(5, list.getAdapter().getCount());
		for (int i = 0; i < 5; i++) {
			assertEquals(names[i], text(row(list, i)));
			assertEquals(icons[i], icon(row(list, i)));
		}
	}

	@Test
	public void introductionShowsItsPageAndBackRebuildsTheList() throws Exception {
		MainMenu menu = menu();
		click(menu.listHajjUmrah, 0);
		assertEquals("file:///android_asset/Data/Introduction.html",
				shadowOf(menu.webView).getLastLoadedUrl());
		// Opening the asset fails the test with an IOException if the page's file is missing.
		app.getAssets().open("Data/Introduction.html").close();
		// Back while the page shows returns to the five-row list instead of finishing.
		menu.onBackPressed();
		assertFalse(menu.isFinishing());
		assertEquals(5, ((ListView) menu.findViewById(R.id.listMenu)).getAdapter().getCount());
	}

	@Test
	public void eachTypeListsItsStepsWithIcons() throws Exception {
		// Step counts for types 1 to 4; Umrah (type 4) is the short one and ends on a different
		// step and icon.
		int[] counts = { 17, 15, 13, 4 };
		for (int type = 1; type <= 4; type++) {
			HajjSteps steps = steps(type);
			ListView list = steps.listHajjSteps;
			assertEquals(MainMenu.hajjTypes[type], steps.getTitle());
			assertEquals(counts[type - 1], list.getAdapter().getCount());
			assertEquals("Ihram for Miqat", text(row(list, 0)));
			assertEquals(R.drawable.icon1, icon(row(list, 0)));
			View last = row(list, counts[type - 1] - 1);
			assertEquals(type == 4 ? "Shaving or Haircut" : "Visiting the Prophet's Mosque", text(last));
			assertEquals(type == 4 ? R.drawable.icon4 : R.drawable.icon17, icon(last));
		}
	}

	@Test
	public void stepShowsItsOptionsTitledWithTheStep() throws Exception {
		// Type 2 step 4 is "Attending Arafah", which also becomes the title of the options screen.
		HajjInfo info = info(2, 4);
		assertEquals("Attending Arafah", info.getTitle());
		String[] names = { "Text", "Suplications", "Images" };
		int[] icons = { R.drawable.icon_txt, R.drawable.icon_sup, R.drawable.icon_img };
		for (int i = 0; i < 3; i++) {
			assertEquals(names[i], text(row(info.listHajjInfo, i)));
			assertEquals(icons[i], icon(row(info.listHajjInfo, i)));
		}
	}

	@Test
	public void stepTextShowsTheStepsPage() throws Exception {
		assertEquals("file:///android_asset/Data/01i.html", page(3, 0));
		assertEquals("file:///android_asset/Data/07.html", page(3, 4));
		assertEquals("file:///android_asset/Data/05.html", page(1, 4));
	}

	/**
	 * Options 1 and 2 only show a dialog; getNextStartedActivity returning null proves neither
	 * started a screen.
	 */
	@Test
	public void suplicationsAndImagesStayLocked() throws Exception {
		HajjInfo info = info(4, 1);
		for (int option = 1; option <= 2; option++) {
			click(info.listHajjInfo, option);
			assertEquals("Only in Full Version", shadowOf(dialog()).getTitle());
			assertNull(shadowOf(app).getNextStartedActivity());
		}
	}

	@Test
	public void aboutShowsTheVendorText() throws Exception {
		MainMenu menu = menu();
		RoboMenu options = new RoboMenu(menu);
		menu.onCreateOptionsMenu(options);
		menu.onOptionsItemSelected(options.findItem(R.id.about));
		assertEquals("About", shadowOf(dialog()).getTitle());
		assertEquals(SE.getData(), shadowOf(dialog()).getMessage());
	}

	@Test
	public void quitAndBackOnTheListEndTheProcess() throws Exception {
		MainMenu menu = menu();
		RoboMenu options = new RoboMenu(menu);
		menu.onCreateOptionsMenu(options);
		assertEquals("Quit", options.findItem(R.id.quit).getTitle());
		assertExitAsked(() -> menu.onOptionsItemSelected(options.findItem(R.id.quit)));
		assertTrue(menu.isFinishing());

		MainMenu again = Robolectric.buildActivity(MainMenu.class).setup().get();
		assertExitAsked(again::onBackPressed);
		assertTrue(again.isFinishing());
	}

	private static void assertExitAsked(Runnable action) {
		// The manager turns System.exit into a SecurityException that carries its status.
		// checkPermission allows everything else, so other checks don't fail and the manager can
		// be removed again in finally.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			// fail throws an AssertionError, which the SecurityException catch below does not
			// swallow.
			fail("System.exit was not called");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
	}

	@Test
	public void adBannerAsksForAnAdOnEachListScreen() throws Exception {
		MainMenu menu = menu();
		click(menu.listHajjUmrah, 1);
		HajjSteps steps = next(HajjSteps.class);
		click(steps.listHajjSteps, 0);
		for (Activity screen : new Activity[] { menu, steps, next(HajjInfo.class) })
			assertEquals("Ad", ((AdView) screen.findViewById(R.id.ad)).getText().toString());
	}

	@Test
	public void stepTablesAgreeRowForRow() {
		// stepIcons is an instance field, so a bare HajjSteps is built just to read it.
		int[][] icons = new HajjSteps().stepIcons;
		// hajjTypes has one more entry than hajjSteps, its leading Introduction row; per type,
		// names, data ids and icons must have equal lengths.
		assertEquals(MainMenu.hajjTypes.length - 1, HajjSteps.hajjSteps.length);
		for (int type = 0; type < HajjSteps.hajjSteps.length; type++) {
			assertEquals(HajjSteps.hajjSteps[type].length, HajjSteps.arrStepDataIDs[type].length);
			assertEquals(HajjSteps.hajjSteps[type].length, icons[type].length);
		}
	}

	@Test
	public void everyStepDataIdHasItsPage() throws Exception {
		for (String[] ids : HajjSteps.arrStepDataIDs)
			for (String id : ids)
				app.getAssets().open("Data/" + id + ".html").close();
		app.getAssets().open("Data/01i.html").close();
	}
}
