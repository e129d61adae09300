/*
 * Lets the user fill a phone-number field from the call log or the contacts app, then dial service
 * codes built from that number through ACTION_CALL after a confirmation dialog. onCreate wires
 * three buttons: two query the call log newest-first and show it in a list dialog, and the third
 * launches a contact picker whose reply comes back to onActivityResult under PICK_CONTACT. Each
 * dial handler sends an analytics event labelled with its own method name, then shows a yes/cancel
 * dialog whose yes button builds a tel: URI and starts the call. The editTextNum field is the
 * shared state: pickers write it, dial handlers read it. onStart and onStop report the activity's
 * visible lifetime to EasyTracker.
 */
package com.lordania.etisalat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

public class MeFadlakActivity extends Activity {
    /**
     * Request code passed to startActivityForResult for the contact picker; onActivityResult acts
     * only on replies that carry this value.
     */
    static final int PICK_CONTACT=1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        
        // Action bar
        ActionBar actionBar = getActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#609933")));
        actionBar.setTitle("خدمات شكرا\u064f");
        // End Action Bar
    	
		setContentView(R.layout.activity_me_fadlak);
	  
	// GET A RECENT NUMBERS FROM CALL-LOG
	Button btnLogNum;
	// The button is looked up after setContentView, since findViewById searches the layout that
	// call installed.
	btnLogNum = (Button)findViewById(R.id.btnLogNum);
	btnLogNum.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View view) {
	    	//Perform the call-log query here.
	    	String[] strFields={android.provider.CallLog.Calls._ID, android.provider.CallLog.Calls.NUMBER, android.provider.CallLog.Calls.CACHED_NAME};
	    	// Sorting by DATE descending puts the most recent call at row 0, so list positions and
	    	// cursor rows share the same order.
	    	String strOrder=android.provider.CallLog.Calls.DATE + " DESC";
	    	Cursor cursorCall= getContentResolver().query(CallLog.Calls.CONTENT_URI, strFields, null, null, strOrder);
	    	List<String> numerorname = new ArrayList<String>();
	    	String item;
	    	// Each row becomes one label: the cached contact name, or the raw number when no name
	    	// is cached. For example, a row with a null name and number 0123 adds the label
	    	// "0123".
	    	while (cursorCall.moveToNext()){
					item = cursorCall.getString(cursorCall.getColumnIndex("name"));
					if (item == null || item.isEmpty()){
						item = cursorCall.getString(cursorCall.getColumnIndex("number"));
					}
					numerorname.add(item);
	    			}
			  // The adapter list is built in cursor order with one entry per row, so the dialog's
			  // which index maps straight to a cursor position.
			  ArrayAdapter<String> adapter = new ArrayAdapter<String>(MeFadlakActivity.this, android.R.layout.simple_list_item_1,  numerorname);
	  		  
			  cursorCall.moveToFirst();
		  AlertDialog.Builder builder = new AlertDialog.Builder(MeFadlakActivity.this);
		  builder.setTitle("Select recent contact");
		  builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
		  
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
			  try {
				// which is the tapped list index; moving the cursor there reads the number of that
				// same call, even when the label shown was a name.
				cursorCall.moveToPosition(which);
				TextView txtNum = (TextView) findViewById(R.id.editTextNum);
				txtNum.setText(cursorCall.getString(cursorCall.getColumnIndex("number")));				  
			  } 
			  catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(MeFadlakActivity.this, e.toString(), Toast.LENGTH_LONG).show();
			  	}

		  	}
			  });
			  // Closes the cursor whether a row was picked or the dialog was cancelled.
	  		  builder.show().setOnDismissListener(new DialogInterface.OnDismissListener() {
				  // The cursor stays open while the dialog is visible because the item handler
				  // above still reads from it; dismissal is the point where it is no longer
				  // needed.
				  public void onDismiss(DialogInterface dialog) {
					  cursorCall.close();
				  }
			  });

	    }
	});
	
	// GET A RECENT NUMBERS FROM CALL-LOG
	Button btnLog;
	btnLog = (Button)findViewById(R.id.btnLog);
	btnLog.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View view) {
	    	//Perform the call-log query here.
	    	String[] strFields={android.provider.CallLog.Calls._ID, android.provider.CallLog.Calls.NUMBER, android.provider.CallLog.Calls.CACHED_NAME};
	    	String strOrder=android.provider.CallLog.Calls.DATE + " DESC";
	    	// Same newest-first query as the first button, but this cursor feeds the dialog
	    	// directly instead of being copied into a string list.
	    	Cursor cursorCall= getContentResolver().query(CallLog.Calls.CONTENT_URI, strFields, null, null, strOrder);
	    	AlertDialog.Builder builder = new AlertDialog.Builder(MeFadlakActivity.this);
	    	builder.setTitle("Select recent contact");
	    	
			DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() 
			{
			  // item is the row position in the cursor given to setCursor, so moveToPosition lands
			  // on the chosen call's row.
			  public void onClick(DialogInterface dialogInterface, final int item) 
			  {
			  	//Set the number into the textNumText
				cursorCall.moveToPosition(item);
				TextView txtNum = (TextView) findViewById(R.id.editTextNum);
				txtNum.setText(cursorCall.getString(cursorCall.getColumnIndex("number")));
				cursorCall.close();
			  	}

			};
			// setCursor shows the "name" column as each label; unlike the first button, there is
			// no fallback to the number for rows without a cached name.
			builder.setCursor(cursorCall,onClickListener,"name");
			AlertDialog alert = builder.create();
			// A cancelled dialog calls no item handler, so the cursor is closed here too.
			alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface dialog) {
					cursorCall.close();
				}
			});
			alert.show();
	        }
	});
	
	Button btnOpenContacts = (Button) findViewById(R.id.btnOpenContacts);
    btnOpenContacts.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {

	/* Open Contacts fetch */
    	Intent intent = new Intent(Intent.ACTION_PICK,ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		// The picker targets phone rows, so the returned URI names a single phone entry whose
		// NUMBER column onActivityResult reads.
		startActivityForResult(intent, PICK_CONTACT);
		}
    	
    	});
    
	}

	/**
	 * Get and set the phone number by selecting from Contacts
	 * using contacts activity
	 */
	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		// Replies for other request codes, and picks that did not return RESULT_OK, leave the
		// number field untouched.
		if (reqCode == PICK_CONTACT){
			if (resultCode == Activity.RESULT_OK){
				Uri contactData = data.getData();
				String[] fieldList={ ContactsContract.CommonDataKinds.Phone.NUMBER};
				Cursor cursor = getContentResolver().query(contactData, fieldList, null, null,null);
				// The returned URI names one phone row, so the first row of the result is the
				// selected entry.
				cursor.moveToFirst();
				TextView txtNum = (TextView) findViewById(R.id.editTextNum);
				int numberFieldColumnIndex =cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
				String number = cursor.getString(numberFieldColumnIndex);
				txtNum.setText(number);
				cursor.close();
			}
		}
		
	}

	public void log(View view){
    	 
     }

     /**
      * Action: Kalmny Khedma
      * Code: call *111*FUll_Num#
      */
     
     public void Kalmny(View view) {
    	 
    	 // Analytics 
     	EasyTracker easyTracker = EasyTracker.getInstance(this);
     	// The anonymous class's enclosing method is Kalmny itself, so reflection yields the label
     	// "Kalmny" without a hard-coded string; the other handlers use the same trick.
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
    	 builder.setTitle("تأكيد الطلب");
    	 builder.setMessage("سيتم استعمال خدمه كلمني من فضلك لهذا الرقم...");

    	 builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
    	     public void onClick(DialogInterface dialog, int id) {
    	    	 // ACTION_CALL places the call directly without showing the dialer, so this yes
    	    	 // button is the only step between the user and dialling.
    	    	 Intent CallIntent = new Intent(Intent.ACTION_CALL);       
         		TextView txtNum = (TextView) findViewById(R.id.editTextNum);
         		// The # is percent-encoded because a raw # in a URI starts the fragment and would
         		// be cut from the dialled string. Example: number 0123 gives tel:*111*0123%23.
         		String phNum = "tel:"+"*111*"+txtNum.getText().toString()+Uri.encode("#");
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

    	 // The dialog is built and shown here; nothing is dialled until the positive button runs.
    	 AlertDialog dialog = builder.create();
    	 dialog.show(); 
     
     }
     
     /**
      * Address: *911#
      */
     
     public void Notah(View view) {

    	 // Analytics 
     	EasyTracker easyTracker = EasyTracker.getInstance(this);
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
    	 builder.setTitle("تأكيد الطلب");
    	 builder.setMessage("سيتم تفعيل خدمه ع النوته - تكلفه الخدمه :"+"الدقيقة المحلية ( أي محمول/أرضي ) : سعر الدقيقة العادية + 8 قروش"+"موبايل انترنت اليومي : 1.50 جنية +55 قرش"+"سعر الميجابايتات الإضافية 50 قرش"+"+15 قروش"+"ناس وناس الاسبوعيه : 1.25 جنية +50 قرش");

    	 builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
    	     public void onClick(DialogInterface dialog, int id) {
    	    	 Intent CallIntent = new Intent(Intent.ACTION_CALL);       
         		// A fixed code that takes no input from the number field; only the trailing # is
         		// encoded.
         		String phNum = "tel:"+"*911"+Uri.encode("#");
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
     
     /**
      * Address: # + (Number)
      */
     
     public void Edfaaly(View view){

    	 // Analytics 
     	EasyTracker easyTracker = EasyTracker.getInstance(this);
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
    	 builder.setTitle("تأكيد الطلب");
    	 builder.setMessage("سيتم استعمال خدمه ادفعلي من فضلك لهذا الرقم...");

    	 builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
    	     public void onClick(DialogInterface dialog, int id) {
    	    	 Intent CallIntent = new Intent(Intent.ACTION_CALL);       
         		TextView txtNum = (TextView) findViewById(R.id.editTextNum);
         		// Here the encoded # comes first and the typed number follows, so number 0123
         		// gives tel:%230123.
         		String phNum = "tel:"+Uri.encode("#")+txtNum.getText().toString();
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
     
     /**
      * Action: Eshhenly 
      * Address *100*1*1*2*2*Number*CreditAmount#
      */
     
     public void Eshhenly(View view) {
    	 
    	 // Analytics 
     	EasyTracker easyTracker = EasyTracker.getInstance(this);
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
    	 builder.setTitle("تأكيد الطلب");
    	 builder.setMessage("سيتم استعمال خدمه اشحنلي من فضلك لهذا الرقم -"+
    				" الخدمه مجانيه لأول مره وبعد كده ب5 قروش - في حاله فشل" +
    				" الاتصال يرجي استعمال قائمة خدمات اتصالات من صفحة الخدمات" +
    				" الاخري ..." );

    	 builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
    	     public void onClick(DialogInterface dialog, int id) {
    	    	 // This handler alone wraps the dial in try/catch; if starting the call throws,
    	    	 // the custom toast points the user to the other-services menu instead.
    	    	 try {
    	    	 Intent CallIntent = new Intent(Intent.ACTION_CALL);       
         		TextView txtNum = (TextView) findViewById(R.id.editTextNum);
         		TextView txtAmount = (TextView) findViewById(R.id.editTextCredit);
         		// Number and credit amount are joined with star separators; number 0123 and amount
         		// 5 give tel:*100*1*1*2*2*0123*5%23. Neither field is checked, so empty input
         		// still yields a URI.
         		String phNum = "tel:"+"*100*1*1*2*2*"+txtNum.getText().toString()+"*"+txtAmount.getText().toString()+Uri.encode("#");
         		CallIntent.setData(Uri.parse(phNum));
         		startActivity(CallIntent);
    	    	 }
    	    	 
    	    	 catch (Exception e) {
    	    		viewToast("خطأ في الاتصال - يمكنك استعمال الخدمه من قائمة خدمات اتصالات في صفحة الخدمات الاخري");
					e.printStackTrace();
				}
        	 // Runs after both the success and the failure path, so the dialog closes either way.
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
 	@Override
    public void onStart() { super.onStart();
      // Paired with activityStop in onStop so EasyTracker records when this screen becomes visible
      // and when it stops being visible.
      EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() { super.onStop();
      EasyTracker.getInstance(this).activityStop(this);
    }
	
	/**
	 * Sends a timing hit with the supplied interval in milliseconds under the category "resources"
	 * and the name "Shokran Activity".
	 */
	public void onLoad(long loadTime) {
        Tracker easyTracker = EasyTracker.getInstance(this);
        easyTracker.send(MapBuilder
            .createTiming("resources",          // Timing category (required)
                          loadTime,             // Timing interval in milliseconds (required)
                          "Shokran Activity",       // Timing name
                          null)            // Timing label
            .build()
        );
      }
	/**
	 * Shows MSG in a custom view: inflates toast_layout, sets its text view, centres the toast
	 * vertically and uses the long duration; Eshhenly's failure path calls it.
	 */
	public void viewToast(String MSG){
		// Custom Toast
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast_layout, (ViewGroup)findViewById(R.id.toast_layout_root));
		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText(MSG);
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}
}
