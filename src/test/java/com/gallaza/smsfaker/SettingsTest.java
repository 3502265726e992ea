/*
 * Checks the settings screen reached from the main screen's options menu, the screens its entries
 * open, and how the clearfields and savefields flags change the main screen. Flags are written
 * into the default shared preferences before the main screen starts, so the screen reads them when
 * it is created. The Quick Texts and Report bug screens are built on their own and checked through
 * their list, buttons and returned result.
 */
package com.gallaza.smsfaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The settings screen and the screens it opens, and the settings' effect on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private static void setting(String key, boolean value) {
		// commit writes synchronously, so a start that follows sees the value.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean(key, value).commit();
	}

	private static EditText number(Activity activity) {
		return (EditText) activity.findViewById(R.id.EditText02);
	}

	@Test
	public void optionsMenuOpensSettingsWhichListsItsEntriesAndOpensTheirScreens() {
		SMSFaker main = TestPhone.start();
		MenuItem preferences = shadowOf(main).getOptionsMenu().getItem(0);
		assertEquals("Preferences", preferences.getTitle().toString());
		// Selecting the item directly stands in for a tap on the menu.
		main.onOptionsItemSelected(preferences);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(Settings.class.getName(), open.getComponent().getClassName());

		// Built from the intent the main screen started, so Settings gets what a real launch would
		// pass.
		Settings settings = Robolectric.buildActivity(Settings.class, open).setup().get();
		ShadowLooper.idleMainLooper();
		PreferenceScreen screen = settings.getPreferenceScreen();
		PreferenceCategory about = (PreferenceCategory) screen.getPreference(0);
		PreferenceCategory prefs = (PreferenceCategory) screen.getPreference(1);
		assertEquals("SMS Faker", about.getPreference(0).getTitle().toString());
		assertEquals("Version 1.0", about.getPreference(0).getSummary().toString());
		assertEquals("Alex Example", about.getPreference(1).getSummary().toString());
		Intent mail = about.getPreference(2).getIntent();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("developer@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Report bug", about.getPreference(3).getTitle().toString());
		assertEquals("Clear fields", prefs.getPreference(0).getTitle().toString());
		assertEquals("Save fields", prefs.getPreference(1).getTitle().toString());
		assertEquals("Quick Texts", prefs.getPreference(2).getTitle().toString());

		// The list shows each category and then its entries: contact, Report bug and Quick Texts open screens.
		int[] positions = { 3, 4, 8 };
		// The list flattens both categories: about at 0 with its entries at 1 to 4, so 3 is the
		// mail entry and 4 Report bug; the second category sits at 5, with Clear fields at 6, Save
		// fields at 7 and Quick Texts at 8.
		String[] opens = { Intent.ACTION_SEND, ReportBug.class.getName(), QuickTexts.class.getName() };
		for (int i = 0; i < positions.length; i++) {
			settings.getListView().performItemClick(null, positions[i], 0);
			Intent started = shadowOf(settings).getNextStartedActivity();
			// The mail intent names no component, so its action is compared; the other two are
			// compared by class name.
			assertEquals(opens[i], started.getComponent() != null ? started.getComponent().getClassName() : started.getAction());
		}

		settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		assertTrue(settings.isFinishing());
	}

	@Test
	public void clearFieldsEmptiesNumberAndMessageAfterFaking() {
		// Written before the start so the main screen reads it when created.
		setting("clearfields", true);
		SMSFaker main = TestPhone.start();
		number(main).setText("12345");
		((EditText) main.findViewById(R.id.EditText06)).setText("hello");
		main.findViewById(R.id.Button01).performClick();
		AlertDialog noDate = ShadowAlertDialog.getLatestAlertDialog();
		// No date was picked, so the fake waits on the no-date dialog; its positive answer fakes
		// now.
		noDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		assertEquals(1, shadowOf(main.getContentResolver()).getInsertStatements().size());
		// Both fields are emptied once the insert is done.
		assertEquals("", number(main).getText().toString());
		assertEquals("", ((EditText) main.findViewById(R.id.EditText06)).getText().toString());
	}

	@Test
	public void backStoresTheNumberThatSaveFieldsShowsAtTheNextStart() {
		SMSFaker main = TestPhone.start();
		number(main).setText("12345");
		main.findViewById(R.id.Button01).performClick();
		ShadowLooper.idleMainLooper();
		// Back arrives as a key event, the path that stores the number.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());

		// savefields is still off, so the stored number is not shown.
		assertEquals("", number(TestPhone.start()).getText().toString());
		Robolectric.buildActivity(Settings.class).setup();
		setting("savefields", true);
		// With savefields on, the next start shows the number stored by the earlier back press.
		assertEquals("12345", number(TestPhone.start()).getText().toString());
	}

	@Test
	public void quickTextsListsEveryContactsNameAndNumber() {
		TestPhone.contacts(new Object[] { 1L, "Alice", "555001" }, new Object[] { 2L, "Bob", "555002" });
		QuickTexts quickTexts = Robolectric.buildActivity(QuickTexts.class).setup().get();
		ListAdapter list = quickTexts.getListAdapter();
		// One row per contact the provider returns for the list query; row 1 is Bob.
		assertEquals(2, list.getCount());
		View bob = list.getView(1, null, quickTexts.getListView());
		assertEquals("Bob", ((TextView) bob.findViewById(R.id.name_entry)).getText().toString());
		assertEquals("555002", ((TextView) bob.findViewById(R.id.number_entry)).getText().toString());
	}

	@Test
	public void reportBugNeedsEveryFieldThenSendsTheReport() {
		shadowOf(TestPhone.start()).getNextStartedActivity(); // its default-SMS-app request
		// That single start is what the report gives as App started: 1 times.
		ReportBug report = Robolectric.buildActivity(ReportBug.class).setup().get();
		((EditText) report.findViewById(R.id.edtText1)).setText("Ann");
		((EditText) report.findViewById(R.id.edtText2)).setText("ann@mail.example");
		report.findViewById(R.id.btnOk).performClick();
		// The description is still empty, so the report is refused: nothing starts and the screen
		// stays open.
		assertEquals("Please fill in all the fields!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(report).getNextStartedActivity());
		assertFalse(report.isFinishing());

		((EditText) report.findViewById(R.id.edtText3)).setText("It crashed");
		((Spinner) report.findViewById(R.id.spinner1)).setSelection(5);
		// Spinner position 5 is reported as version 4.4.
		report.findViewById(R.id.btnOk).performClick();
		Intent chooser = shadowOf(report).getNextStartedActivity();
		// The report is wrapped in a chooser, whose target intent carries the body.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String body = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		for (String line : new String[] { "App Version: 1.0", "App started: 1 times", "Reporting User Name: Ann",
				"Reporting User E-Mail: ann@mail.example", "Reporting User Version: 4.4", "Description of Bug: It crashed" })
			assertTrue(body, body.contains(line));
		// Sending ends with RESULT_OK and finishes the screen.
		assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
		assertTrue(report.isFinishing());
	}

	@Test
	public void reportBugCancelFinishesCancelled() {
		ReportBug report = Robolectric.buildActivity(ReportBug.class).setup().get();
		report.findViewById(R.id.btnCancel).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(report).getResultCode());
		assertTrue(report.isFinishing());
	}
}
