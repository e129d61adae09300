package com.lordania.etisalat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad SDK is initialised before the action bar and layout are set up.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        
        // Action bar
        ActionBar actionBar = getActionBar();
        // parseColor takes "#RRGGBB". The same green is used in MeFadlakActivity, so both screens
        // match.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#609933")));
        actionBar.setTitle("Etisalat");
        // End Action Bar
                
        setContentView(R.layout.activity_main);
       
    }
    
    /**
     * Public, void, with one View parameter: the signature android:onClick needs to bind a handler
     * from layout XML. The same applies to the other handlers here.
     */
    public void ObenMenFadlak(View view){
    	// Analytics 
    	EasyTracker easyTracker = EasyTracker.getInstance(this);
    	 
    	// MapBuilder.createEvent().build() returns a Map of event fields and values
    	// that are set and sent with the hit.
    	String MethodName = new Object(){}.getClass().getEnclosingMethod().getName();
    	// MethodName comes from an anonymous class created inside this method.
    	// getEnclosingMethod() returns this handler, so the event label is the handler's own name,
    	// e.g. "ObenMenFadlak". Renaming the method changes the label in reports.
    	easyTracker.send(MapBuilder
    	    .createEvent("ui_action",     // Event category (required)
    	                 "button_press",  // Event action (required)
    	                 MethodName,   // Event label
    	                 null)            // Event value
    	    .build()
    	);
    	// End Analytics

    	Intent intent = new Intent(getApplicationContext(), MeFadlakActivity.class);
        startActivity(intent);

    }
    
    public void ObenRaseed(View view){
    	// Analytics 
    	EasyTracker easyTracker = EasyTracker.getInstance(this);
    	 
    	// MapBuilder.createEvent().build() returns a Map of event fields and values
    	// that are set and sent with the hit.
    	String MethodName = new Object(){}.getClass().getEnclosingMethod().getName();
    	easyTracker.send(MapBuilder
    	    .createEvent("ui_action",     // Event category (required)
    	                 "button_press",  // Event action (required)
    	                 MethodName,   // Event label
    	                 null)            // Event value
    	    .build()
    	);
    	// End Analytics

    	Intent intent = new Intent(getApplicationContext(), RaseedActivity.class);
        startActivity(intent);

    }
    
    public void ObenMobInt(View view){
    	// Analytics 
    	EasyTracker easyTracker = EasyTracker.getInstance(this);
    	 
    	// MapBuilder.createEvent().build() returns a Map of event fields and values
    	// that are set and sent with the hit.
    	String MethodName = new Object(){}.getClass().getEnclosingMethod().getName();
    	easyTracker.send(MapBuilder
    	    .createEvent("ui_action",     // Event category (required)
    	                 "button_press",  // Event action (required)
    	                 MethodName,   // Event label
    	                 null)            // Event value
    	    .build()
    	);
    	// End Analytics

    	Intent intent = new Intent(getApplicationContext(), MobiIntActivity.class);
        startActivity(intent);
    	
    }
    
public void ObenOthers(View view) {
		
    	// Analytics 
    	EasyTracker easyTracker = EasyTracker.getInstance(this);
    	 
    	// MapBuilder.createEvent().build() returns a Map of event fields and values
    	// that are set and sent with the hit.
    	String MethodName = new Object(){}.getClass().getEnclosingMethod().getName();
    	easyTracker.send(MapBuilder
    	    .createEvent("ui_action",     // Event category (required)
    	                 "button_press",  // Event action (required)
    	                 MethodName,   // Event label
    	                 null)            // Event value
    	    .build()
    	);
    	// End Analytics

    		Intent intent = new Intent(getApplicationContext(), OtherServicesActivity.class);
	        startActivity(intent);

	}

/**
 * This handler starts the activity before sending the event. It uses a fixed label and the action
 * "Button_Press", whose case differs from the other handlers' "button_press", so reports count it
 * as a separate action.
 */
