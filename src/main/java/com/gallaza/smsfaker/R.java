package com.gallaza.smsfaker;

public final class R {
	public static final class array {
		public static final int android_versions=0x7f090000;
		public static final int array_sent=0x7f090001;
		public static final int array_when=0x7f090002;
	}
	public static final class attr {
		/**  *<p> ** <table> <tr> <th>description</th> <td>A {@link com.google.android.gms.ads.AdSize} for the ad.</td> </tr> ** <tr> <th>constant</th> <td>0</td><td>Size 320x50 standard phone ad.</td> </tr> <tr> <th>constant</th> <td>1</td><td>Size 300x50 mobile leaderboard ad.</td> </tr> <tr> <th>constant</th> <td>2</td><td>Size 320x100 large mobile banner ad.</td> </tr> <tr> <th>constant</th> <td>3</td><td>Size 300x250 IAB medium rectangle ad.</td> </tr> <tr> <th>constant</th> <td>4</td><td>Size 468x60 IAB full-size banner ad.</td> </tr> <tr> <th>constant</th> <td>5</td><td>Size 728x90 IAB leaderboard ad.</td> </tr> <tr> <th>constant</th> <td>6</td><td>The screen's width in dp (Smart Banner).</td> </tr> <tr> <th>constant</th> <td>7</td><td>The screen's width in dp (Interactive Media Ads).</td> </tr> </table> *</p> 		*/
		public static final int adSize=0x7f010000;
		/**  *<p> ** <table> <tr> <th>description</th> <td>A non-empty string of your ad unit ID from the DoubleClick for Publishers website.</td> </tr> </table> *</p> 		*/
		public static final int adUnitId=0x7f010001;
		/**  *<p> ** <table> <tr> <th>description</th> <td>Indicates the type of map to display.</td> </tr> ** <tr> <th>constant</th> <td>0</td><td>No map will be rendered, however a surface will be created.</td> </tr> <tr> <th>constant</th> <td>1</td><td>Basic map with roads, railways, municipal areas, hospitals, etc. Geographical features like mountains, rivers, etc. are marked.</td> </tr> <tr> <th>constant</th> <td>2</td><td>Satellite imagery of the area with no labeling of roads, boundaries, etc.</td> </tr> <tr> <th>constant</th> <td>3</td><td>Map with topographic data that includes different colors, shadings, and shapes to illustrate geographical features like mountains, deserts, plains, etc.</td> </tr> <tr> <th>constant</th> <td>4</td><td>Satellite imagery of an area along with a map layer that includes roads, names of places and other labels.</td> </tr> </table> *</p> 		*/
		public static final int mapType=0x7f010002;
		/**  *<p> ** <table> <tr> <th>description</th> <td>Sets the orientation of the camera to east, from 0° (due north) to 360°.</td> </tr> </table> *</p> 		*/
		public static final int cameraBearing=0x7f010003;
		/**  *<p> ** <table> <tr> <th>description</th> <td>Sets the latitude of the camera target.</td> </tr> </table> *</p> 		*/
		public static final int cameraTargetLat=0x7f010004;
		/**  *<p> ** <table> <tr> <th>description</th> <td>Sets the longitude of the camera target.</td> </tr> </table> *</p> 		*/
		public static final int cameraTargetLng=0x7f010005;
		/**  *<p> ** <table> <tr> <th>description</th> <td>Sets the angle, in degrees, of the camera from the nadir.</td> </tr> </table> *</p> 		*/
		public static final int cameraTilt=0x7f010006;
		/**  *<p> ** <table> <tr> <th>description</th> <td>Sets the zoom level of the camera.</td> </tr> </table> *</p> 		*/
		public static final int cameraZoom=0x7f010007;
		/**  *<p> ** <table> <tr> <th>description</th> <td>Sets whether the compass will be used if available.</td> </tr> <tr> <th>constant</th> <td>false</td><td>Compass will not be used</td> </tr> <tr> <th>constant</th> <td>true</td><td>Compass will be used if available.</td> </tr> </table> *</p> 		*/
		public static final int uiCompass=0x7f010008;
		/**  *<p> ** <table> <tr> <th>description</th> <td>Sets the preference for rotation gestures.</td> </tr> <tr> <th>constant</th> <td>false</td><td>Rotation will not be used.</td> </tr> <tr> <th>constant</th> <td>true</td><td>Rotation will be used.</td> </tr> </table> *</p> 		*/
		public static final int uiRotateGestures=0x7f010009;
		/**  *<p> ** <table> <tr> <th>description</th> <td>Sets the preference for scroll gestures.</td> </tr> <tr> <th>constant</th> <td>false</td><td>Scrolling will not be used.</td> </tr> <tr> <th>constant</th> <td>true</td><td>Scrolling will be used.</td> </tr> </table> *</p> 		*/
		public static final int uiScrollGestures=0x7f01000a;
		/**  *<p> ** <table> <tr> <th>description</th> <td>Sets the preference for tilt gestures.</td> </tr> <tr> <th>constant</th> <td>false</td><td>Tilt gestures will not be used.</td> </tr> <tr> <th>constant</th> <td>true</td><td>Tilt gestures will be used.</td> </tr> </table> *</p> 		*/
		public static final int uiTiltGestures=0x7f01000b;
		/**  *<p> ** <table> <tr> <th>description</th> <td>Sets the preference for whether zoom controls are enabled.</td> </tr> <tr> <th>constant</th> <td>false</td><td>Zoom controls will not be used.</td> </tr> <tr> <th>constant</th> <td>true</td><td>Zoom controls will be used.</td> </tr> </table> *</p> 		*/
		public static final int uiZoomControls=0x7f01000c;
		/**  *<p> ** <table> <tr> <th>description</th> <td>Sets the preference for zoom gestures.</td> </tr> <tr> <th>constant</th> <td>false</td><td>Zooming gestures will not be used.</td> </tr> <tr> <th>constant</th> <td>true</td><td>Zooming gestures will be used.</td> </tr> </table> *</p> 		*/
		public static final int uiZoomGestures=0x7f01000d;
		/**  *<p> ** <table> <tr> <th>description</th> <td>Sets whether the map will add this fragment to the view lifecycle.</td> </tr> <tr> <th>constant</th> <td>false</td> <td> The map is bound to the lifecycle of the parent activity or parent fragment. This leads to certain optimizations, particularly with regards to offscreen fragments. For most apps, these optimizations are acceptable. </td> </tr> <tr> <th>constant</th> <td>true</td> <td> The map is bound to the Fragment's view lifecycle. This guarantees that any MapFragment child of a ViewPager or similar implementation will work as expected. However, in some cases this may result in extra map initialization operations on older devices and thus should be avoided when possible. </td> </tr> </table> *</p> 		*/
		public static final int useViewLifecycle=0x7f01000e;
		/**  *<p> ** <table> <tr> <th>description</th> <td>Sets whether the map will be composited on top of the parent activity or fragment.</td> </tr> <tr> <th>constant</th> <td>true</td> <td> Drawing the map is deferred in time (the map will be drawn within a fraction of a frame, usually imperceptible), performed out of order with respect to other views in the hierarchy, and views placed on top of the map will by default appear on top (disregarding the Z axis value of an implementation of View). This is how SurfaceView behaves. </td> </tr> <tr> <th>constant</th> <td>false</td> <td> Drawing the map is performed in-order in the view hierarchy. This is how TextureView behaves. </td> </tr> </table> *</p> 		*/
		public static final int zOrderOnTop=0x7f01000f;
	}
	public static final class bool {
		public static final int ga_reportUncaughtExceptions=0x7f080001;
		public static final int ga_autoActivityTracking=0x7f080000;
	}
	public static final class color {
		public static final int common_signin_btn_dark_text_default=0x7f040000;
		public static final int common_signin_btn_dark_text_disabled=0x7f040002;
		public static final int common_signin_btn_dark_text_focused=0x7f040003;
		public static final int common_signin_btn_dark_text_pressed=0x7f040001;
		public static final int common_signin_btn_default_background=0x7f040008;
		public static final int common_signin_btn_light_text_default=0x7f040004;
		public static final int common_signin_btn_light_text_disabled=0x7f040006;
		public static final int common_signin_btn_light_text_focused=0x7f040007;
		public static final int common_signin_btn_light_text_pressed=0x7f040005;
		/**  Text colors for standard sign-in buttons.  		*/
		public static final int common_signin_btn_text_dark=0x7f04000a;
		public static final int common_signin_btn_text_light=0x7f04000b;
		public static final int common_action_bar_splitter=0x7f040009;
	}
	public static final class drawable {
		public static final int common_signin_btn_icon_dark=0x7f020000;
		public static final int common_signin_btn_icon_disabled_dark=0x7f020001;
		public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020002;
		public static final int common_signin_btn_icon_disabled_focus_light=0x7f020003;
		public static final int common_signin_btn_icon_disabled_light=0x7f020004;
		public static final int common_signin_btn_icon_focus_dark=0x7f020005;
		public static final int common_signin_btn_icon_focus_light=0x7f020006;
		public static final int common_signin_btn_icon_light=0x7f020007;
		public static final int common_signin_btn_icon_normal_dark=0x7f020008;
		public static final int common_signin_btn_icon_normal_light=0x7f020009;
		public static final int common_signin_btn_icon_pressed_dark=0x7f02000a;
		public static final int common_signin_btn_icon_pressed_light=0x7f02000b;
		public static final int common_signin_btn_text_dark=0x7f02000c;
		public static final int common_signin_btn_text_disabled_dark=0x7f02000d;
		public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000e;
		public static final int common_signin_btn_text_disabled_focus_light=0x7f02000f;
		public static final int common_signin_btn_text_disabled_light=0x7f020010;
		public static final int common_signin_btn_text_focus_dark=0x7f020011;
		public static final int common_signin_btn_text_focus_light=0x7f020012;
		public static final int common_signin_btn_text_light=0x7f020013;
		public static final int common_signin_btn_text_normal_dark=0x7f020014;
		public static final int common_signin_btn_text_normal_light=0x7f020015;
		public static final int common_signin_btn_text_pressed_dark=0x7f020016;
		public static final int common_signin_btn_text_pressed_light=0x7f020017;
		public static final int ic_menu_start_conversation=0x7f020018;
		public static final int ic_plusone_medium_off_client=0x7f020019;
		public static final int ic_plusone_small_off_client=0x7f02001a;
		public static final int ic_plusone_standard_off_client=0x7f02001b;
		public static final int ic_plusone_tall_off_client=0x7f02001c;
		public static final int icon=0x7f02001d;
		public static final int sms=0x7f02001e;
	}
	public static final class id {
		public static final int Button01=0x7f05001f;
		public static final int Button07=0x7f050015;
		public static final int Button08=0x7f050016;
		public static final int CheckBox01=0x7f05001c;
		public static final int CheckBox02=0x7f05001d;
		public static final int EditText02=0x7f05000e;
		public static final int EditText06=0x7f050012;
		public static final int ImageButton01=0x7f05000f;
		public static final int RelativeLayout01=0x7f050007;
		public static final int ScrollView01=0x7f050008;
		public static final int TableLayout01=0x7f05000b;
		public static final int TableRow06=0x7f050010;
		public static final int TableRow05=0x7f050013;
		public static final int TableRow04=0x7f05001a;
		public static final int TableRow01=0x7f05000c;
		public static final int TableRow03=0x7f050017;
		public static final int TextView01=0x7f050030;
		public static final int TextView03=0x7f050018;
		public static final int TextView02=0x7f05000d;
		public static final int TextView04=0x7f05001b;
		public static final int TextView05=0x7f050014;
		public static final int TextView06=0x7f050011;
		public static final int adView=0x7f050009;
		public static final int btnCancel=0x7f05002f;
		public static final int btnOk=0x7f05002e;
		public static final int edtText1=0x7f050023;
		public static final int edtText2=0x7f050026;
		public static final int edtText3=0x7f05002c;
		public static final int hybrid=0x7f050004;
		public static final int ll1=0x7f05000a;
		public static final int name_entry=0x7f050005;
		public static final int none=0x7f050000;
		public static final int normal=0x7f050001;
		public static final int number_entry=0x7f050006;
		public static final int satellite=0x7f050002;
		public static final int spinner01=0x7f050019;
		public static final int spinner02=0x7f05001e;
		public static final int spinner1=0x7f050029;
		public static final int tableLayout1=0x7f050020;
		public static final int tableRow1=0x7f050021;
		public static final int tableRow2=0x7f050024;
		public static final int tableRow3=0x7f050027;
		public static final int tableRow4=0x7f05002a;
		public static final int tableRow5=0x7f05002d;
		public static final int terrain=0x7f050003;
		public static final int textView1=0x7f050022;
		public static final int textView2=0x7f050025;
		public static final int textView3=0x7f050028;
		public static final int textView5=0x7f05002b;
	}
	public static final class integer {
		public static final int google_play_services_version=0x7f070000;
	}
	public static final class layout {
		public static final int list_example=0x7f030000;
		public static final int list_example_entry=0x7f030001;
		public static final int list_item=0x7f030002;
		public static final int main=0x7f030003;
		public static final int reportbug=0x7f030004;
		public static final int simpletodo=0x7f030005;
	}
	public static final class string {
		public static final int about=0x7f060030;
		public static final int android_version=0x7f06001d;
		public static final int app_about=0x7f06002e;
		public static final int app_caption=0x7f06001f;
		public static final int auth_client_needs_enabling_title=0x7f060015;
		public static final int auth_client_needs_installation_title=0x7f060016;
		public static final int auth_client_needs_update_title=0x7f060017;
		public static final int auth_client_play_services_err_notification_msg=0x7f060018;
		public static final int auth_client_requested_by_msg=0x7f060019;
		public static final int auth_client_using_bad_version_title=0x7f060014;
		public static final int catcherror=0x7f06002b;
		public static final int clearfields=0x7f060038;
		public static final int clearfields_desc=0x7f060039;
		public static final int common_google_play_services_enable_button=0x7f060006;
		public static final int common_google_play_services_enable_text=0x7f060005;
		public static final int common_google_play_services_enable_title=0x7f060004;
		public static final int common_google_play_services_install_button=0x7f060003;
		public static final int common_google_play_services_install_text_phone=0x7f060001;
		public static final int common_google_play_services_install_text_tablet=0x7f060002;
		public static final int common_google_play_services_install_title=0x7f060000;
		public static final int common_google_play_services_invalid_account_text=0x7f06000c;
		public static final int common_google_play_services_invalid_account_title=0x7f06000b;
		public static final int common_google_play_services_network_error_text=0x7f06000a;
		public static final int common_google_play_services_network_error_title=0x7f060009;
		public static final int common_google_play_services_unknown_issue=0x7f06000d;
		public static final int common_google_play_services_unsupported_date_text=0x7f060010;
		public static final int common_google_play_services_unsupported_text=0x7f06000f;
		public static final int common_google_play_services_unsupported_title=0x7f06000e;
		public static final int common_google_play_services_update_button=0x7f060011;
		public static final int common_google_play_services_update_text=0x7f060008;
		public static final int common_google_play_services_update_title=0x7f060007;
		public static final int common_signin_button_text=0x7f060012;
		public static final int common_signin_button_text_long=0x7f060013;
		public static final int contact=0x7f060032;
		public static final int date=0x7f060028;
		public static final int datetime=0x7f060024;
		public static final int description_of_bug=0x7f06001e;
		public static final int dev_mail=0x7f060020;
		public static final int donate=0x7f060035;
		public static final int fakewhen=0x7f06002a;
		public static final int ga_trackingId=0x7f06001a;
		public static final int hint=0x7f060023;
		public static final int message=0x7f060022;
		public static final int nodatetime=0x7f06002d;
		public static final int nopedonate=0x7f06003f;
		public static final int notification=0x7f060027;
		public static final int number=0x7f060021;
		public static final int plsdonate=0x7f060036;
		public static final int plsdonatedlg=0x7f06003d;
		public static final int preferences=0x7f060031;
		public static final int read=0x7f060025;
		public static final int reportbug=0x7f060033;
		public static final int reportbug_desc=0x7f060034;
		public static final int savefields=0x7f06003a;
		public static final int savefields_desc=0x7f06003b;
		public static final int shorttexts=0x7f06002f;
		public static final int str_1=0x7f060041;
		public static final int str_2=0x7f060042;
		public static final int success=0x7f06002c;
		public static final int thxdonate=0x7f060037;
		public static final int thxdonatedlg=0x7f060040;
		public static final int time=0x7f060029;
		public static final int type=0x7f060026;
		public static final int version=0x7f06003c;
		public static final int yepdonate=0x7f06003e;
		public static final int your_mail=0x7f06001c;
		public static final int your_name=0x7f06001b;
	}
	public static final class styleable {
		public static final int[] AdsAttrs={
			0x7f010000, 0x7f010001
		};
		public static final int AdsAttrs_adSize=0;
		public static final int AdsAttrs_adUnitId=1;
		public static final int[] MapAttrs={
			0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
			0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
			0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
			0x7f01000e, 0x7f01000f
		};
		public static final int MapAttrs_cameraBearing=1;
		public static final int MapAttrs_cameraTargetLat=2;
		public static final int MapAttrs_cameraTargetLng=3;
		public static final int MapAttrs_cameraTilt=4;
		public static final int MapAttrs_cameraZoom=5;
		public static final int MapAttrs_mapType=0;
		public static final int MapAttrs_uiCompass=6;
		public static final int MapAttrs_uiRotateGestures=7;
		public static final int MapAttrs_uiScrollGestures=8;
		public static final int MapAttrs_uiTiltGestures=9;
		public static final int MapAttrs_uiZoomControls=10;
		public static final int MapAttrs_uiZoomGestures=11;
		public static final int MapAttrs_useViewLifecycle=12;
		public static final int MapAttrs_zOrderOnTop=13;
	}
}
