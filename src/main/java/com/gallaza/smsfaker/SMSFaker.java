/*
 * Lets the user write a made-up text message into the device's SMS store, with a chosen number,
 * body, date, time, type and read state. The message can be written at once or after a countdown,
 * and a status-bar notification can be shown. onCreate wires the views, and the main button's
 * handler collects the fields and calls fakeSMS, either directly or from a CountDownTimer's
 * onFinish. The date and time picker listeners fill date_selected and time_selected in the
 * "dd.MM.yyyy" and "HH:mm:ss" forms that getLongFromDate parses. On KitKat and later,
 * checkDefaultSMSApp asks for the default SMS role, and each fakeSMS call asks to hand it back to
 * previousDefaultSmsApp. Checkbox states and the last number are kept in the default
 * SharedPreferences.
 */
package com.gallaza.smsfaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import com.androidquery.service.MarketService;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.gallaza.smsfaker.pickcontact.ContactAccessor;
import com.gallaza.smsfaker.pickcontact.ContactInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SMSFaker extends Activity 
{
    /**
     * Item ids given to menu.add and matched in onOptionsItemSelected; onCreateOptionsMenu adds
     * only MENU_ABOUT, and that item opens the Settings activity.
     */
    private final static int MENU_SHORTTEXTS = Menu.FIRST;
    private final static int MENU_ABOUT = Menu.FIRST+1;

    /**
     * Shared through static fields: the button handler sets phoneNumer and textMessage, and
     * fakeSMS reads them for the contact lookup and notification. onKeyDown stores phoneNumer when
     * Back is pressed.
     */
    static String phoneNumer = null;
    static String textMessage = null;
    /**
     * The message time as epoch milliseconds written as a decimal string, because fakeSMS puts it
     * into the "date" column as given.
     */
    static String backToString = null;
    
    /**
     * Spinner position plus one, written as the message's "type" column.
     */
    static int selectedItemFakeSMS = 0; 
    static boolean donatingVersion = false;
    /**
     * Ids passed to showDialog and switched on in onCreateDialog.
     */
    final int DATE_DIALOG_ID = 0;
    final int TIME_DIALOG_ID = 1;
    
    /**
     * Null until a picker sets them or the user accepts the current time in the button's prompt;
     * once set, they are reused by every later press.
     */
    String date_selected = null;
    String time_selected = null;
    
    /**
     * defaultSmsApp is re-read on each checkDefaultSMSApp call. previousDefaultSmsApp is the
     * package the role is handed back to, and it survives recreation through onSaveInstanceState.
     */
    String defaultSmsApp, previousDefaultSmsApp;
    
    /**
     * Display name of the last picked contact, set in bindView and used as the notification title.
     */
    String nameOfContact = null;
    /**
     * Index of the delay spinner: 0 fakes at once, and 1 to 8 pick countdowns from 10 seconds up
     * to one hour.
     */
    int wieLangeWarten = 0;
    /**
     * The KitKat explanation dialog can fire both onCancel and onDismiss; this flag keeps it to
     * one role request.
     */
    boolean alreadyShowing = false;

	SharedPreferences prefs;
	private AdView adView;

    /**
     * Matched in onActivityResult so that results from the menu's activities, started with code 0,
     * are ignored.
     */
    private static final int PICK_CONTACT_REQUEST   = 1;  // The request code
    private final ContactAccessor mContactAccessor = ContactAccessor.getInstance();
        
    /**
     * Used where anonymous listeners need a Context, since "this" there refers to the listener.
     */
    Context myContext = this;

    /**
     * Sets up the screen, requests or schedules the SMS role, restores checkbox states and the
     * saved number, loads an ad and installs the click handlers. The main button's handler does
     * the reading, scheduling and faking.
     */
    @SuppressLint("NewApi")
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
  	  // The theme must be set before super.onCreate and setContentView so the views are built with
  	  // it. Holo exists only from API 11.
  	  if (android.os.Build.VERSION.SDK_INT >= 11)
  	    {
  		  	setTheme(android.R.style.Theme_Holo_Light);
  	    }
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_caption); 
        setContentView(R.layout.main);
        
		// KitKat SMS App check             
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
			// Records the default SMS package as it was when the activity was first created.
			// checkDefaultSMSApp restores this package later, so it must be read before any role
			// switch. A recreated activity (after a rotation) keeps the one it saved.
			defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(myContext);
			previousDefaultSmsApp = savedInstanceState == null ? defaultSmsApp
					: savedInstanceState.getString("previousDefaultSmsApp");
		} 
        
        // A separate preferences file named "PREFERENCE", not the default preferences used by
        // saveInt and getInt.
        SharedPreferences getPrefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        boolean firstrun = getPrefs.getBoolean("kitkatsms", true);
        
        // The explanation dialog appears only once, on KitKat or later, and is followed by the
        // role request when it closes. On later launches the role request is made directly,
        // except in a recreated activity that already holds the role until the fake hands it back.
        if(firstrun)
        {
    			// Below KitKat nothing is shown and the flag is not cleared, so later launches
    			// take this branch again and do nothing.
    			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
    				
    	            new AlertDialog.Builder(this)
    	            .setTitle("KitKat SMS")
    	            .setMessage("Dear Android KitKat User\n\nAndroid KitKat has introduced a new way for SMS Apps to write to sms storage. SMS Faker needs to write to sms storage and needs to be the default SMS App. Every time you fake an sms it will ask to be the default SMS App. After faking it, it will reset to your device default you had before.")
    	            .setNeutralButton("OK", null).setOnCancelListener(new OnCancelListener(){
    	                    // Back-button cancel path: mark the dialog handled and make the role
    	                    // request.
    	                    public void onCancel(DialogInterface dialog) {
    	                            alreadyShowing = true;
    	                            checkDefaultSMSApp();
    	                    }
    	            }).setOnDismissListener(new OnDismissListener(){
    	                    public void onDismiss(DialogInterface dialog) {
    	                            // After a cancel, onCancel has already made the request.
    	                            if (alreadyShowing) return;
    	                            alreadyShowing = true;
    	                            checkDefaultSMSApp();
    	                    }
    	            }).show();
    	            // commit writes synchronously, so the explanation is not shown again even if
    	            // the process ends right after.
    	            getPrefs.edit().putBoolean("kitkatsms", false).commit();
    			}
        }
        else if (savedInstanceState == null || !getPackageName().equals(defaultSmsApp))
        {
        	// Below KitKat defaultSmsApp stays null, so the condition holds, but
        	// checkDefaultSMSApp does nothing on those versions.
        	checkDefaultSMSApp();
        }
        
        new MarketService(this).level(1).checkVersion();

        
        // The same default store that saveInt and getInt use; it is also read here for the
        // "savefields" and "clearfields" switches.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        final CheckBox chkbx = (CheckBox) findViewById(R.id.CheckBox01);
        final CheckBox chkbx2 = (CheckBox) findViewById(R.id.CheckBox02);
		
		// The default is 0, so the first launch stores 1. The stored count is the number of
		// launches.
		int timesStartedUp = getInt("timesStartedUp", 0);
		timesStartedUp = timesStartedUp + 1;
		saveInt("timesStartedUp", timesStartedUp);

		// Look up the AdView as a resource and load a request.
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		AppRater apprater = new AppRater();
		apprater.app_launched(myContext);
        
        
        // An unsaved "Read" defaults to 1, so the box starts checked. An unsaved "Notification"
        // defaults to 0, so that box starts unchecked.
        if(getInt("Read", 1) == 1)
        {
        	chkbx.setChecked(true);
        }
        else
        {
        	chkbx.setChecked(false);
        }
        
        if(getInt("Notification", 0) == 1)
        {
        	chkbx2.setChecked(true);
        }
        else
        {
        	chkbx2.setChecked(false);
        }
        
        //Date Button
        Button btnDate = (Button) findViewById(R.id.Button07);
        btnDate.setOnClickListener(new OnClickListener() 
        {
                public void onClick(View v) 
                {
                   // showDialog builds the dialog through onCreateDialog only the first time and
                   // reuses it later, so the pickers start at the date and time of the first
                   // opening.
                   showDialog(DATE_DIALOG_ID);     
                }
        });
        
        //Time Button
        Button btnTime = (Button) findViewById(R.id.Button08);
        btnTime.setOnClickListener(new OnClickListener() 
        {
                public void onClick(View v) 
                {
                   showDialog(TIME_DIALOG_ID);     
                }
        });
        
      //Pick Contact Button
        ImageButton btnContacts = (ImageButton) findViewById(R.id.ImageButton01);
        btnContacts.setOnClickListener(new OnClickListener() 
        {
                public void onClick(View v) 
                {
                   pickContact();     
                }
        });
        
        
        // With Save fields checked, the number stored by Back is shown again.
        ((EditText) findViewById(R.id.EditText02)).setText(prefs.getBoolean("savefields", false)
        		? getStringFromPrefs("savedNumber", "") : "");
        
        // Main action: reads the fields, prompts for the current time if none was picked, then
        // fakes now or after the chosen delay and saves the checkbox states.
        final Button button = (Button) findViewById(R.id.Button01);
        button.setOnClickListener(new OnClickListener() 
        {
                public void onClick(View v) 
                {
                		// Anything thrown in the handler is caught here with no message. Steps
                		// after the failing one, including the checkbox saves at the end, then do
                		// not run.
                		try{
                			
                			
                			final EditText txtNumber = (EditText) findViewById(R.id.EditText02);
                			final EditText txtMessage = (EditText) findViewById(R.id.EditText06);
                			
                			final Spinner sp = (Spinner) findViewById(R.id.spinner01); 
                			final Spinner sp2 = (Spinner) findViewById(R.id.spinner02); 
                            
                            //Steinzeit anfang
                            
                            if(date_selected == null || time_selected == null)
                            {
                                    // On "yes" this path uses the current date and time and fakes
                                    // at once, ignoring the delay spinner. It then saves the
                                    // checkbox states and clears the fields if that option is on.
                                    // "No" does nothing.
                                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                    switch (which){
                                                    case DialogInterface.BUTTON_POSITIVE:
                                                    	
                                                     	// These patterns join into the "dd.MM.yyyy HH:mm:ss"
                                                     	// pattern getLongFromDate expects; a time of
                                                     	// 14:07:09 formats as "14:07:09".
                                                     	SimpleDateFormat currentDateString = new SimpleDateFormat("dd.MM.yyyy");
                                                    	SimpleDateFormat currentTimeString = new SimpleDateFormat("HH:mm:ss");
                                                    	Date now = new Date();
                                                    	String strDate = currentDateString.format( now );
                                                    	String strTime = currentTimeString.format( now );
                                                    	
                                                    	// Stored in the fields, so later presses reuse this
                                                    	// moment without asking again.
                                                    	date_selected = strDate;
                                                    	time_selected = strTime;
                                                    	
                                                    	// The static fields are set, since fakeSMS reads them for the
                                                    	// notification.
                                                    	phoneNumer = txtNumber.getText().toString();
                                                    	textMessage = txtMessage.getText().toString();
                                                       
                                                    	long dateStringAsLong = getLongFromDate(date_selected + " " + time_selected);
                                                    	backToString = "" + dateStringAsLong;
                                                    	
                                                    	int selectedItem = sp.getSelectedItemPosition();
                                                    	// Position 0 gives type 1, which the platform's SMS
                                                    	// columns define as a received message. Position 1
                                                    	// gives 2, a sent message.
                                                    	selectedItemFakeSMS = selectedItem + 1;
                                                    	
                                                    	final CheckBox chkbx = (CheckBox) findViewById(R.id.CheckBox01);
                                                    	final CheckBox chkbx2 = (CheckBox) findViewById(R.id.CheckBox02);
                                                    	
                                                    	fakeSMS(phoneNumer, backToString, selectedItemFakeSMS, textMessage);
                                                    	
                                                		if(chkbx.isChecked())
                                                		{
                                                			saveInt("Read", 1);
                                                		}
                                                		else
                                                		{
                                                			saveInt("Read", 0);
                                                		}
                                                		
                                                		if(chkbx2.isChecked())
                                                		{
                                                			saveInt("Notification", 1);
                                                		}
                                                		else
                                                		{
                                                			saveInt("Notification", 0);
                                                		}
                                                		
                                                		// When "clearfields" is on, both inputs are emptied
                                                		// after the fake so the next message starts blank.
                                                		Boolean clearFields = prefs.getBoolean( "clearfields", false );
                                                		if(clearFields)
                                                		{
                                                			txtNumber.setText("");
                                                			txtMessage.setText("");
                                                		}
                                                      	
                                                          break;
                                                            
                                                    case DialogInterface.BUTTON_NEGATIVE:
                                                            break;
                                                    }
                                            }
                                    };
                                    // myContext is used because "this" inside the click listener
                                    // is not a Context.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
                                    builder.setMessage(R.string.nodatetime).setPositiveButton(android.R.string.yes, dialogClickListener)
                                                    .setNegativeButton(android.R.string.no, dialogClickListener).show();
                            }

                            //Steinzeit ende
                            	
                            	phoneNumer = txtNumber.getText().toString();
                            	textMessage = txtMessage.getText().toString();
                               
                            	// For example, a date_selected of "05.03." plus the year and a
                            	// time_selected of "14:30:00" are joined with one space and parsed
                            	// to epoch milliseconds.
                            	long dateStringAsLong = getLongFromDate(date_selected + " " + time_selected);
                            	// Locals are declared final so the timer classes below can capture
                            	// them. They hide the static fields of the same names.
                            	final String backToString = "" + dateStringAsLong;
                            	
                            	int selectedItem = sp.getSelectedItemPosition();
                            	final int selectedItemFakeSMS = selectedItem + 1;
                            	// The delay index decides which case of the switch runs.
                            	wieLangeWarten = sp2.getSelectedItemPosition();
                            	
                            	Log.e("SMSFaker", ""+wieLangeWarten);
                            	
                            	// Each case k from 1 to 8 differs only in the countdown length.
                            	// Indexes outside 0 to 8 fake nothing.
                            	switch (wieLangeWarten) {
                                case 0:
                                {
                                        fakeSMS(phoneNumer, backToString, selectedItemFakeSMS, textMessage);
                                }
                                break;
                                case 1:
                                {
                                	// The button stays unclickable during the countdown, so a
                                	// second press cannot start another timer.
                                	button.setClickable(false);
                                	
                                        // 10 000 ms total with a tick every 1000 ms. Each tick
                                        // shows the remaining whole seconds; 9500 ms left shows 9.
                                        new CountDownTimer(10000, 1000) {
                                        	
                                            public void onTick(long millisUntilFinished) {
                                                    button.setText(getString(R.string.str_1) + " " + millisUntilFinished / 1000 + " " + getString(R.string.str_2));
                                            }
                                            
                                            public void onFinish() {
                                                    // phoneNumer and textMessage are fields, so their
                                                    // values at the end of the countdown are used.
                                                    // backToString and selectedItemFakeSMS are the
                                                    // values captured at the press.
                                                    fakeSMS(phoneNumer, backToString, selectedItemFakeSMS, textMessage);
                                                    // The label is reset to a literal text, not to a
                                                    // string resource.
                                                    button.setText("Fake SMS!");
                                                    button.setClickable(true);
                                            }
                                        }.start();
                                }
                                break;
                                case 2:
                                {
                                	button.setClickable(false);
                                	
                                        // 30 000 ms, that is 30 seconds.
                                        new CountDownTimer(30000, 1000) {
                                        	
                                            public void onTick(long millisUntilFinished) {
                                                    button.setText(getString(R.string.str_1) + " " + millisUntilFinished / 1000 + " " + getString(R.string.str_2));
                                            }
                                            
                                            public void onFinish() {
                                                    fakeSMS(phoneNumer, backToString, selectedItemFakeSMS, textMessage);
                                                    button.setText("Fake SMS!");
                                                    button.setClickable(true);

                                            }
                                        }.start();
                                }
                                break;
                                case 3:
                                {
                                	button.setClickable(false);
                                	
                                        // 60 000 ms, one minute.
                                        new CountDownTimer(60000, 1000) {
                                        	
                                            public void onTick(long millisUntilFinished) {
                                                    button.setText(getString(R.string.str_1) + " " + millisUntilFinished / 1000 + " " + getString(R.string.str_2));
                                            }
                                            
                                            public void onFinish() {
                                                    fakeSMS(phoneNumer, backToString, selectedItemFakeSMS, textMessage);
                                                    button.setText("Fake SMS!");
                                                    button.setClickable(true);

                                            }
                                        }.start();
                                }
                                break;
                                case 4:
                                {
                                	button.setClickable(false);
                                	
                                        // 120 000 ms, two minutes.
                                        new CountDownTimer(120000, 1000) {
                                        	
                                            public void onTick(long millisUntilFinished) {
                                                    button.setText(getString(R.string.str_1) + " " + millisUntilFinished / 1000 + " " + getString(R.string.str_2));
                                            }
                                            
                                            public void onFinish() {
                                                    fakeSMS(phoneNumer, backToString, selectedItemFakeSMS, textMessage);
                                                    button.setText("Fake SMS!");
                                                    button.setClickable(true);

                                            }
                                        }.start();
                                }
                                break;
                                case 5:
                                {
                                	button.setClickable(false);
                                	
                                        // 300 000 ms, five minutes.
                                        new CountDownTimer(300000, 1000) {
                                        	
                                            public void onTick(long millisUntilFinished) {
                                                    button.setText(getString(R.string.str_1) + " " + millisUntilFinished / 1000 + " " + getString(R.string.str_2));
                                            }
                                            
                                            public void onFinish() {
                                                    fakeSMS(phoneNumer, backToString, selectedItemFakeSMS, textMessage);
                                                    button.setText("Fake SMS!");
                                                    button.setClickable(true);

                                            }
                                        }.start();
                                }
                                break;
                                case 6:
                                {
                                	button.setClickable(false);
                                	
                                        // 600 000 ms, ten minutes.
                                        new CountDownTimer(600000, 1000) {
                                        	
                                            public void onTick(long millisUntilFinished) {
                                                    button.setText(getString(R.string.str_1) + " " + millisUntilFinished / 1000 + " " + getString(R.string.str_2));
                                            }
                                            
                                            public void onFinish() {
                                                    fakeSMS(phoneNumer, backToString, selectedItemFakeSMS, textMessage);
                                                    button.setText("Fake SMS!");
                                                    button.setClickable(true);

                                            }
                                        }.start();
                                }
                                break;
                                case 7:
                                {
                                	button.setClickable(false);
                                	
                                        // 1 800 000 ms, thirty minutes.
                                        new CountDownTimer(1800000, 1000) {
                                        	
                                            public void onTick(long millisUntilFinished) {
                                                    button.setText(getString(R.string.str_1) + " " + millisUntilFinished / 1000 + " " + getString(R.string.str_2));
                                            }
                                            
                                            public void onFinish() {
                                                    fakeSMS(phoneNumer, backToString, selectedItemFakeSMS, textMessage);
                                                    button.setText("Fake SMS!");
                                                    button.setClickable(true);

                                            }
                                        }.start();
                                }
                                break;
                                case 8:
                                {
                                	button.setClickable(false);
                                	
                                        // 3 600 000 ms, one hour.
                                        new CountDownTimer(3600000, 1000) {
                                        	
                                            public void onTick(long millisUntilFinished) {
                                                    button.setText(getString(R.string.str_1) + " " + millisUntilFinished / 1000 + " " + getString(R.string.str_2));
                                            }
                                            
                                            public void onFinish() {
                                                    fakeSMS(phoneNumer, backToString, selectedItemFakeSMS, textMessage);
                                                    button.setText("Fake SMS!");
                                                    button.setClickable(true);
                                            }
                                        }.start();
                                }
                                break;
                                
                                default:
                                        break;
                            }
                            
                            // The states are saved on every press so that onCreate restores them
                            // on the next launch. They are saved at the press, not when a delayed
                            // fake runs.
                            CheckBox chkbx = (CheckBox) findViewById(R.id.CheckBox01);
                            
                            if(chkbx.isChecked())
                            {
                            	saveInt("Read", 1);
                            }
                            else
                            {
                            	saveInt("Read", 0);
                            }
                            
                            if(chkbx2.isChecked())
                            {
                            	saveInt("Notification", 1);
                            }
                            else
                            {
                            	saveInt("Notification", 0);
                            }
                            
                		}
                		
                		catch(Throwable e)
                        {
                        	
                        }

                        
                }
        });                     
    }
    
    
    /**
     * Saving previousDefaultSmsApp matters because after a switch defaultSmsApp names this app.
     * Without it, a recreated activity would hand the role back to itself.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("previousDefaultSmsApp", previousDefaultSmsApp);
    }

    /**
     * Toggles the SMS role on KitKat and later. If this app is not the default it asks to become
     * it; otherwise it asks to give the role to previousDefaultSmsApp. Each request opens the
     * system's confirmation screen, and startActivity returns without waiting for the user's
     * answer.
     */
    @SuppressLint("NewApi")
	private void checkDefaultSMSApp(){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
        	
				// Re-read on each call, because the user may have declined or changed the role
				// since the last check.
				defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(myContext);
		        
		        String myPackageName = getPackageName();
		        
		        Log.e("SMS Faker", "myPackageName=" + myPackageName);
				Log.e("SMS Faker", "defaultSmsApp=" + defaultSmsApp);
				Log.e("SMS Faker", "previousDefaultSmsApp=" + previousDefaultSmsApp);
				
				if (!myPackageName.equals(defaultSmsApp)) {
	                    //App is not default.
	                    //Ask to become the default SMS app
	                    Intent intent =
	                            new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
	                    intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, myPackageName);
	                    startActivity(intent);
	            } else {
	                    //App is already default.
	                    //Hand the default back to the previous SMS app
	                    Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
	                    intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, previousDefaultSmsApp);
	                    startActivity(intent);
	            }
			} 
		}
    	

    /** 
     * Take care of popup menu. 
     */  
    @Override 
    public boolean onCreateOptionsMenu( Menu menu ) 
    { 
		// Only the preferences item is added, at order 2.
		menu.add(0, MENU_ABOUT, 2, R.string.preferences).setIcon(android.R.drawable.ic_menu_preferences);
		return super.onCreateOptionsMenu(menu); 
    } 

    
    /**  
     * Handles item selections 
     */  
    @Override 
    public boolean onOptionsItemSelected( MenuItem item )  
    { 
		// Returns true for every item, including ids it does not handle.
		switch ( item.getItemId() )  
		{ 
			case MENU_SHORTTEXTS: 
			Intent myIntent = new Intent(this, QuickTexts.class);
			// Request code 0 is not PICK_CONTACT_REQUEST, so onActivityResult ignores whatever
			// these activities return.
			startActivityForResult(myIntent, 0);
			break;

			case MENU_ABOUT:
			Intent myIntents = new Intent(this, Settings.class);
			startActivityForResult(myIntents, 0);
			break; 

			default:
			break;
            } 
       return true; 
    }
 
    
    /**
     * Writes to the default SharedPreferences and commits synchronously.
     */
    private void saveInt(String keyName, int value){
	      SharedPreferences app_preferences = PreferenceManager.getDefaultSharedPreferences(this);
	      SharedPreferences.Editor pref_editor = app_preferences.edit();
	      pref_editor.putInt(keyName, value);
	      pref_editor.commit();
	   }
    
    /**
     * The second argument is the default returned when the key has never been saved.
     */
    private int getInt(String keyName, int value){
	      SharedPreferences app_preferences = PreferenceManager.getDefaultSharedPreferences(this);

	      return app_preferences.getInt(keyName, value);
	   }
    
    private void saveString(String keyName, String value){
	      SharedPreferences app_preferences = PreferenceManager.getDefaultSharedPreferences(this);
	      SharedPreferences.Editor pref_editor = app_preferences.edit();
	      pref_editor.putString(keyName, value);
	      pref_editor.commit();
	   }
    
    /**
     * Same store as saveString. The second argument is returned when the key is absent.
     */
    private String getStringFromPrefs(String keyName, String value){
	      SharedPreferences app_preferences = PreferenceManager.getDefaultSharedPreferences(this);

	      return app_preferences.getString(keyName, value);
	   }
    
    /**
     * Parses "dd.MM.yyyy HH:mm:ss" in the device's default time zone and returns epoch
     * milliseconds. If parsing fails, the stack trace is printed, d stays null and d.getTime()
     * throws a NullPointerException.
     */
    public long getLongFromDate(String datumUndZeit){
        Date d = null;

        SimpleDateFormat sdfToDate = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

        try {
                d = sdfToDate.parse(datumUndZeit);
        } catch (ParseException e) {
                e.printStackTrace();
        }
        return d.getTime();
}


    /**
     * Looks the number up through the phone filter URI and returns true when at least one row
     * matches. The number is URI-encoded first. An IllegalArgumentException from the query yields
     * false, and the cursor is closed in finally.
     */
    public boolean contactExists(Context context, String number) {
    // number is the phone number
    try {
        Uri lookupUri = Uri.withAppendedPath(
                ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI,
                Uri.encode(number));
        String[] mPhoneNumberProjection = {ContactsContract.PhoneLookup._ID, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME };
        Cursor cur = context.getContentResolver().query(lookupUri,mPhoneNumberProjection, null, null, null);
        try {
            if (cur.moveToFirst()) {
                return true;
            }
        } finally {
            if (cur != null)
                cur.close();
        }
    } catch (IllegalArgumentException e) {
    }
    return false;
}

