/*
 * Shows a bug-report form and, once all three text fields are filled, sends a plain-text report
 * through a chooser for ACTION_SEND. The report joins the app name, version and package from
 * PackageManager with a launch count that getInt reads from the default shared preferences. It
 * also includes the Android version picked in the spinner and the user's entries. Either button
 * then finishes the activity, with RESULT_OK after a send attempt and RESULT_CANCELED on cancel.
 */
package com.gallaza.smsfaker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

public class ReportBug extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
           	super.onCreate(savedInstanceState);
            	// The layout must provide every button, text and spinner id looked up below; a
            	// missing one leaves null and the listener setup fails.
            	setContentView(R.layout.reportbug);
    
            	setTitle(getString(R.string.reportbug));
            
            	/** Variables. */
            	Button btnOk = (Button) findViewById(R.id.btnOk);
            	Button btnCancel = (Button) findViewById(R.id.btnCancel);
            	
            	final EditText edtName = (EditText) findViewById(R.id.edtText1);
            	final EditText edtMail = (EditText) findViewById(R.id.edtText2);
            	final EditText edtDesc = (EditText) findViewById(R.id.edtText3);
            	
            	final Spinner androidVersions = (Spinner) findViewById(R.id.spinner1);
            	// Kept because inside the click listeners "this" refers to the listener, not the
            	// activity.
            	final Context mContext = this;
            	
            	/** OnClickListener: ok button. */       	
            	btnOk.setOnClickListener(new Button.OnClickListener() {

                	@Override
                	public void onClick(View arg0) {
                    
                    		// Only exactly empty text is rejected, so a field holding spaces
                    		// passes; on rejection the activity stays open with the entries
                    		// intact.
                    		if (edtName.getText().toString().equals("") || edtMail.getText().toString().equals("") || 
                			edtDesc.getText().toString().equals("")) {
                    	
                    			Toast.makeText(ReportBug.this, "Please fill in all the fields!", Toast.LENGTH_LONG).show();
						
                    		}
                    		else { 
					
					// These start as null so that, if the package lookup throws, the report prints
					// "null" for each value not yet set; a failure on the first lookup also skips
					// app_name.
					String app_ver = null;
					String app_name = null;
					String pack_name = null;
					
					try {
					
						app_ver = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
						app_name = getString(R.string.app_caption);
						pack_name = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).packageName;
					
					} catch (PackageManager.NameNotFoundException e) {
					
						Log.v("ReportBugActivity", e.getMessage());
					
					}	
	
					/** New Spinner variable. */
					String choosenVersion = androidVersions.getSelectedItem().toString();				
					
                    			// The launch line shows 1 when "timesStartedUp" is absent from the
                    			// default preferences.
                    			String report_body = "SMS Faker Bug Report\n" +
                    					     "~~~~~~~~~~~~~~~~~~~~\n" +
                    					     "App Name: " + app_name + "\n" +						     
                    					     "App Version: " + app_ver + "\n" +
                    					     "Package Name: " + pack_name + "\n\n" + 
                    					     "App started: " + getInt("timesStartedUp", 1) + " times\n" +
                    					     "Reporting User Name: " + edtName.getText().toString() + "\n" +
                    					     "Reporting User E-Mail: " + edtMail.getText().toString() + "\n" + 
                    					     "Reporting User Version: " + choosenVersion + "\n" +                    						 
                    					     "Description of Bug: " + edtDesc.getText().toString();
						
                    			Intent i = new Intent(Intent.ACTION_SEND);
                    			i.setType("text/plain");
                    			i.putExtra(Intent.EXTRA_EMAIL, new String[]{"bugreports@mail.example"});
                    			i.putExtra(Intent.EXTRA_SUBJECT, "SMS Faker Bug Report");
                    			i.putExtra(Intent.EXTRA_TEXT, report_body);
                    			try {
    
                        			// The chooser lets the user pick a sending app; startActivity
                        			// returns at once, so finish below runs before any mail is
                        			// sent.
                        			startActivity(Intent.createChooser(i, "Send Bug Report..."));
      
                    			} catch (ActivityNotFoundException ex) {
    
                        			Toast.makeText(ReportBug.this, "There are no email clients installed.", Toast.LENGTH_LONG).show();
                    			}
						
			                // This is reached even when no mail app was found, so the form closes
			                // and its text is discarded with RESULT_OK in either case.
			                Intent intent = new Intent();
			                setResult(RESULT_OK, intent);
			                finish();
					}
                	}
            	});
            		         
            	/** OnClickListener: cancel button. */
            	btnCancel.setOnClickListener(new Button.OnClickListener() { 
		
                	@Override
                	public void onClick(View arg0) {
			
                		Intent intent = new Intent();
                		setResult(RESULT_CANCELED, intent);
                		finish();
                	}
            	});
        }
        
        /**
        *  Method to load SharedPreference-variables.
        *  
        * @param keyName: the key-name of the preference.
        * @param value: the default value of that preference.
        * @return int.
        */
 	private int getInt(String keyName, int value) {

		// Reads the app's default preferences file, which is separate from the "apprater" file
		// that AppRater uses.
		SharedPreferences app_preferences = PreferenceManager.getDefaultSharedPreferences(this); 
		return app_preferences.getInt(keyName, value);

	}
}
