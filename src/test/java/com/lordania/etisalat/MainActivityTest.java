/*
 * Robolectric tests for MainActivity: each test clicks a button by its id or by its Arabic label
 * through Screens, then checks the intent that was started and the analytics hits logged by the
 * Tracker stub. Hits are matched as the toString of the stub's LinkedHashMap, so the field order
 * and the absence of null fields are part of every expected string. Dialog buttons are pressed
 * with Screens.answer, and each started intent is taken from the activity's queue once, by opens
 * or getNextStartedActivity.
 */
package com.lordania.etisalat;

import static com.lordania.etisalat.Screens.answer;
import static com.lordania.etisalat.Screens.click;
import static com.lordania.etisalat.Screens.hits;
import static com.lordania.etisalat.Screens.opens;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh activity; setup()
     * runs create, start and resume, and the start is what sets the tracker's screen.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Builds the logged form of a button_press event: no value field, because MapBuilder skips
     * nulls, then the screen that Tracker.send appends; for example event("ObenRaseed") gives
     * "{hitType=event, category=ui_action, action=button_press, label=ObenRaseed,
     * screen=com.lordania.etisalat.MainActivity}".
     */
    private static String event(String label) {
        return "{hitType=event, category=ui_action, action=button_press, label=" + label
                + ", screen=" + MainActivity.class.getName() + "}";
    }

    @Test
    public void startsFromTheManifestUnderTheGreenBarAndIsTracked() {
        // The launch intent is resolved from the manifest's launcher entry, so this checks that
        // MainActivity is the one declared there.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lordania.etisalat");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("Etisalat", main.getActionBar().getTitle());
        // The action bar container is a framework view, found by its resource name; its background
        // is read from the private mBackground field and must be the ARGB value 0xFF609933.
        int bar = main.getResources().getIdentifier("action_bar_container", "id", "android");
        assertEquals(0xFF609933,
                ((ColorDrawable) ReflectionHelpers.getField(main.findViewById(bar), "mBackground")).getColor());
        assertTrue(main.findViewById(R.id.btnShokran).isShown());
        // The screenview hit is sent by EasyTracker.activityStart during setup, with the screen
        // set to the activity's class name.
        assertTrue(hits().contains("{hitType=screenview, screen=" + MainActivity.class.getName() + "}"));
    }

    @Test
    public void onLoadSendsATimingHitNamedAfterTheScreen() {
        // Each screen sends its timing hit under its own name, and MeFadlakActivity uses "Shokran
        // Activity" rather than its class name.
        activity.onLoad(7);
        Robolectric.buildActivity(MeFadlakActivity.class).setup().get().onLoad(7);
        Robolectric.buildActivity(RaseedActivity.class).setup().get().onLoad(7);
        Robolectric.buildActivity(RechargeActivity.class).setup().get().onLoad(7);
        String hits = hits().toString();
        for (String name : new String[] {"MainActivity", "Shokran Activity", "RaseedActivity", "RechargeActivity"}) {
            // The trailing comma requires another field after the name, so each timing hit must
            // carry more than the name.
            assertTrue(name, hits.contains("{hitType=timing, category=resources, interval=7, name=" + name + ","));
        }
    }

    /** Clicks a main-screen button, which opens its screen and sends its button_press event. */
    private void assertOpens(int button, Class<? extends Activity> screen, String label) {
        // click idles the looper first, so by the time opens takes the next started intent, the
        // button's hit is already in the log.
        click(activity, button);
        opens(activity, screen);
        assertTrue(hits().contains(event(label)));
    }

    @Test
    public void shokranOpensMeFadlak() {
        assertOpens(R.id.btnShokran, MeFadlakActivity.class, "ObenMenFadlak");
    }

    @Test
    public void raseedOpensRaseed() {
        assertOpens(R.id.btnRassed, RaseedActivity.class, "ObenRaseed");
    }

    @Test
    public void internetOpensMobiInt() {
        assertOpens(R.id.btnInternet, MobiIntActivity.class, "ObenMobInt");
    }

    @Test
    public void othersOpensOtherServices() {
        assertOpens(R.id.btnOthers, OtherServicesActivity.class, "ObenOthers");
    }

    @Test
    public void aboutOpensAboutApp() {
        // This button has no id, so it is found by its label; its event uses the action
        // "Button_Press" with capitals, which is why event() can't build it.
        click(activity, "التطبيق");
        opens(activity, AboutAppActivity.class);
        assertTrue(hits().contains("{hitType=event, category=ui_action, action=Button_Press, label=openAboutApp, screen="
                + MainActivity.class.getName() + "}"));
    }

    @Test
    public void shareOffersTheShareText() {
        click(activity, "مشاركة");
        // Sharing goes through a chooser, and the SEND intent itself travels as the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("جميع اكواد وخدمات إتصالات"));
    }

    @Test
    public void sendEmailConfirmsThenOffersTheReport() {
        click(activity, "ابلغ عن خطأ");
        // Cancelling the confirm dialog starts nothing, so the queue of started intents is empty
        // and gives null.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity, "ابلغ عن خطأ");
        answer(AlertDialog.BUTTON_POSITIVE);
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[] {"developer@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("EtisalateApp Error Report", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void sendEmailWithNoAppToTakeItSaysSo() {
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, which is the path that shows this toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, "ابلغ عن خطأ");
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }
}
