/*
 * Shows a screen of four buttons that open web pages, plus a banner ad and an interstitial ad.
 * onCreate starts the ad SDKs, requests both ads and wires each button. Three buttons pass a URL
 * and a title to Pm_web through intent extras, and one opens a URL in a custom tab through
 * openCustomTab. The activity is the listener for its own interstitial and shows it once it loads,
 * and onDestroy releases both ads.
 */
package com.soldelor.labour;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;

public class side2 extends AppCompatActivity implements MaxAdListener {


    /**
     * Parallel arrays: urls[i] and name[i] are always sent together, so an entry must sit at the
     * same index in both. The three slots serve btnn1, btnn2 and btnn4.
     */
    String[] urls = new String[3];
    String[] name = new String[3];
    LinearLayout btnn1, btnn2, btnn3, btnn4;
    private MaxAdView adView;
    /**
     * Opened only by btnn3 in a custom tab, separately from the urls array.
     */
    String url = "https://play22.qureka.com/";
    private MaxInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side2);
        AudienceNetworkAds.initialize(this);

        // The mediation provider is set before initializeSdk is called.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized
            }
        });

        // Both ad loads are requested straight after initializeSdk, without waiting for
        // onSdkInitialized, whose body is empty.
        adView = findViewById(R.id.adsbanner);
        adView.loadAd();

        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", side2.this );
        // This activity is the listener, so onAdLoaded below shows the interstitial as soon as
        // this load completes.
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        Button backButton=findViewById(R.id.button1);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        urls[0] = "https://nsap.nic.in/statedashboard.do?method=intialize";
        urls[1] = "https://mnregaweb2.nic.in/netnrega/dynamic_account_details_ippe.aspx";
        urls[2] = "http://upbhulekh.gov.in/public/public_ror/Public_ROR.jsp";

        // Each id must exist in activity_side2, because the listeners below are set on these views
        // without null checks.
        btnn1 = findViewById(R.id.btn1);
        btnn2 = findViewById(R.id.btn2);
        btnn3 = findViewById(R.id.btn3);
        btnn4 = findViewById(R.id.btn4);

        name[0] = "Pension List";
        name[1] = "BPL List";
        name[2] = "Up Bhulekh";

        btnn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The URL and title go as extras keyed "links" and "tname". btnn1 uses index 0.
                Intent intent = new Intent(side2.this, Pm_web.class);
                intent.putExtra("links", urls[0]);
                intent.putExtra("tname", name[0]);
                startActivity(intent);
            }
        });
        btnn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(side2.this, Pm_web.class);
                intent.putExtra("links", urls[1]);
                intent.putExtra("tname", name[1]);
                startActivity(intent);
            }
        });
        btnn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar colour is resolved from R.color.teal_200 against this activity.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(side2.this, R.color.teal_200));

                openCustomTab(side2.this, builder.build(), Uri.parse(url));
            }
        });
        btnn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // btnn4 uses index 2, because btnn3 has no entry in the arrays.
                Intent intent = new Intent(side2.this, Pm_web.class);
                intent.putExtra("links", urls[2]);
                intent.putExtra("tname", name[2]);
                startActivity(intent);
            }
        });



    }
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        final String PACKAGE_NAME = "com.android.chrome";
        // Forces Chrome as the handler; launchUrl then depends on that package being installed to
        // open the tab, and a message says when it is not.
        customTabsIntent.intent.setPackage(PACKAGE_NAME);
        // Only ActivityNotFoundException is caught, so any other exception from launchUrl reaches
        // the click handler.
        try {
            customTabsIntent.launchUrl(activity, uri);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onDestroy()
    {
        // The null checks cover a run where onCreate did not reach these assignments. Both ads are
        // released before super.onDestroy().
        if ( adView != null )
        {
            adView.destroy();
        }

        if ( interstitialAd != null )
        {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // The ad is shown with no readiness check. Because loadAd is called only in onCreate, at
        // most one interstitial appears per activity creation.
        interstitialAd.showAd();

    }

    /**
     * Left empty, so a failed load is not retried and no interstitial appears for this activity
     * instance.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    /**
     * Nothing reloads here, so the ad loaded in onCreate is the only interstitial.
     */
    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
