/*
 * Lets the user enter a card number and, after a confirmation dialog, dials a star code with that
 * number embedded, through ACTION_CALL. The button handler logs its own name as an analytics event
 * before the dialog is shown. onStart and onStop bracket the analytics session, and onLoad sends a
 * timing hit.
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
import android.view.View;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.startapp.android.publish.StartAppSDK;

public class RechargeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		ActionBar bar = getActionBar();
		bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#609933")));
		bar.setTitle("شحن كارت");
		setContentView(R.layout.activity_recharge);
	}
	
	public void Recharge(View v) 
	{

		EasyTracker easyTracker = EasyTracker.getInstance(this);
		// This resolves to "Recharge" through the enclosing method of the anonymous class.
		String MethodName = new Object(){}.getClass().getEnclosingMethod().getName();
		easyTracker.send(MapBuilder.createEvent("ui_action","button_press",MethodName,null).build());
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("تأكيد الطلب");
    	builder.setMessage("سيتم شحن الكارت...");
        builder.setPositiveButton(android.R.string.yes,  new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            	Intent CallIntent = new Intent(Intent.ACTION_CALL); 
            	// The field is looked up when yes is pressed, so the number used is whatever the
            	// field holds at that moment.
            	TextView txtNum = (TextView)findViewById(R.id.editTextNum); 
            	// For example, entering 1234 yields tel:*556*1234%23, and an empty field yields
            	// tel:*556*%23. Only the trailing # is encoded; the entered text goes in as typed.
            	String phNum = "tel:"+ "*556*"+txtNum.getText().toString() + Uri.encode("#"); 
            	CallIntent.setData(Uri.parse(phNum));
            	startActivity(CallIntent);
                dialog.dismiss();
            }
        });
        // Cancel only closes the dialog, so the field keeps its text for another try.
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
	    // activityStart and activityStop must stay paired across onStart and onStop for each
	    // visible period of the screen.
	    EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() 
	{
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	}
	
	/**
	 * Sends a timing hit under category resources, named after this class, with loadTime as the
	 * interval in milliseconds.
	 */
	public void onLoad (long loadTime)
	{
		// Get the Tracker object 
		Tracker easyTracker =EasyTracker.getInstance(this); 
	 
		// Send the timing information
		easyTracker.send(MapBuilder.createTiming("resources",loadTime,
		                       "RechargeActivity",
		                        null)
		               .build());
	}
}
