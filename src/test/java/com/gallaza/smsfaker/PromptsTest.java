/*
 * Starts the main screen repeatedly to check when the rate prompt appears and what each of its
 * buttons stores, then calls the donation dialogs directly and reads the flags they save. The rate
 * prompt keeps its state in the apprater preferences, which last across the starts of one test, so
 * each start sees what earlier ones stored.
 */
package com.gallaza.smsfaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The rate prompt and the donation dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PromptsTest {
	private static boolean ratePromptShown() {
		// The latest dialog may belong to an earlier start, so it must also be showing and carry
		// the rate title.
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() && "Rate SMS Faker".equals(shadowOf(dialog).getTitle().toString());
	}

	private static void click(String text) {
		ArrayList<View> found = new ArrayList<View>();
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text,
				View.FIND_VIEWS_WITH_TEXT);
		// findViewsWithText also matches the dialog title, which reads the same as the rate
		// button, so only Buttons are clicked.
		for (View view : found)
			if (view instanceof Button)
				view.performClick();
	}

	private static void answer(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void ratePromptComesAfterFiveStartsAndFiveDaysUntilAnswered() {
		SharedPreferences rater = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
		for (int start = 1; start <= 5; start++) {
			TestPhone.start();
			assertFalse(ratePromptShown());
		}
		// Six days in milliseconds, 518,400,000, which backdates the first launch past the
		// prompt's wait.
		long sixDays = 6L * 24 * 60 * 60 * 1000;
		rater.edit().putLong("date_firstlaunch", System.currentTimeMillis() - sixDays).commit();
		TestPhone.start();
		// Five starts alone did not bring the prompt; the backdated first launch does.
		assertTrue(ratePromptShown());
		click("Remind me later");
		assertFalse(ratePromptShown());

		// Remind me later leaves the prompt on, so the very next start shows it again.
		SMSFaker main = TestPhone.start();
		click("Rate SMS Faker");
		assertEquals("market://details?id=com.gallaza.smsfaker",
				shadowOf(main).getNextStartedActivity().getData().toString());
		assertTrue(rater.getBoolean("dontshowagain", false));

		// Cleared so that No, thanks can be checked; the start after it shows no prompt.
		rater.edit().putBoolean("dontshowagain", false).commit();
		TestPhone.start();
		click("No, thanks");
		TestPhone.start();
		assertFalse(ratePromptShown());
	}

	@Test
	public void donationDialogsStoreTheirFlagsAndOpenTheMarket() {
		SMSFaker main = TestPhone.start();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
		main.pleaseDonate();
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, prefs.getInt("plsdonate4", 0));

		// Removed so the positive answer has to write the flag itself.
		prefs.edit().remove("plsdonate4").commit();
		main.pleaseDonate();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, prefs.getInt("plsdonate4", 0));
		assertEquals("market://details?id=com.gallaza.smsfaker.donation",
				shadowOf(main).getNextStartedActivity().getData().toString());

		main.thankYouForDonating();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, prefs.getInt("donated", 0));

		// Makes startActivity fail when no activity resolves the intent, as with no market app, so
		// openMarket falls back to its toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		main.openMarket("com.gallaza.smsfaker");
		assertEquals("Market not available in Emulator!", ShadowToast.getTextOfLatestToast());
	}
}