public void OpenAboutApp(View view){
	Intent intent = new Intent(getApplicationContext(), AboutAppActivity.class);
    startActivity(intent);
	// The tracker is fetched with the application context here, while the other handlers pass the
	// activity.
	EasyTracker easyTracker = EasyTracker.getInstance(getApplicationContext());
	easyTracker.send(MapBuilder
	    .createEvent("ui_action", // Event category (required)
	    "Button_Press", // Event action (required)
	    "openAboutApp", // Event label
	    null) // Event value
	   .build());
	}

/**
 * No analytics event is sent for sharing.
 */
public void shareApp(View view){
	Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	sharingIntent.setType("text/plain");
	String shareBody = "جميع اكواد وخدمات إتصالات التطبيق التالي https://play.google.com/store/apps/details?id=com.example.etisalat";
	sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "مشاركة");
	sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
	// createChooser lets the user pick any app that accepts ACTION_SEND with text/plain.
	startActivity(Intent.createChooser(sharingIntent, "Share via"));
	
}

    
     public void SendEmail(View view)
     {
    	 // Analytics 
     	EasyTracker easyTracker = EasyTracker.getInstance(this);
     	 
     	// MapBuilder.createEvent().build() returns a Map of event fields and values
     	// that are set and sent with the hit.
     	String MethodName = new Object(){}.getClass().getEnclosingMethod().getName();
     	easyTracker.send(MapBuilder
     	    .createEvent("ui_action",     // Event category (required)
     	                 "button_press",  // Event action (required)
     	                 MethodName,   // Event label
     	                 null)            // Event value
     	    .build()
     	);
     	// End Analytics

    	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	 builder.setTitle("ابلغ عن خطأ عن طريق الايميل");
    	 builder.setMessage("شكرا علي اهتمامك..من فضلك اختر برنامج الايميل المفضل لديك - لا تقم بتغير عنوان الرساله او عنوان المرسل اليه ");

    	 // Only the positive button builds and sends the email intent. Cancel just closes the
    	 // dialog.
    	 builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
    	     public void onClick(DialogInterface dialog, int id) {
    	    	 /* Create the Intent */
    	    	 final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 

    	    	 /* Fill it with Data */
    	    	 emailIntent.setType("message/rfc822");
    	    	 // EXTRA_EMAIL takes a String array of recipients, even for a single address.
    	    	 emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"developer@mail.example"});
    	    	 emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "EtisalateApp Error Report");
    	    	 
    	    	     /* Send it off to the Activity-Chooser */
    	    	     try {
    	        	 // With no app able to handle message/rfc822, startActivity throws
    	        	 // ActivityNotFoundException. The catch turns that into a toast.
    	        	 startActivity(Intent.createChooser(emailIntent, "من فضلك اختر البرنامج المناسب..."));
    	    	     } catch (android.content.ActivityNotFoundException ex) { 
    	    	     // MainActivity.this is needed because inside the listener "this" is the
    	    	     // anonymous class.
    	    	     Toast.makeText(MainActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
    	    	     };
    	    	 /* End */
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
     
     
 	/**
 	 * activityStart here and activityStop in onStop form a pair, and EasyTracker uses the pair to
 	 * track this screen.
 	 */
 	@Override
     public void onStart() { super.onStart();
       EasyTracker.getInstance(this).activityStart(this);
     }

     @Override
     public void onStop() { super.onStop();
       EasyTracker.getInstance(this).activityStop(this);
     }
 	
 	/**
 	 * loadTime is in milliseconds. It is sent as a timing hit named "MainActivity" in the
 	 * "resources" category.
 	 */
 	public void onLoad(long loadTime) {
         Tracker easyTracker = EasyTracker.getInstance(this);	 
         easyTracker.send(MapBuilder
             .createTiming("resources",          // Timing category (required)
                           loadTime,             // Timing interval in milliseconds (required)
                           "MainActivity",       // Timing name
                           null)            // Timing label
             .build()
         );
       }
}
