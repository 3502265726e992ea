package com.gallaza.smsfaker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Contacts;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowTelephony;

/** The phone's parts that the tests set up: its default SMS app and its contacts. */
final class TestPhone {
	static final String MESSAGING = "com.android.messaging";

	/** Starts the main screen after its first start, with another app as the default SMS app. */
	static SMSFaker start() {
		return start(MESSAGING).get();
	}

	/** Starts the main screen after its first start, with the given default SMS app or none. */
	static ActivityController<SMSFaker> start(String defaultSmsApp) {
		ShadowTelephony.ShadowSms.setDefaultSmsPackage(defaultSmsApp);
		RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit()
				.putBoolean("kitkatsms", false).commit();
		return Robolectric.buildActivity(SMSFaker.class).setup();
	}

	/**
	 * The phone's contacts app, each row {id, name, number}. A query for a list answers every
	 * row; any other answers the rows whose id or number is the selection's argument or the
	 * URI's last segment.
	 */
	static void contacts(final Object[]... rows) {
		ContentProvider provider = new ContentProvider() {
			@Override
			public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
				MatrixCursor cursor = new MatrixCursor(projection);
				boolean all = args == null && uri.getPathSegments().size() == 1;
				String key = args != null ? args[0] : uri.getLastPathSegment();
				for (Object[] row : rows) {
					if (!all && !key.equals(String.valueOf(row[0])) && !key.equals(row[2]))
						continue;
					Object[] values = new Object[projection.length];
					for (int i = 0; i < projection.length; i++)
						values[i] = projection[i].endsWith("_id") ? row[0]
								: projection[i].endsWith("name") ? row[1] : row[2];
					cursor.addRow(values);
				}
				return cursor;
			}

			@Override
			public boolean onCreate() {
				return true;
			}

			@Override
			public String getType(Uri uri) {
				return null;
			}

			@Override
			public Uri insert(Uri uri, ContentValues values) {
				return null;
			}

			@Override
			public int delete(Uri uri, String selection, String[] args) {
				return 0;
			}

			@Override
			public int update(Uri uri, ContentValues values, String selection, String[] args) {
				return 0;
			}
		};
		ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, provider);
		ShadowContentResolver.registerProviderInternal(Contacts.AUTHORITY, provider);
	}
}
