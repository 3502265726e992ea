/*
 * Builds the settings screen in code rather than from XML: a vertical layout hosts the list that
 * PreferenceActivity fills, under an about category and a preferences category. The preferences
 * category holds two persisted checkboxes and a quick-text entry. Start and stop are reported to
 * EasyTracker, and the back key closes the screen with RESULT_OK.
 */
package com.gallaza.smsfaker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;

public class Settings extends PreferenceActivity {
	/**
	 * Dialog preference built in code: it passes a null attribute set to DialogPreference and
	 * takes the dialog's title and message from the arguments.
	 */
	public class MyDialogPreference extends DialogPreference {
		public MyDialogPreference(Context context, String title, String text) {
			super(context, null);
			setTitle(title);
			setDialogMessage(text);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(android.R.style.Theme_Holo_Light);
		super.onCreate(savedInstanceState);
		String app_ver = null;
		String app_name = null;
		// When getPackageInfo throws, app_name is never assigned either, so both strings stay null
		// and the version entry is built from null values.
		try {
			app_ver = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0).versionName;
			app_name = getString(R.string.app_caption);
		} catch (PackageManager.NameNotFoundException e) {
			Log.v("SMSFakerSettings", e.getMessage());
		}
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Send intent prefilled with the developer address and subject; the contact entry opens it
		// when tapped.
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		Intent reportBugIntent = new Intent(this, ReportBug.class);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { getString(R.string.dev_mail) });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "SMS Faker");
		ListView listView = new ListView(this);
		// PreferenceActivity looks up its list by android.R.id.list, so the preferences appear in
		// this ListView; weight 1.0 lets it fill the layout.
		listView.setId(android.R.id.list);
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		listView.setLayoutParams(lParams);
		layout.addView(listView);
		this.setContentView(layout);
		// --------------------------------- about
		// ---------------------------------
		Preference version = getPreference(app_name, getString(R.string.version)  + " " + app_ver, null);
		Preference author = getPreference("Autor", "Alex Example", null);
		Preference contactme = getPreference(getString(R.string.contact), getString(R.string.dev_mail), emailIntent);

		// --------------------------------- preferences
		// ---------------------------------
		CheckBoxPreference clearFields = new CheckBoxPreference(this);
		clearFields.setTitle(getString(R.string.clearfields));
		// The key names the entry in default shared preferences where the checked state is stored.
		clearFields.setKey("clearfields");
		clearFields.setSummary(getString(R.string.clearfields_desc));
		
		CheckBoxPreference saveFields = new CheckBoxPreference(this);
		saveFields.setTitle(getString(R.string.savefields));
		saveFields.setKey("savefields");
		saveFields.setSummary(getString(R.string.savefields_desc));
			
		Preference quickTexts = getPreference("Quick Texts",
				"Manage quick texts", emailIntent);
		// This intent replaces the one passed to getPreference, so tapping the entry opens
		// QuickTexts.
		quickTexts.setIntent(new Intent(this, QuickTexts.class));
		Preference reportBug = getPreference(getString(R.string.reportbug),
				getString(R.string.reportbug_desc), reportBugIntent);

		PreferenceScreen preferenceScreen = getPreferenceManager()
				.createPreferenceScreen(this);
		addPreferenceCategory(preferenceScreen, getString(R.string.about),
				version, author, contactme, reportBug);
		addPreferenceCategory(preferenceScreen, getString(R.string.preferences),
				clearFields, saveFields, quickTexts);

		setPreferenceScreen(preferenceScreen);
	}

	/**
	 * Adds a titled category only if at least one given preference is non-null, then fills it with
	 * the non-null ones in argument order; returns whether it was added, so an empty or all-null
	 * list adds nothing.
	 */
	private boolean addPreferenceCategory(PreferenceScreen preferenceScreen,
			String titleCategory, Preference... preferences) {
		boolean addPreference = false;
		for (Preference preference : preferences)
			if (preference != null)
				addPreference = true;
		if (addPreference) {
			PreferenceCategory preferenceCategory = new PreferenceCategory(this);
			preferenceCategory.setTitle(titleCategory);
			preferenceScreen.addPreference(preferenceCategory);
			for (Preference preference : preferences)
				if (preference != null)
					preferenceCategory.addPreference(preference);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Creates a plain entry with a title and summary; a null intent leaves it with no tap action.
	 */
	private Preference getPreference(String title, String summary, Intent intent) {
		Preference pref = new Preference(this);
		pref.setTitle(title);
		pref.setSummary(summary);
		if (intent != null)
			pref.setIntent(intent);
		return pref;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key returns RESULT_OK with an empty result Intent and closes the screen;
		// returning true marks every key event as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent data = new Intent();
			setResult(RESULT_OK, data);
			finish();
		}
		return true;
	}

	@Override
	public void onStart() {
	    super.onStart();
	    // Paired with activityStop in onStop, so the tracker records when this screen is visible.
	    EasyTracker.getInstance(this).activityStart(this);

	}

	@Override
	public void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	}
}
