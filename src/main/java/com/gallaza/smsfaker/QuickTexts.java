package com.gallaza.smsfaker;

import android.app.ListActivity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Contacts;
import android.widget.SimpleCursorAdapter;

/**
 * Lists the name and number of every contact from the Contacts.People provider.
 */
public class QuickTexts extends ListActivity {

	/** Called when the activity is first created. */
	@Override
        public void onCreate(Bundle savedInstanceState) {
        	super.onCreate(savedInstanceState);
         	setContentView(R.layout.list_example);
        
        	// Call This Particular Method To Get Your Contact List in Cursor Object
         	Cursor myCursor = getContentResolver().query( 
                  Contacts.People.CONTENT_URI,
                  new String[] { Contacts.People._ID, Contacts.PeopleColumns.NAME, Contacts.PhonesColumns.NUMBER }, // Which columns to return
                  null, // Return all people 
                  null, // Return all people
                  null); // Default sort order
        	// The activity deactivates, requeries and finally closes this cursor along with its
        	// own lifecycle.
        	startManagingCursor(myCursor);
        
        	// Now create a new list adapter bound to the cursor. 
        	// SimpleCursorAdapter is designed for binding to a Cursor.
        	SimpleCursorAdapter mAdapter = new SimpleCursorAdapter(
                  this, // Context.
                  R.layout.list_example_entry, // Specify the row template to use (here, two columns bound to the two retrieved cursor rows).
                  myCursor, // Pass in the cursor to bind to.
                  new String[] { Contacts.PeopleColumns.NAME, Contacts.PhonesColumns.NUMBER }, // Array of cursor columns to bind to.
                  new int[] { R.id.name_entry, R.id.number_entry}); // Parallel array of which template objects to bind to those columns.
        	
        	// Bind to our new adapter.
        	setListAdapter(mAdapter);		
		
 	}
	
}
