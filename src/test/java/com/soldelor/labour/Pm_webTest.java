/*
 * Tests the web screen by reaching it as a user would. The home screen is built, one of its
 * entries is clicked, and the intent it recorded is replayed into Pm_web, so the extras checked
 * are the ones the home screen really sends. One test checks the loaded URL, title, JavaScript
 * setting and client; the other checks that the page opened by btn9 is bundled in assets.
 */
package com.soldelor.labour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class Pm_webTest {

    private static Pm_web openFromHome(int entry) {
        sideActivity home = Robolectric.buildActivity(sideActivity.class).setup().get();
        home.findViewById(entry).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The started intent is only recorded, not launched, so building Pm_web with it is what
        // runs onCreate with those extras.
        return Robolectric.buildActivity(Pm_web.class, intent).setup().get();
    }

    @Test
    public void showsLinkUnderTitle() {
        Pm_web web = openFromHome(R.id.btn8);
        assertEquals("https://pmkisan.gov.in", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("प्रधानमंत्री किसान योजन", web.getSupportActionBar().getTitle().toString());
        assertTrue(web.webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(web.webView).getWebViewClient() != null);
    }

    @Test
    public void bundledPageIsInAssetsAndOpenedByBtn9() throws Exception {
        Pm_web web = openFromHome(R.id.btn9);
        String url = shadowOf(web.webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/statepage.html", url);
        // Stripping the asset URL prefix leaves the path AssetManager.open expects, here
        // "statepage.html"; try-with-resources closes the stream.
        try (InputStream page = web.getAssets().open(url.substring("file:///android_asset/".length()))) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            // Reading the content, not only opening the file, makes an emptied or replaced page
            // fail here.
            assertTrue(html.contains("नरेगा जॉब कार्ड"));
            assertTrue(html.contains("http://mnregaweb4.nic.in/netnrega/homesearch.htm"));
        }
    }
}