/**
 * Shows one status-bar notification titled with the given number or name and showing the message
 * text. It always uses id 1, so a new one replaces the previous one.
 */
public void makeNotification(String nummer, String nachricht){
	
	int icon = R.drawable.sms;        // icon from resources
	// For example, number "555" and message "hi" give the ticker "555: hi".
	CharSequence tickerText = nummer + ": " + nachricht;              // ticker-text
	long when = System.currentTimeMillis();         // notification time
	CharSequence contentTitle = nummer;  // message title
	CharSequence contentText = nachricht;      // message text
	

	Intent notificationIntent = new Intent();
	PendingIntent contentIntent = PendingIntent.getActivity(SMSFaker.this, 0, notificationIntent, 0);

	// the next two lines initialize the Notification, using the configurations above
	Notification notification = new Notification(icon, tickerText, when);
	notification.setLatestEventInfo(this, contentTitle, contentText, contentIntent);
	
	// The pattern alternates off and on times in milliseconds: wait 0, vibrate 300, pause 200,
	// vibrate 300, pause 200.
	long[] vibratePattern = new long[5];
	vibratePattern[0] = 0;
	vibratePattern[1] = 300;
	vibratePattern[2] = 200;
	vibratePattern[3] = 300;
	vibratePattern[4] = 200;

	notification.vibrate = vibratePattern;
	notification.ledARGB = Color.GREEN;
	notification.ledOnMS = 300; //0.3 seconds
	notification.ledOffMS = 5000; //5 seconds
	// FLAG_SHOW_LIGHTS makes the LED colour and timing above take effect, and FLAG_AUTO_CANCEL
	// removes the notification when it is tapped.
	notification.flags += Notification.FLAG_SHOW_LIGHTS;

	notification.flags += Notification.FLAG_AUTO_CANCEL;

	String ns = Context.NOTIFICATION_SERVICE;
    NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);

	// Fixed id 1 is the id that replaces any earlier fake notification.
	mNotificationManager.notify(1, notification);
}

