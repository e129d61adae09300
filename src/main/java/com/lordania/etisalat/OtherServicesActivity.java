/*
 * Shows the other services screen by inflating activity_other_services, with no behaviour of its
 * own.
 */
package com.lordania.etisalat;

import android.app.Activity;
import android.os.Bundle;

public class OtherServicesActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_services);
	}
}
