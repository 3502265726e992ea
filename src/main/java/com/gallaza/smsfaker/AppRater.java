/*
 * Counts app launches and stores the first-launch time in the private "apprater" preferences, then
 * shows a rate dialog built in code once both thresholds are met. app_launched increases the
 * counter and stamps the first launch if it is unset. It may call showRateDialog with its
 * still-open editor, then commits. The rate and decline buttons reuse that editor to store
 * "dontshowagain" and commit again, which makes later app_launched calls return at once. "Remind
 * me later" stores nothing, so the dialog reappears on each following launch.
 */
package com.gallaza.smsfaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows a rate dialog after a specified number of days and launches.
 */
public class AppRater {

	private final static String APP_TITLE = "SMS Faker";
	private final static String APP_PNAME = "com.gallaza.smsfaker";// Package Name

	/**
	 * Both limits must be reached: with 5 and 5, the fifth launch shows the dialog only if it also
	 * falls at least five days after the first one.
	 */
	private final static int DAYS_UNTIL_PROMPT = 5;// Min number of days
	private final static int LAUNCHES_UNTIL_PROMPT = 5;// Min number of launches

	public void app_launched(Context mContext) {
		// Once "dontshowagain" is true, the launch count and first-launch date stop updating.
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) { return ; }

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero is the default when the key is absent, so it marks the first launch; the stamp is
		// written once and never moved afterwards.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// Wait at least n days before opening
		if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
			// The day span is int arithmetic: 5 * 24 * 60 * 60 * 1000 = 432,000,000 ms, which
			// stays within int range; 25 days or more would exceed it.
			if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
				showRateDialog(mContext, editor);
			}
		}

		// The dialog's show call does not block, so this commit saves the new count and date
		// whether or not the dialog appeared.
		editor.commit();
	}   

	/**
	 * A null editor is accepted; the dialog still shows, but no button then records the user's
	 * choice.
	 */
	public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
		final Dialog dialog = new Dialog(mContext);
		dialog.setTitle("Rate " + APP_TITLE);

		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		ScrollView sv = new ScrollView(mContext);
		sv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		sv.addView(ll);

		TextView tv = new TextView(mContext);
		tv.setText("If you enjoy using " + APP_TITLE + ", please take a moment to rate it. Thanks for your support!");
		tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tv.setPadding(7, 0, 10, 15);
		ll.addView(tv);

		Button b1 = new Button(mContext);
		b1.setText("Rate " + APP_TITLE);
		b1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		b1.setOnClickListener(new View.OnClickListener() {  
			@Override  
			public void onClick(View v) {  
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
			}  
		});  
		b1.setPadding(7, 0, 7, 0);
		ll.addView(b1); 

		Button b2 = new Button(mContext);
		b2.setText("Remind me later");
		b2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		b2.setPadding(7, 0, 7, 0);
		ll.addView(b2);

		View v = new View(mContext);
		v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 30));
		ll.addView(v);

		Button b3 = new Button(mContext);
		b3.setText("No, thanks");
		b3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
			}
		});
		b3.setPadding(7, 0, 7, 0);
		ll.addView(b3);

		dialog.setContentView(sv);
		// Neither the back key nor an outside touch can close it, so the dialog ends only through
		// one of its three buttons.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();        
	}

}
