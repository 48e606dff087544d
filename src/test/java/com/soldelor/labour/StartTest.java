/*
 * Starts the app the way a launcher does. It asks the package manager for the launch intent, loads
 * the class that intent names, and builds that activity with it. It then checks that the activity
 * is the home screen and still open, and draws its window into a PNG under target. The qualifiers
 * fix the screen at 411dp wide at xhdpi (2 pixels per dp, so 822 pixels), and NATIVE graphics mode
 * makes drawing produce real pixels.
 */
package com.soldelor.labour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The README's start: opens the launcher entry as a phone's launcher does and saves its window. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartTest {

    @Test
    public void launcherOpensHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(sideActivity.class, activity.getClass());
        // The update check has run against Play, which answers with an error here.
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.btn10));

        View window = activity.getWindow().getDecorView();
        // The decor view already has its size from the layout pass that setup ran, so the bitmap
        // matches the window.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory; it is made absolute so the printed
        // location can be found.
        File png = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved to " + png);
    }
}