/**
 * Inserts one row into the SMS inbox provider from the arguments, and then shows the notification
 * if its box is checked. The notification text comes from the phoneNumer and textMessage fields,
 * not from the arguments. On KitKat and later it then asks to return the SMS role, and finally it
 * shows a toast.
 */
@SuppressLint({ "InlinedApi", "NewApi" })
public void fakeSMS(String number, String dateAsLong, int type, String textBody){

    CheckBox chkbx = (CheckBox) findViewById(R.id.CheckBox01);
    // The read flag comes from the checkbox when the insert runs, so for a delayed fake it
    // reflects the state at the end of the countdown.
    int gelesen = 0;
    if(chkbx.isChecked()){
    	gelesen = 1;
    }
    else{
    	gelesen = 0;		
    }

    // No delivery status is recorded for the message.
    int status = Telephony.Sms.STATUS_NONE;
	
	ContentValues values = new ContentValues();
	
	values.put("address", number);
	values.put("date", dateAsLong);
	values.put("read", gelesen);
	values.put("status", status);
	values.put("type", type);
	values.put("body", textBody);
	
	ContentResolver cr = getContentResolver();
	
	// On KitKat and later the provider accepts this write only from the default SMS app, which is
	// why the role is requested beforehand.
	cr.insert(Uri.parse("content://sms/inbox"), values);

	
	CheckBox chkbx2 = (CheckBox) findViewById(R.id.CheckBox02);
  	if(chkbx2.isChecked())
  	{
  		// When the number is in the contacts, the title is the last picked contact's name, or
  		// "Anonymous" if none was picked. Otherwise it is the number. nameOfContact comes from the
  		// picker, not from this lookup.
  		if(contactExists(myContext, phoneNumer))
  		{
  			if(nameOfContact == null || nameOfContact.equals(""))
  			{
  				makeNotification("Anonymous", textMessage);
  			}
  			else
  			{
  				makeNotification(nameOfContact, textMessage);
  			}
  		}
  		else
  		{
  			makeNotification(phoneNumer, textMessage);
  		}
  	}
  	
    // Each fake asks to hand the role back, so the next press needs a new role request.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
    	checkDefaultSMSApp();
    } 

	makeToast("SMS Faked!");
		                           
}

