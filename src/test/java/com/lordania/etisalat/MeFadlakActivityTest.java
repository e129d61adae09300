/*
 * Robolectric tests for the MeFadlak screen: filling the number field from the call log or the
 * contacts, and the dial codes its buttons start after the confirm dialog. The device providers
 * are replaced by Screens.Rows, registered under the CallLog or Contacts authority, and the tests
 * then read what the activity asked for and what it put in editTextNum. The expected tel: URIs
 * show '#' as %23, and assertCalls compares them exactly.
 */
package com.lordania.etisalat;

import static com.lordania.etisalat.Screens.answer;
import static com.lordania.etisalat.Screens.assertCalls;
import static com.lordania.etisalat.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MeFadlakActivityTest {

    private final MeFadlakActivity activity = Robolectric.buildActivity(MeFadlakActivity.class).setup().get();
    /**
     * The number field that the pickers fill and the dial buttons read; tests set it before
     * clicking.
     */
    private final TextView number = activity.findViewById(R.id.editTextNum);

    /**
     * One call log row keyed by CallLog column names; a null name stands for a number with no
     * contact.
     */
    private static Map<String, Object> row(long id, String number, String name) {
        Map<String, Object> row = new HashMap<String, Object>();
        row.put(CallLog.Calls._ID, id);
        row.put(CallLog.Calls.NUMBER, number);
        row.put(CallLog.Calls.CACHED_NAME, name);
        return row;
    }

    /** Two recent calls, newest first: one from a contact, one from a number with no name. */
    private Screens.Rows callLog() {
        // Rows returns rows in the order given and ignores the sort order, so listing the newest
        // call, id 2, first mimics "date DESC".
        Screens.Rows calls = new Screens.Rows(Arrays.asList(row(2, "01011111111", "Ali"), row(1, "01022222222", null)));
        // Binds the fake provider to the call log authority, so the activity's query on CallLog
        // reaches it.
        ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, calls);
        return calls;
    }

    @Test
    public void logNumListsRecentCallsByNameOrNumberAndFillsThePickedNumber() {
        Screens.Rows calls = callLog();
        click(activity, R.id.btnLogNum);
        // Only the sort order the activity asked for is checked, as Rows saved it.
        assertEquals(CallLog.Calls.DATE + " DESC", calls.sortOrder);
        Adapter list = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
        // btnLogNum labels each call by its cached name, falling back to the number when the name
        // is null.
        assertEquals(Arrays.asList("Ali", "01022222222"), Arrays.asList(list.getItem(0), list.getItem(1)));
        // Picking the second entry fills its number, not its label, which here happens to be the
        // same.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("01022222222", number.getText().toString());
    }

    @Test
    public void logListsRecentCallsByNameAndFillsThePickedNumber() {
        Screens.Rows calls = callLog();
        // btnLog lists through the adapter's views; picking "Ali" at position 0 must fill that
        // row's number, 01011111111.
        click(activity, R.id.btnLog);
        assertEquals(CallLog.Calls.DATE + " DESC", calls.sortOrder);
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Ali", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("01011111111", number.getText().toString());
    }

    @Test
    public void contactsPickFillsTheNumberAndACancelLeavesIt() {
        Map<String, Object> contact = new HashMap<String, Object>();
        contact.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "01033333333");
        List<Map<String, Object>> rows = Arrays.asList(contact);
        // Rows answers any query with this one row, whatever URI or selection is asked for.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Screens.Rows(rows));
        // A starting value, so the cancelled pick can be seen to leave the field unchanged.
        number.setText("0100");

        click(activity, R.id.btnOpenContacts);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.getData());
        // A cancelled pick with null data must leave "0100" in place.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("0100", number.getText().toString());

        // The id 7 is arbitrary: Rows ignores the URI and returns the single contact for any
        // picked row.
        Uri picked = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("01033333333", number.getText().toString());
    }

    @Test
    public void kalmnyCallsTheTypedNumber() {
        number.setText("01012345678");
        click(activity, "كلمني");
        answer(AlertDialog.BUTTON_POSITIVE);
        // The typed number sits between *111* and the encoded '#'.
        assertCalls(activity, "tel:*111*01012345678%23");
    }

    @Test
    public void notahCallsItsCodeAndCancelCallsNothing() {
        click(activity, "النوته");
        // Cancelling starts no call, so the queue of started intents stays empty.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(activity, "النوته");
        answer(AlertDialog.BUTTON_POSITIVE);
        assertCalls(activity, "tel:*911%23");
    }

    @Test
    public void edfaalyCallsHashThenTheNumber() {
        number.setText("01012345678");
        click(activity, "ادفعلي");
        answer(AlertDialog.BUTTON_POSITIVE);
        // The encoded '#' comes first here, then the number, with nothing after it.
        assertCalls(activity, "tel:%2301012345678");
    }

    @Test
    public void eshhenlyCallsNumberAndAmount() {
        number.setText("01012345678");
        ((TextView) activity.findViewById(R.id.editTextCredit)).setText("5");
        click(activity, "اشحنلي");
        answer(AlertDialog.BUTTON_POSITIVE);
        assertCalls(activity, "tel:*100*1*1*2*2*01012345678*5%23");
    }

    @Test
    public void eshhenlyThatCannotCallShowsItsToast() {
        // With checkActivities(true), starting the call throws because nothing handles
        // ACTION_CALL, and the activity shows a custom toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, "اشحنلي");
        answer(AlertDialog.BUTTON_POSITIVE);
        // The toast uses its own view, so the message is read from its R.id.text view rather than
        // from the toast's plain text.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals("خطأ في الاتصال - يمكنك استعمال الخدمه من قائمة خدمات اتصالات في صفحة الخدمات الاخري",
                text.getText().toString());
    }
}
