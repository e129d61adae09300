/*
 * Robolectric tests for the balance screen: two buttons dial balance codes after the confirm
 * dialog, two open other screens, and two send an SMS to 7310. A failing send is reached by
 * shadowing SmsManager.getDefault to throw, and the test then expects the failure toast.
 */
package com.lordania.etisalat;

import static com.lordania.etisalat.Screens.answer;
import static com.lordania.etisalat.Screens.assertCalls;
import static com.lordania.etisalat.Screens.click;
import static com.lordania.etisalat.Screens.opens;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RaseedActivityTest {

    /**
     * The toast text the activity shows when the SMS send fails.
     */
    private static final String FAILED = "للاسف فشلت العملية :( ... من فضلح حاول مجددا مره اخري";

    private final RaseedActivity activity = Robolectric.buildActivity(RaseedActivity.class).setup().get();

    @Test
    public void estelaamCallsTheBalanceCodes() {
        click(activity, R.id.btnRaseed);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Each confirmed button starts its own call, and assertCalls takes them off the queue in
        // order.
        assertCalls(activity, "tel:*555%23");
        click(activity, R.id.btnRaseedControl);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertCalls(activity, "tel:*888%23");
    }

    @Test
    public void tahweelAndShahnOpenTheirScreens() {
        click(activity, R.id.btnTahweel);
        opens(activity, TransferActivity.class);
        click(activity, R.id.btnShahn);
        opens(activity, RechargeActivity.class);
    }

    @Test
    public void raseedMessagesGoTo7310() {
        click(activity, R.id.btnRaseedMSG);
        answer(AlertDialog.BUTTON_POSITIVE);
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("7310", sms.getDestinationAddress());
        // The balance message is a single space; the cancel message at the next button is "1".
        assertEquals(" ", sms.getText());

        click(activity, R.id.btnRaseedMSGCancel);
        answer(AlertDialog.BUTTON_POSITIVE);
        sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("7310", sms.getDestinationAddress());
        assertEquals("1", sms.getText());
        // A send that succeeds shows no toast at all, so the latest toast text is null.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = RefusedSms.class)
    public void aRefusedSmsSaysSo() {
        click(activity, R.id.btnRaseedMSG);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fails the send at SmsManager.getDefault(). It extends ShadowSmsManager because the default
     * SmsManager is made once and keeps the shadow it was made with into later tests.
     */
    @Implements(SmsManager.class)
    public static class RefusedSms extends ShadowSmsManager {
        @Implementation
        protected static SmsManager getDefault() {
            // Throwing here makes the send fail before any message exists, which drives the
            // activity into its failure toast.
            throw new SecurityException("SEND_SMS");
        }
    }
}
