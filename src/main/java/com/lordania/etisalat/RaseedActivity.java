/*
 * Shows a menu of balance services. Each button handler first logs its own method name as a Google
 * Analytics event. It then either opens another screen or asks for confirmation in a dialog. A
 * confirmed action either places a call to a star code ending in # through ACTION_CALL, or sends a
 * short SMS through the default SmsManager. Cancelling only closes the dialog. onStart and onStop
 * bracket the screen's analytics session, and onLoad sends a timing hit when it is called.
 */
package com.lordania.etisalat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.startapp.android.publish.StartAppSDK;

public class RaseedActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		
		ActionBar bar = getActionBar();
		bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#609933")));
		// setTitle replaces whatever label the action bar would otherwise show for this screen.
		bar.setTitle("خدمات الرصيد");

		setContentView(R.layout.activity_raseed);
	}
	
	/**
	 * Dial the balance inquiry code
	 */
	public void Estelaam(View v) 
	{
		// Every handler here takes a single View, the form an android:onClick handler needs; the
		// view itself is never read.
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		// An anonymous class declared inside a method reports that method as its enclosing one, so
		// this resolves to "Estelaam" without hard-coding it; renaming the method renames the
		// event label too.
		String MethodName = new Object(){}.getClass().getEnclosingMethod().getName();
		// The event has category ui_action, action button_press, the method name as label, and no
		// value.
		easyTracker.send(MapBuilder.createEvent("ui_action","button_press",MethodName,null).build());
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("تأكيد الطلب");
    	builder.setMessage("سيتم الاستعلام عن الرصيد - الخدمه مجانية...");
        builder.setPositiveButton(android.R.string.yes,  new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            	Intent CallIntent = new Intent(Intent.ACTION_CALL); 
            	// Uri.encode turns # into %23, giving tel:*555%23; a raw # would start the URI
            	// fragment and be cut from the number that is dialed.
            	String phNum = "tel:"+ "*555"+Uri.encode("#"); 
            	CallIntent.setData(Uri.parse(phNum));
            	// ACTION_CALL dials straight away with no dialer screen in between, so this yes
            	// button is the only step before the call is placed.
            	startActivity(CallIntent);
                dialog.dismiss();
            }
        });
        // Cancel only closes the dialog; nothing is dialed, and the analytics event has already
        // been sent either way.
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
         
        AlertDialog dialog = builder.create();
        dialog.show();
	}
	
	public void EstelaamControl(View v) 
	{
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		String MethodName = new Object(){}.getClass().getEnclosingMethod().getName();
		easyTracker.send(MapBuilder.createEvent("ui_action","button_press",MethodName,null).build());
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("تأكيد الطلب");
    	builder.setMessage("سيتم الاستعلام عن الرصيد لعملاء كنترول - تكلفة الخدمه 5 قروش...");
        builder.setPositiveButton(android.R.string.yes,  new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            	Intent CallIntent = new Intent(Intent.ACTION_CALL); 
            	// This follows the same scheme as Estelaam with a different code, giving
            	// tel:*888%23.
            	String phNum = "tel:"+ "*888"+Uri.encode("#"); 
            	CallIntent.setData(Uri.parse(phNum));
            	startActivity(CallIntent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
         
        AlertDialog dialog = builder.create();
        dialog.show();
	}
	
	//Activity : TransferActivity
	public void Tahweel(View v) 
	{
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		String MethodName = new Object(){}.getClass().getEnclosingMethod().getName();
		easyTracker.send(MapBuilder.createEvent("ui_action","button_press",MethodName,null).build());
		// The intent names TransferActivity explicitly; the application context only supplies the
		// package, and calling startActivity on this activity keeps the new screen in the same
		// task.
		Intent intent = new Intent(getApplicationContext(), TransferActivity.class);
		startActivity(intent);
	}
	
	//Activity : RechargeActivity
	public void Shahn(View v) 
	{
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		String MethodName = new Object(){}.getClass().getEnclosingMethod().getName();
		easyTracker.send(MapBuilder.createEvent("ui_action","button_press",MethodName,null).build());
		// This opens RechargeActivity in the same way that Tahweel opens TransferActivity.
		Intent intent = new Intent(getApplicationContext(), RechargeActivity.class);
		startActivity(intent);
	}
	
	public void RaseedMSG(View v) 
	{
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		String MethodName = new Object(){}.getClass().getEnclosingMethod().getName();
		easyTracker.send(MapBuilder.createEvent("ui_action","button_press",MethodName,null).build());
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("تأكيد العملية");
    	String MSGContent = "سيتم تفعيل رسالة الرصيد بعد كل مكالمة";
    	builder.setMessage(MSGContent);
        builder.setPositiveButton(android.R.string.yes,  new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                
                // RaseedMSG and RaseedMSGCancel send to the same recipient and differ only in the
                // body of the message.
                String phoneNo = "7310";
                // The body carries nothing, yet it must not be empty: the SMS API refuses an empty one.
                String sms = " ";
 
                try {
                    SmsManager smsManager = SmsManager.getDefault();
                    // With null sent and delivery intents, no result comes back, so the catch
                    // below only covers failures thrown while the message is handed over.
                    smsManager.sendTextMessage(phoneNo, null, sms, null, null);
               } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),
                    		"للاسف فشلت العملية :( ... من فضلح حاول مجددا مره اخري",
                            Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            	// This is reached after success or failure alike, so the dialog closes in both
            	// cases.
            	dialog.dismiss();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
         
        AlertDialog dialog = builder.create();
        dialog.show();
	}
	
	public void RaseedMSGCancel(View v) 
	{
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		String MethodName = new Object(){}.getClass().getEnclosingMethod().getName();
		easyTracker.send(MapBuilder.createEvent("ui_action","button_press",MethodName,null).build());
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("تأكيد العملية");
    	String MSGContent = "سيتم إلغاء رسالة الرصيد بعد كل مكالمة";
    	builder.setMessage(MSGContent);
        builder.setPositiveButton(android.R.string.yes,  new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                
                String phoneNo = "7310";
                // The body here is "1", where RaseedMSG sends a single space.
                String sms = "1";
 
                try {
                    SmsManager smsManager = SmsManager.getDefault();
                    smsManager.sendTextMessage(phoneNo, null, sms, null, null);
               } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),
                    		"للاسف فشلت العملية :( ... من فضلح حاول مجددا مره اخري",
                            Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            	dialog.dismiss();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
         
        AlertDialog dialog = builder.create();
        dialog.show();
	}
	
	/*
	 * Google Analytics
	 */
	@Override
	public void onStart() 
	{
	    super.onStart();
	    // activityStart here and activityStop in onStop must stay paired so that each visible
	    // period of the screen is counted as one analytics session.
	    EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() 
	{
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	}
	
	/**
	 * Sends a timing hit under category resources, with this class name as the timing name and
	 * loadTime as the interval in milliseconds.
	 */
	public void onLoad (long loadTime)
	{
		// Get the Tracker object 
		Tracker easyTracker =EasyTracker.getInstance(this); 
	 
		// Send the timing information
		easyTracker.send(MapBuilder.createTiming("resources",loadTime,
		                       "RaseedActivity",
		                        null)
		               .build());
	}
}
