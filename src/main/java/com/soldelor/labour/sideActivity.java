/*
 * Main menu screen of the app: onCreate starts two ad SDKs, loads a banner, fills two parallel
 * ten-entry arrays of addresses and titles, and wires twelve views to launches. Ten of the views
 * start Pm_web with a "links" and a "tname" extra taken from the same array index, one opens a
 * custom tab and one starts side2. A navigation drawer handles rate, share, privacy and exit, the
 * back key asks for confirmation first, and an in-app update check starts at the end of onCreate
 * and reports back through the two handler callbacks at the bottom.
 */
package com.soldelor.labour;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import eu.dkaratzas.android.inapp.update.Constants;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import eu.dkaratzas.android.inapp.update.InAppUpdateStatus;

public class sideActivity extends AppCompatActivity implements InAppUpdateManager.InAppUpdateHandler {

    //nav
    NavigationView navView;
    DrawerLayout drawerLayout;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * btnn5 to btnn9 are Buttons while the rest are LinearLayouts; findViewById is generic, so the
     * view type in the layout must match the field type or the assignment in onCreate throws
     * ClassCastException.
     */
    LinearLayout btnn1, btnn2, btnn3, btnn4, btnn10, btnn50, btnn60;
    Button btnn5, btnn6, btnn7, btnn8, btnn9;
    /**
     * urls and name are parallel: every Pm_web launch passes urls[i] together with name[i], so an
     * entry added or moved in one array must be matched in the other; index 10 would be out of
     * range.
     */
    String[] urls = new String[10];
    String[] name = new String[10];
    /**
     * Used only by the btnn5 custom tab, never passed to Pm_web.
     */
    String url = "https://play22.qureka.com/";                                  //earn
    //Inappupdate
    InAppUpdateManager inAppUpdateManager;
    //MaxBanner
    private MaxAdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side);

        //facebook ads
        AudienceNetworkAds.initialize(this);

        //MaxBanner
        //Initialize the SDK
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // The callback is empty, so nothing waits for initialization and the code below, including
        // the banner load, runs straight on.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized
            }
        } );

        // The layout must contain a MaxAdView with id adsbanner; the assignment and loadAd run
        // without a null check.
        adView = findViewById( R.id.adsbanner );
        adView.loadAd();

        // All ten slots are filled here before any listener can fire, so every click reads a set
        // value; urls[9] is an app asset path rather than a network address.
        urls[0] = "https://www.labour-schemes.example/labour-card-online-apply/";
        urls[1] = "https://www.labour-schemes.example/majdur-card-all-schemes/";
        urls[2] = "https://www.labour-schemes.example/%e0%a4%b6%e0%a5%81%e0%a4%ad%e0%a4%b6%e0%a4%95%e0%a5%8d%e0%a4%a4%e0%a4%bf-%e0%a4%af%e0%a5%8b%e0%a4%9c%e0%a4%a8%e0%a4%be/";
        urls[3] = "https://www.labour-schemes.example/आवास-योजना";
        urls[4] = "https://www.labour-schemes.example/%e0%a4%a8%e0%a4%bf%e0%a4%b0%e0%a5%8d%e0%a4%ae%e0%a4%be%e0%a4%a3-%e0%a4%b6%e0%a5%8d%e0%a4%b0%e0%a4%ae%e0%a4%bf%e0%a4%95-%e0%a4%b6%e0%a4%bf%e0%a4%95%e0%a5%8d%e0%a4%b7%e0%a4%be-%e0%a4%b5-%e0%a4%95/";
        urls[5] = "https://www.labour-schemes.example/labour-card-online-apply/";
        urls[6] = "http://mnregaweb4.nic.in/netnrega/homesearch.htm";
        urls[7] = "http://sbm.gov.in/SBMReport/Report/Physical/SBM_TargetVsAchievementWithout1314.aspx";
        urls[8] = "https://pmkisan.gov.in";
        urls[9] = "file:///android_asset/statepage.html";


        // Every lookup must succeed, because each field is dereferenced without a null check when
        // its listener is set below.
        btnn1 = findViewById( R.id.btn1 );
        btnn2 = findViewById( R.id.btn2 );
        btnn3 = findViewById( R.id.btn3 );
        btnn4 = findViewById( R.id.btn4 );
        btnn5 = findViewById( R.id.btn5 );
        btnn6 = findViewById( R.id.btn6 );
        btnn7 = findViewById( R.id.btn7 );
        btnn8 = findViewById( R.id.btn8 );
        btnn9 = findViewById( R.id.btn9 );
        btnn10 = findViewById( R.id.btn10 );
        btnn50 = findViewById( R.id.btn50 );
        btnn60 = findViewById( R.id.btn60 );

        name[0] = "मजदुर कार्ड आवेदन";
        name[1] = "मजदूर सभी योजनाएँ";
        name[2] = "शुभशक्ति योजना";
        name[3] = "आवास योजना";
        name[4] = "छात्रवर्ती योजना";
        name[5] = "Telephone Directory";
        name[6] = "अपनी ग्राम पंचायत की रिपोर्ट देखें";
        name[7] = "शौचालय योजना लिस्ट";
        name[8] = "प्रधानमंत्री किसान योजन";
        name[9] = "नरेगा जॉब कार्ड";

        // Each Pm_web launch below follows this pattern with only the index changed; the extra
        // keys "links" and "tname" are the same in all of them.
        btnn1.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( sideActivity.this, Pm_web.class );
                intent.putExtra( "links", urls[0] );
                intent.putExtra( "tname", name[0] );
                startActivity( intent );
            }
        } );
        btnn2.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( sideActivity.this, Pm_web.class );
                intent.putExtra( "links", urls[1] );
                intent.putExtra( "tname", name[1] );
                startActivity( intent );
            }
        } );
        btnn3.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( sideActivity.this, Pm_web.class );
                intent.putExtra( "links", urls[2] );
                intent.putExtra( "tname", name[2] );
                startActivity( intent );
            }
        } );
        btnn4.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( sideActivity.this, Pm_web.class );
                intent.putExtra( "links", urls[3] );
                intent.putExtra( "tname", name[3] );
                startActivity( intent );
            }
        } );

        // The view numbers do not match the array indices: btnn50 uses index 4 and btnn60 index 5,
        // while btnn6 uses index 6.
        btnn50.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( sideActivity.this, Pm_web.class );
                intent.putExtra( "links", urls[4] );
                intent.putExtra( "tname", name[4] );
                startActivity( intent );
            }
        } );
        btnn60.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( sideActivity.this, Pm_web.class );
                intent.putExtra( "links", urls[5] );
                intent.putExtra( "tname", name[5] );
                startActivity( intent );
            }
        } );
        //earn
        btnn5.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new builder is made on each click, and the toolbar color is resolved from the
                // resource at that moment.
                final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor( ContextCompat.getColor( sideActivity.this, R.color.teal_200 ) );
                openCustomTab( sideActivity.this, builder.build(), Uri.parse( url ) );
            }
        } );
        btnn6.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( sideActivity.this, Pm_web.class );
                intent.putExtra( "links", urls[6] );
                intent.putExtra( "tname", name[6] );
                startActivity( intent );


            }
        } );
        btnn7.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( sideActivity.this, Pm_web.class );
                intent.putExtra( "links", urls[7] );
                intent.putExtra( "tname", name[7] );
                startActivity( intent );

            }
        } );
        btnn8.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( sideActivity.this, Pm_web.class );
                intent.putExtra( "links", urls[8] );
                intent.putExtra( "tname", name[8] );
                startActivity( intent );
            }
        } );

        btnn9.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( sideActivity.this, Pm_web.class );
                intent.putExtra( "links", urls[9] );
                intent.putExtra( "tname", name[9] );
                startActivity( intent );
            }
        } );
        // side2 is started with no extras, unlike the Pm_web launches.
        btnn10.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( new Intent( sideActivity.this, side2.class ) );
            }
        } );

        //Nav Drawer
        Toolbar toolbar = findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        // The action bar is non-null here because setSupportActionBar has just installed the
        // toolbar; the home button it enables is what the drawer toggle turns into the drawer
        // icon.
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        drawerLayout = findViewById( R.id.drawer_layout );
        actionBarDrawerToggle = new ActionBarDrawerToggle( this, drawerLayout, R.string.drawer_open, R.string.drawer_close );

        drawerLayout.addDrawerListener( actionBarDrawerToggle );
        // Brings the toggle icon in line with the drawer's current open or closed state; until
        // this runs the icon may not reflect it.
        actionBarDrawerToggle.syncState();

        navView = findViewById( R.id.nav_view );
        // Each call adds another header view, so it must run only once per activity instance, as
        // it does here.
        navView.inflateHeaderView( R.layout.nav_header );
        // A null tint list leaves the menu icons in their own colors instead of the theme tint.
        navView.setItemIconTintList( null );
        navView.setNavigationItemSelectedListener( new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                UserItemSelected( item );
                // Returning false means the tapped item is not shown as the selected one in the
                // drawer.
                return false;
            }

            private void UserItemSelected(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.rate:
                        // Every case closes the drawer first, so it is shut when the user returns
                        // from the launched screen.
                        drawerLayout.closeDrawer( GravityCompat.START );
                        try {
                            // If no app can open the link, the catch block says so instead.
                            startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "https://play.google.com/store/apps/details?id=com.soldelor.labour" ) ) );

                        } catch (Exception e) {
                            Toast.makeText( sideActivity.this, "No app found to open this link", Toast.LENGTH_SHORT ).show();

                        }

                        break;


                    case R.id.share:
                        drawerLayout.closeDrawer( GravityCompat.START );
                        // ACTION_SEND with text/plain lets any app that accepts plain text take
                        // the message; createChooser shows the picker on every share instead of
                        // reusing a default app.
                        Intent intent = new Intent( android.content.Intent.ACTION_SEND );
                        intent.setType( "text/plain" );

                        intent.putExtra( Intent.EXTRA_SUBJECT, "मजदूर कार्ड योजना" );

                        intent.putExtra( Intent.EXTRA_TEXT, "मजदूर कार्ड - के बारे में जानकारी \n https://play.google.com/store/apps/details?id=com.soldelor.labour" );

                        startActivity( Intent.createChooser( intent, "Share Using" ) );
                        break;

                    case R.id.privacy:
                        drawerLayout.closeDrawer( GravityCompat.START );
                        try {
                            startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "https://privacy-policy.example/labour-card" ) ) );

                        } catch (Exception e) {
                            Toast.makeText( sideActivity.this, "No app found to open this link", Toast.LENGTH_SHORT ).show();

                        }

                        break;


                    case R.id.exit:
                        drawerLayout.closeDrawer( GravityCompat.START );

                        // finish ends this activity, then System.exit stops the whole process;
                        // System.exit does not return, so the following break is never reached.
                        finish();
                        System.exit( 0 );
                        break;
                }
            }
        } );

        // InAppUpdate


        inAppUpdateManager = InAppUpdateManager.Builder( this, 101 )
                .resumeUpdates( true ) // Resume flow when state is in progress
                .mode( Constants.UpdateMode.IMMEDIATE )
                .snackBarMessage( "An update has just been downloaded" )
                .snackBarAction( "Restart" )
                .handler( this );
        // The results of this check arrive in onInAppUpdateStatus and onInAppUpdateError, because
        // the builder was given this activity as its handler; 101 is the request code the builder
        // was given for the update flow.
        inAppUpdateManager.checkForAppUpdate();

    }




    /////////////////////////OPTIONSTOMENU///////////////////
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button press to open or close the drawer; any other item
        // falls through to the default handling.
        if (actionBarDrawerToggle.onOptionsItemSelected( item )){
            return true;
        }
        return super.onOptionsItemSelected( item );
    }
    //////////////////Exitpop-up/////////////////
    @Override
    public void onBackPressed() {

        // Back never leaves the screen directly; it only builds and shows this dialog, and only
        // its Yes button exits.
        AlertDialog.Builder a_builder = new AlertDialog.Builder( this );
        a_builder.setTitle( "Confrim Exit..!!!" );
        a_builder.setIcon( R.drawable.ic_exit );
        // setCancelable(false) stops the back key or an outside touch from dismissing the dialog,
        // so one of the two buttons must be chosen.
        a_builder.setMessage( "Are you sure You want to Exit..?" )
                .setCancelable( false )
                .setPositiveButton( "Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // The qualified super is needed because inside the anonymous listener a
                        // bare super would refer to the listener's own superclass; this runs the
                        // default back handling that the override skipped.
                        sideActivity.super.onBackPressed();
                    }

                } )
                .setNegativeButton( "No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling only dismisses the dialog; the activity stays as it was.
                        dialog.cancel();
                    }
                } );

        a_builder.create().show();
    }
    //////////////earn///////////
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {

        // Pinning the package makes the tab open only in Chrome; if Chrome is not installed,
        // launchUrl finds no activity to handle the intent, and a message says so.
        customTabsIntent.intent.setPackage( "com.android.chrome" );
        // setPackage above changes the intent held inside the passed CustomTabsIntent, so that
        // object stays pinned to that package after this call.
        try {
            // The activity serves both as the context for the launch and for the failure toast
            // below.
            customTabsIntent.launchUrl( activity, uri );
        } catch (ActivityNotFoundException e) {
            Toast.makeText( activity, "No app found to open this link", Toast.LENGTH_SHORT ).show();
        }

    }
    //MaxBanner
    @Override
    protected void onDestroy() {
        // adView is null only if onCreate stopped before assigning it; destroy runs before
        // super.onDestroy so the banner is released while the activity still exists.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }
    //Inappupdate
    @Override
    public void onInAppUpdateError(int code, Throwable error) {



    }

    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus status) {

        // Only the downloaded state is acted on; any other status is ignored here.
        if (status.isDownloaded()) {
            // LENGTH_INDEFINITE keeps the message on screen until its action is tapped or it is
            // dismissed; android.R.id.content anchors it to the activity's root content view.
            Snackbar snackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), "An update has just been downloaded", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Restart", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the manager to finish installing the update it has already downloaded.
                    inAppUpdateManager.completeUpdate();
                }
            });
            snackbar.show();
        }
    }
}
