/*
 * Shows the transfer screen by inflating activity_transfer, with no behaviour of its own.
 */
package com.lordania.etisalat;

import android.app.Activity;
import android.os.Bundle;

public class TransferActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer);
	}
}
