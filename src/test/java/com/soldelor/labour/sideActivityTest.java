/*
 * Tests the home screen: each entry's intent, the more button, the drawer toggle and menu items,
 * the back confirmation and the update flow. Every test starts from a freshly built activity whose
 * main looper has been drained. Started intents are read by popping them from the shadow's queue
 * in click order. The update test swaps a recording fake of Play's update manager into the update
 * library by reflection, then drives the manager's checks and install states by hand.
 */
package com.soldelor.labour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallErrorCode;
import com.google.android.play.core.install.model.InstallStatus;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class sideActivityTest {

    private sideActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(sideActivity.class).setup().get();
        // Runs tasks posted during setup, so each test begins with nothing pending on the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the oldest unread started intent, so calls must follow clicks one for one.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachEntryOpensWebScreenWithLinkAndTitleOfItsIndex() {
        // The order matches the activity's urls and name arrays at indices 0 to 9; btn50 and btn60
        // sit at 4 and 5, and btn5 is absent because it opens the earn tab.
        int[] entries = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn50, R.id.btn60,
                R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            Intent intent = next();
            assertEquals(Pm_web.class.getName(), intent.getComponent().getClassName());
            assertEquals(activity.urls[i], intent.getStringExtra("links"));
            assertEquals(activity.name[i], intent.getStringExtra("tname"));
        }
        // Index 9 belongs to btn9, which opens the page bundled in assets, not a web site.
        assertEquals("file:///android_asset/statepage.html", activity.urls[9]);
    }

    @Test
    public void moreOpensSecondScreen() {
        activity.findViewById(R.id.btn10).performClick();
        assertEquals(side2.class.getName(), next().getComponent().getClassName());
    }

    /** Clicks the toolbar's toggle; the drawer slides as the window draws, so the test draws it. */
    private boolean toggleDrawer() {
        // android.R.id.home is the id the toolbar's navigation toggle reports as a menu item.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        // Advances the looper clock a second so any delayed drawer steps are due before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The 1x1 bitmap is only a target; the draw is done for its side effect on the drawer.
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // Runs whatever the draw posted before the drawer's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void toolbarToggleOpensAndClosesDrawer() {
        // The drawer state carries over, so the first toggle must open it and the second must
        // close it.
        assertTrue(toggleDrawer());
        assertFalse(toggleDrawer());
    }

    @Test
    public void drawerItemsRateShareAndPrivacy() {
        NavigationView nav = activity.navView;
        // performIdentifierAction with flags 0 runs the item's selection listener as a tap would.
        nav.getMenu().performIdentifierAction(R.id.rate, 0);
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.soldelor.labour", rate.getDataString());

        nav.getMenu().performIdentifierAction(R.id.share, 0);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the checks are made on that
        // inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.soldelor.labour"));

        nav.getMenu().performIdentifierAction(R.id.privacy, 0);
        assertEquals("https://privacy-policy.example/labour-card", next().getDataString());
    }

    @Test
    public void drawerExitFinishesAndEndsProcess() {
        SecurityManager previous = System.getSecurityManager();
        // checkExit throws so System.exit neither stops the JVM nor hides its status from the
        // test; checkPermission is emptied so installing this manager and other checks do not
        // fail.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.navView.getMenu().performIdentifierAction(R.id.exit, 0);
            // Reached only if the exit item returned without calling System.exit.
            throw new AssertionError("System.exit was not called");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so later tests run without the throwing manager.
            System.setSecurityManager(previous);
        }
        // The exception cut the handler short at System.exit, so finishing here shows finish was
        // called before exit.
        assertTrue(activity.isFinishing());
    }

    /**
     * Each call presses back and returns the newest dialog, which must be showing.
     */
    private AlertDialog back() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    @Test
    public void backAsksBeforeLeaving() {
        back().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());
        back().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work posted by the positive button's click run before the activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** Records what the update replacement asks of Play. */
    static class Play extends FakeAppUpdateManager {
        InstallStateUpdatedListener listener;
        boolean completeAsked;

        Play(sideActivity activity) {
            super(activity);
        }

        @Override
        public void registerListener(InstallStateUpdatedListener listener) {
            this.listener = listener;
            // Still hands the listener to the fake, so the fake's own state reporting keeps
            // working.
            super.registerListener(listener);
        }

        @Override
        public Task<Void> completeUpdate() {
            completeAsked = true;
            return super.completeUpdate();
        }
    }

    @Test
    public void updateCheckStartsImmediateFlowAndDownloadedOffersRestart() throws Exception {
        Play play = new Play(activity);
        // appUpdateManager is package-private in another package, so it is reached by reflection
        // and replaced before any check runs.
        Field field = InAppUpdateManager.class.getDeclaredField("appUpdateManager");
        field.setAccessible(true);
        field.set(activity.inAppUpdateManager, play);
        // With no update, checkForAppUpdate returns before starting a flow, so no immediate flow
        // may show.
        play.setUpdateNotAvailable();
        activity.inAppUpdateManager.checkForAppUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(play.isImmediateFlowVisible());

        play.setUpdateAvailable(275, AppUpdateType.IMMEDIATE);
        // The fake allows only IMMEDIATE, so the flow starts only if the activity built its
        // manager in IMMEDIATE mode; otherwise isUpdateTypeAllowed fails.
        activity.inAppUpdateManager.checkForAppUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(play.isImmediateFlowVisible());

        // Calling the captured listener sends DOWNLOADED through the manager's install listener,
        // which wraps it in an InAppUpdateStatus whose isDownloaded is true for the activity's
        // handler.
        play.listener.onStateUpdate(new InstallState() {
            public int installErrorCode() { return InstallErrorCode.NO_ERROR; }
            public int installStatus() { return InstallStatus.DOWNLOADED; }
            public long bytesDownloaded() { return 1; }
            public long totalBytesToDownload() { return 1; }
            public String packageName() { return "com.soldelor.labour"; }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The handler's snackbar puts its action in the material library's snackbar_action view.
        TextView restart = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull(restart);
        assertEquals("Restart", restart.getText().toString());
        assertTrue(restart.isShown());
        // The click must end in completeUpdate on the swapped-in manager.
        restart.performClick();
        assertTrue(play.completeAsked);
    }
}