/**
 * Shows the message as a long toast from myContext.
 */
public void makeToast(String message){
        Toast msg = Toast.makeText(myContext, message, Toast.LENGTH_LONG);
        msg.show();
}


  
  /**
   * Both pickers open at the current date and time, and the time picker uses 24-hour mode. An
   * unknown id returns null.
   */
  @Override
  protected Dialog onCreateDialog(int id) {
          Calendar c = Calendar.getInstance();
          int cyear = c.get(Calendar.YEAR);
          // Calendar months start at 0, which is also what DatePickerDialog expects, so no
          // adjustment is made here.
          int cmonth = c.get(Calendar.MONTH);
          int cday = c.get(Calendar.DAY_OF_MONTH);

          int hours = c.get(Calendar.HOUR_OF_DAY);
          int minutes = c.get(Calendar.MINUTE);
          switch (id) {
          
          case DATE_DIALOG_ID:
                  return new DatePickerDialog(this, mDateSetListener, cyear,
                                  cmonth, cday);
          case TIME_DIALOG_ID:
                  return new TimePickerDialog(this, mTimeSetListener, hours, minutes,
                                  true);
                                
          }
          return null;
  }
  
  
  /**
   * Builds date_selected as "dd.MM.yyyy". monthOfYear starts at 0, so one is added. For example,
   * day 5 with month index 2 gives "05.03." followed by the year.
   */
  private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
          public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {
                  
                  
                  String myDay = String.valueOf(dayOfMonth);                           
                  String myMonth = String.valueOf(monthOfYear+1); 
                  String myYear = String.valueOf(year);             
                  
                  // Padding to two digits keeps the text matching the dd and MM fields of the
                  // parse pattern.
                  if(myDay.length() == 1)
                          {
                                          myDay = "0" + myDay;
                          }
                  
                  if(myMonth.length() == 1)
                  {
                                  myMonth = "0" + myMonth;
                  }               
                  
                  date_selected = myDay + "." + myMonth + "." + myYear;
          }
  };
  
  private TimePickerDialog.OnTimeSetListener mTimeSetListener =
          new TimePickerDialog.OnTimeSetListener() {

              // Builds time_selected as "HH:mm:ss", with seconds always ":00". For example, 9:05
              // gives "09:05:00".
              public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                   
                  
                  String myHour = String.valueOf(hourOfDay);                           
                  String myMinute = String.valueOf(minute); 
                  
                  
                  if(myHour.length() == 1)
                  {
                                  myHour = "0" + myHour;
                  }
                  
                  if(myMinute.length() == 1)
                  {
                                  myMinute = "0" + myMinute;
                  }               

                  time_selected = myHour + ":" + myMinute + ":00";
         
              }
          };
          
          
          
