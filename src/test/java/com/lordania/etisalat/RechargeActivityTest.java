/*
 * Robolectric test for the recharge screen: the typed card number must come back inside the dial
 * code that is started after the confirm dialog.
 */
package com.lordania.etisalat;

import static com.lordania.etisalat.Screens.answer;
import static com.lordania.etisalat.Screens.assertCalls;
import static com.lordania.etisalat.Screens.click;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Test
    public void rechargeCallsTheTypedCard() {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.editTextNum)).setText("1234");
        click(activity, "شحن");
        answer(AlertDialog.BUTTON_POSITIVE);
        // The card number goes between *556* and the encoded '#', so "1234" gives "*556*1234%23".
        assertCalls(activity, "tel:*556*1234%23");
    }
}
