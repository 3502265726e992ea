/*
 * Drives the main screen through Robolectric to check how a faked SMS is written: the stored row,
 * the delayed countdown, the prompt when no date and time are picked, the notification title and
 * the contact picker. Each test starts from TestPhone.start, so another app is the default SMS app
 * and the KitKat dialog is already marked as seen. The helpers click the screen's buttons and then
 * idle the main looper, so dialog listeners and posted work have run before the assertions.
 * Inserts are read from the shadow content resolver, which keeps every insert of a test, so their
 * count adds up across fakes.
 */
package com.gallaza.smsfaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract.Contacts;
import android.provider.Telephony;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import java.time.Duration;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FakeSmsTest {
	/**
	 * The recreation test replaces this with the recreated activity, and the helpers act on
	 * whatever it holds.
	 */
	private SMSFaker activity;

	@Before
	public void start() {
		activity = TestPhone.start();
	}

	/**
	 * Sets the number field and the message field that a fake stores as address and body.
	 */
	private void fill(String number, String message) {
		((EditText) activity.findViewById(R.id.EditText02)).setText(number);
		((EditText) activity.findViewById(R.id.EditText06)).setText(message);
	}

	/** Picks 5 March 2014, 9:05 in the main screen's date and time dialogs. */
	private void pickDateAndTime() {
		activity.findViewById(R.id.Button07).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months count from zero here, so month 2 later shows as 03 in date_selected.
		date.updateDate(2014, 2, 5);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		activity.findViewById(R.id.Button08).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(9, 5);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the dialogs' set listeners before the caller fakes or reads the chosen
		// values.
		ShadowLooper.idleMainLooper();
	}

	private void fake() {
		activity.findViewById(R.id.Button01).performClick();
		// Lets work that the click posts to the main looper run before the caller checks its
		// effects.
		ShadowLooper.idleMainLooper();
	}

	private List<InsertStatement> inserts() {
		// The shadow keeps every insert made through this resolver during the test, so the size
		// grows with each fake.
		return shadowOf(activity.getContentResolver()).getInsertStatements();
	}

	private void answerNoDateDialog(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Fails first if the latest alert is some other dialog, so the button is pressed on the
		// no-date prompt only.
		assertEquals(activity.getString(R.string.nodatetime), shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	private CharSequence notificationTitle() {
		NotificationManager manager = activity.getSystemService(NotificationManager.class);
		// Reads the notification posted under id 1; the notification test fakes three times and
		// reads it after each.
		return shadowOf(shadowOf(manager).getNotification(1)).getContentTitle();
	}

	private void pickContact(long id) {
		activity.findViewById(R.id.ImageButton01).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivity();
		// The started intent must match ContactAccessor's pick intent: ACTION_PICK on the contacts
		// list.
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(Contacts.CONTENT_URI, pick.getData());
		// Runs AsyncTask work inline on this thread, so the contact query is done when
		// receiveResult returns and idling only delivers its result.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(ContentUris.withAppendedId(Contacts.CONTENT_URI, id)));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void fakeNowWritesTheChosenMessageOnceAndHandsTheDefaultSmsAppBack() {
		// This app is the default at fake time, so the fake ends by handing the role back to the
		// app recorded at start.
		ShadowTelephony.ShadowSms.setDefaultSmsPackage(activity.getPackageName());
		fill("12345", "hello");
		pickDateAndTime();
		((Spinner) activity.findViewById(R.id.spinner01)).setSelection(1);
		((CheckBox) activity.findViewById(R.id.CheckBox01)).setChecked(false);
		// Spinner index 1 and the unticked CheckBox01 become type 2 and read 0; the defaults,
		// index 0 and ticked, give type 1 and read 1 in the no-date test.
		fake();

		assertEquals(1, inserts().size());
		assertEquals("content://sms/inbox", inserts().get(0).getUri().toString());
		ContentValues row = inserts().get(0).getContentValues();
		assertEquals("12345", row.getAsString("address"));
		assertEquals("hello", row.getAsString("body"));
		// Built in the local time zone with zero seconds, the instant the two pickers set.
		assertEquals(new GregorianCalendar(2014, 2, 5, 9, 5, 0).getTimeInMillis(),
				(long) row.getAsLong("date"));
		assertEquals(0, (int) row.getAsInteger("read"));
		assertEquals(2, (int) row.getAsInteger("type"));
		assertEquals("SMS Faked!", ShadowToast.getTextOfLatestToast());
		Intent handBack = shadowOf(activity).getNextStartedActivity();
		assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, handBack.getAction());
		// MESSAGING is the default that TestPhone.start set before this activity started.
		assertEquals(TestPhone.MESSAGING, handBack.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
	}

	@Test
	public void afterRecreationTheFakeStillHandsTheDefaultSmsAppBackToThePreviousOne() {
		// A second activity, started with MESSAGING as the default; the one from the before method
		// is replaced.
		ActivityController<SMSFaker> controller = TestPhone.start(TestPhone.MESSAGING);
		while (shadowOf(controller.get()).getNextStartedActivity() != null)
			; // the starts' requests to become the default
		// With this app now the default, the recreated activity must not ask for the role, yet it
		// must still remember MESSAGING as the previous default.
		ShadowTelephony.ShadowSms.setDefaultSmsPackage(activity.getPackageName());
		activity = controller.recreate().get();
		assertNull(shadowOf(activity).getNextStartedActivity());

		fill("12345", "turned");
		pickDateAndTime();
		fake();
		Intent handBack = shadowOf(activity).getNextStartedActivity();
		assertEquals(TestPhone.MESSAGING, handBack.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
	}

	@Test
	public void fakeLaterCountsDownOnTheButtonThenFakes() {
		fill("12345", "later");
		pickDateAndTime();
		((Spinner) activity.findViewById(R.id.spinner02)).setSelection(1);
		// Spinner02 index 1 picks the delayed fake: the button counts down from 10 seconds and is
		// not clickable meanwhile.
		fake();
		Button button = (Button) activity.findViewById(R.id.Button01);
		assertEquals("Faking in 10 seconds", button.getText().toString());
		assertFalse(button.isClickable());

		// After 5 of the 10 seconds the text reads 5 and nothing has been inserted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("Faking in 5 seconds", button.getText().toString());
		assertEquals(0, inserts().size());

		// 6 more seconds make 11 in all, past the 10-second delay, so the insert is done and the
		// button is reset.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(1, inserts().size());
		assertEquals("later", inserts().get(0).getContentValues().getAsString("body"));
		assertEquals("Fake SMS!", button.getText().toString());
		assertTrue(button.isClickable());
	}

	@Test
	public void withoutDateAndTimeNoFakesNothingAndYesFakesNow() {
		fill("12345", "now");
		// No date or time was picked, so faking opens the no-date dialog instead of inserting.
		fake();
		answerNoDateDialog(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0, inserts().size());

		fake();
		// Taken before the answer, so the fake-now timestamp must fall within 2 seconds of it.
		long before = System.currentTimeMillis();
		answerNoDateDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, inserts().size());
		ContentValues row = inserts().get(0).getContentValues();
		assertEquals("now", row.getAsString("body"));
		// Type 1 and read 1 come from the untouched spinner01 and the ticked CheckBox01.
		assertEquals(1, (int) row.getAsInteger("type"));
		assertEquals(1, (int) row.getAsInteger("read"));
		assertTrue(Math.abs(row.getAsLong("date") - before) < 2000);
	}

	@Test
	public void notificationIsTitledWithTheNumberAnonymousOrTheContactName() {
		// Contact 2 has a number but no name; TestPhone's provider also matches rows by number.
		TestPhone.contacts(new Object[] { 1L, "Alice", "555001" }, new Object[] { 2L, null, "555002" });
		((CheckBox) activity.findViewById(R.id.CheckBox02)).setChecked(true);
		// CheckBox02 makes each fake post a notification; the date and time are picked once and
		// kept for all three fakes.
		pickDateAndTime();

		fill("999", "hi");
		fake();
		// 999 matches no contact, so the title falls back to the number itself.
		assertEquals("999", notificationTitle().toString());

		fill("555002", "hi");
		fake();
		// 555002 matches contact 2, whose null name is shown as Anonymous.
		assertEquals("Anonymous", notificationTitle().toString());

		// Picking contact 1 puts 555001 in the number field, which resolves to Alice; the message
		// stays hi.
		pickContact(1);
		fake();
		assertEquals("Alice", notificationTitle().toString());
	}

	@Test
	public void dateAndTimePickersFillTheChosenDateAndTime() {
		pickDateAndTime();
		// Day and month are zero-padded and joined by dots, with month index 2 written as 03; the
		// time gets zero seconds.
		assertEquals("05.03.2014", activity.date_selected);
		assertEquals("09:05:00", activity.time_selected);
	}

	@Test
	public void pickedContactFillsTheNumberField() {
		TestPhone.contacts(new Object[] { 1L, "Alice", "555001" });
		pickContact(1);
		// The number comes from ContactAccessor's phone query for contact id 1.
		assertEquals("555001", ((EditText) activity.findViewById(R.id.EditText02)).getText().toString());
	}
}
