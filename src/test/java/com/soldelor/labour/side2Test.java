/*
 * Tests the second screen's entries and the earn entry it shares with the home screen. The first
 * test walks three entries against side2's urls array by index and checks that button1 finishes
 * the screen. The second checks the custom tab intent from both screens. The third turns on
 * activity resolution so that nothing handles the intent, and expects a toast instead of a crash.
 */
package com.soldelor.labour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class side2Test {

    @Test
    public void entriesOpenWebScreenAndButtonGoesBack() {
        side2 activity = Robolectric.buildActivity(side2.class).setup().get();
        // Position i pairs each entry with urls[i] and titles[i]; btn3 is left out because on this
        // screen it is the earn entry.
        int[] entries = {R.id.btn1, R.id.btn2, R.id.btn4};
        String[] titles = {"Pension List", "BPL List", "Up Bhulekh"};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only its own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Pm_web.class.getName(), intent.getComponent().getClassName());
            assertEquals(activity.urls[i], intent.getStringExtra("links"));
            assertEquals(titles[i], intent.getStringExtra("tname"));
        }
        activity.findViewById(R.id.button1).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Shared by both screens because each builds the same tab. The intent must name a fixed
     * browser package and carry the URL as its data.
     */
    private static void assertEarnTab(Activity activity, int entry) {
        activity.findViewById(entry).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.android.chrome", intent.getPackage());
        assertEquals("https://play22.qureka.com/", intent.getDataString());
        // A missing color extra reads as the default 0 and fails, unless teal_200 itself were 0.
        assertEquals(ContextCompat.getColor(activity, R.color.teal_200),
                intent.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
    }

    @Test
    public void earnOpensTintedCustomTabFromBothScreens() {
        assertEarnTab(Robolectric.buildActivity(sideActivity.class).setup().get(), R.id.btn5);
        assertEarnTab(Robolectric.buildActivity(side2.class).setup().get(), R.id.btn3);
    }

    @Test
    public void earnWithoutChromeSaysSoInsteadOfCrashing() {
        // With checking on, startActivity throws ActivityNotFoundException for intents that no
        // registered activity resolves, which here includes the pinned browser intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Robolectric.buildActivity(sideActivity.class).setup().get().findViewById(R.id.btn5).performClick();
        assertEquals("No app found to open this link", ShadowToast.getTextOfLatestToast());
        // Clearing the recorded toasts keeps the second check from passing on the first screen's
        // toast.
        ShadowToast.reset();
        Robolectric.buildActivity(side2.class).setup().get().findViewById(R.id.btn3).performClick();
        assertEquals("No app found to open this link", ShadowToast.getTextOfLatestToast());
    }
}