//CONTACTS
          
          protected void pickContact() {
              // The picker intent comes from ContactAccessor. If no app can handle it, a toast is
              // shown instead.
              try {
                  startActivityForResult(mContactAccessor.getPickContactIntent(),
                          PICK_CONTACT_REQUEST);
              } catch (ActivityNotFoundException ex) {
                	Toast.makeText(myContext, "This function is not supported on your device!", Toast.LENGTH_LONG).show();
              }
          }

          @Override
          protected void onActivityResult(int requestCode, int resultCode, Intent data) {
              // Only the contact picker's result is handled, and only when the user actually
              // picked a contact.
              if (requestCode == PICK_CONTACT_REQUEST) {
                  if (resultCode == RESULT_OK) {
                      loadContactInfo(data.getData());
                  }
              }
          }

          /**
           * The contact is loaded on a background thread, and bindView runs on the main thread
           * afterwards, because only that thread may touch the views.
           */
          private void loadContactInfo(Uri contactUri) {
              AsyncTask<Uri, Void, ContactInfo> task = new AsyncTask<Uri, Void, ContactInfo>() {

                  @Override
                  protected ContactInfo doInBackground(Uri... uris) {
                      return mContactAccessor.loadContact(getContentResolver(), uris[0]);
                  }

                  @Override
                  protected void onPostExecute(ContactInfo result) {
                      bindView(result);
                  }
              };
              task.execute(contactUri);
          }

          /**
           * Copies the picked contact's name and phone number into the form. Any exception, for
           * example from a null result, is ignored. The name is set first, so it can change even
           * when setting the number fails.
           */
          protected void bindView(ContactInfo contactInfo) {
          	
          	final EditText txtNumber = (EditText) findViewById(R.id.EditText02);
          	
          	try
          	{
          	    nameOfContact = contactInfo.getDisplayName();
          		txtNumber.setText(contactInfo.getPhoneNumber());
          	}
          	
          	catch(Exception e)
          	{
          		
          	}
          	
          	
              
          }
          
          
          

          /**
           * Either answer stores "plsdonate4" as 1; "yes" also opens the store page through
           * openMarket. Dismissing the dialog without a button stores nothing.
           */
          public void pleaseDonate()
          {
          	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                          switch (which){
                          case DialogInterface.BUTTON_POSITIVE:
                          	
                          	saveInt("plsdonate4", 1);
                          	openMarket("com.gallaza.smsfaker.donation");

                                break;

                          case DialogInterface.BUTTON_NEGATIVE:
                          	saveInt("plsdonate4", 1);

                                  break;
                          }
                  }
          };

          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setMessage(getString(R.string.plsdonatedlg)).setPositiveButton(R.string.yepdonate, dialogClickListener)
                    .setNegativeButton(R.string.nopedonate, dialogClickListener).show();
          }
          
          /**
           * Only the OK button stores "donated" as 1; closing the dialog any other way stores
           * nothing.
           */
          public void thankYouForDonating()
          {
          	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                          switch (which){
                          case DialogInterface.BUTTON_POSITIVE:
                          	saveInt("donated", 1);

                                break;
                                
                          }
                  }
          };

          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setMessage(getString(R.string.thxdonatedlg)).setPositiveButton(android.R.string.ok, dialogClickListener)
                    .show();
          }
          
          public void openMarket(String packageName){
        	    try{
        	        Intent intent = new Intent(Intent.ACTION_VIEW); 
        	        intent.setData(Uri.parse("market://details?id="+packageName));
        	        startActivity(intent);
        	    }
        	    catch (ActivityNotFoundException e){
        	    	makeToast("Market not available in Emulator!");
        	    }
        	}
          
          @Override
          public boolean onKeyDown( int keyCode, KeyEvent event )
          {
            // Back stores the last faked number before finishing and consumes the key. A null
            // phoneNumer clears the saved value, since the preferences editor treats null as
            // removal.
            if ( keyCode == KeyEvent.KEYCODE_BACK )
            {
            	saveString("savedNumber", phoneNumer);
              finish();
              return true;
            }
                
            return super.onKeyDown( keyCode, event );
          }

          
          
          
          //Google Analytics
          
  		@Override
  		public void onStart() {
  			// Analytics start and stop are paired with onStart and onStop so that each visible
  			// period of the activity is tracked.
  			super.onStart();
  			EasyTracker.getInstance(this).activityStart(this);
  		}

  		@Override
  		public void onStop() {
  			super.onStop();
  			EasyTracker.getInstance(this).activityStop(this);
  		}		
}
