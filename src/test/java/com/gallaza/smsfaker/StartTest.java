/*
 * Checks the very first start, where the KitKat dialog has not been marked as seen, and a start
 * with no default SMS app. The first test resolves the launcher through the package manager
 * instead of naming SMSFaker, so it also proves that the manifest launches that class.
 */
package com.gallaza.smsfaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Telephony;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephony;

/** Starts the app as the phone does: the launcher activity that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void firstStartExplainsKitKatThenAsksToBeTheDefaultSmsApp() throws Exception {
		ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher entry for this package.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		assertEquals(SMSFaker.class, activity.getClass());
		// CheckBox01 starts ticked and CheckBox02 unticked; the fake tests rely on these defaults.
		assertTrue(((CheckBox) activity.findViewById(R.id.CheckBox01)).isChecked());
		assertFalse(((CheckBox) activity.findViewById(R.id.CheckBox02)).isChecked());

		// Unlike TestPhone.start, nothing has set kitkatsms to false, so the KitKat dialog shows.
		AlertDialog kitKat = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("KitKat SMS", shadowOf(kitKat).getTitle().toString());
		// Its neutral button leads on to the request to become the default SMS app.
		kitKat.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();

		Intent request = shadowOf(activity).getNextStartedActivity();
		assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, request.getAction());
		assertEquals("com.gallaza.smsfaker",
				request.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
	}

	@Test
	public void withNoDefaultSmsAppTheStartAsksToBecomeIt() {
		// TestPhone.start marks the KitKat dialog as seen, so with no default app the request
		// comes at once.
		Activity activity = TestPhone.start(null).get();
		Intent request = shadowOf(activity).getNextStartedActivity();
		assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, request.getAction());
		assertEquals("com.gallaza.smsfaker",
				request.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
	}
}
