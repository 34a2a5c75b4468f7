/*
 * Runs the launch screen: it loads default values from an XML resource into mFirebaseRemoteConfig,
 * copies them into the static fields of CC, and starts a fetch whose completion copies the values
 * again. Two chained Handler delays (2 s, then 4 s) lead to the storage-permission request, and a
 * full grant reaches onSuccess. From there the app moves to HomeActivity at once, through an
 * interstitial, or through a custom full-screen dialog, depending on network state and
 * CC.FullAdsTF. The splashAd flag is shared by every path; onStop clears it, which stops late
 * callbacks and makes the next onResume go straight to HomeActivity.
 */
package com.draravik.mynameringtone;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import b.b.k.i;
import b.m.a.q;

import c.d.b.a.a.c_2;
import c.d.b.a.a.n;
import c.d.b.a.b.l.f_2;
import c.d.b.a.g.d0;
import c.d.b.a.g.d_2;
import c.d.b.a.g.e0;
import c.d.b.a.g.k;
import c.d.b.a.g.s;
import c.d.d.q.e_2;
import c.d.d.q.g;
import c.d.d.q.l;

import com.draravik.mynameringtone.AsyncFol.MyUtils;
import com.draravik.mynameringtone.FullAdsCustom.FullCustomAdsDailog;
import com.draravik.mynameringtone.ads.BannerAndFullAD;
import com.draravik.mynameringtone.ads.CC;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Splash extends i {
    public static String filepath_url;
    public static String sofile_url;
    /**
     * Tag for the permission request; onRequestPermissionsResult ignores answers carrying any
     * other code.
     */
    public int REQUEST_CODE = 101;
    public Context context;
    public FullCustomAdsDailog fullCustomAdsDailog;
    public g mFirebaseRemoteConfig;
    public n interstitialAdForSplash;
    /**
     * Both permissions are requested in one call, and every one of them must come back granted
     * before onSuccess runs.
     */
    public String[] permissionsRequired = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * True from creation until the first onStop, and never set back to true in this class.
     */
    public boolean splashAd = true;
    public static String base_url = "http://app-files.example/mynameringtone/";

    /**
     * Returns the app-private files directory, creating it first if it is absent; onCreate turns
     * the returned File into a path string for sofile_url.
     */
    public static File getFolder(Context context) {
        File filedir = context.getFilesDir();
        if (!filedir.exists()) {
            filedir.mkdirs();
        }
        return filedir;
    }

    /**
     * Only checks that the system reports some active network; the connected state of that network
     * is not checked.
     */
    public static boolean isNetworkConnected(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    /**
     * SDK_INT above LOLLIPOP_MR1 means API 23 or later, where the answer arrives asynchronously in
     * onRequestPermissionsResult; older versions skip the prompt and continue directly.
     */
    public void checkPermissions() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            requestPermissions(this.permissionsRequired, REQUEST_CODE);
        } else {
            onSuccess();
        }
    }

    /**
     * Common exit reached from the dialog, the ad callbacks, a resume after a stop, and the
     * no-network branches; each caller starts HomeActivity through this method.
     */
    public void findNextActivity() {
        Intent intent = new Intent(this.context, HomeActivity.class);
        // finish() keeps the splash off the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Together with the 2 s delay in onCreate, the prompt appears about 6 s after creation,
     * provided no stop happened in between.
     */
    public void goToMain() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Skipped after a stop: the next resume goes to HomeActivity instead.
                if (Splash.this.splashAd) {
                    Splash.this.checkPermissions();
                }
            }
        }, 4000);
    }

    /**
     * System.exit ends the whole process instead of just leaving this screen.
     */
    public void onBackPressed() {
        System.exit(0);
        super.onBackPressed();
    }

    /**
     * Timeline: at 0 s LoadConfig runs; at 2 s goToMain queues the next step; at 6 s
     * checkPermissions runs if splashAd is still true.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Runs first so that the CC values from defaults are in place well before any ad code
        // reads them seconds later.
        LoadConfig();
        // findNextActivity builds its Intent from this field.
        this.context = this;
        // The path is the files directory followed by /arm64-v8a, for example a directory ending
        // in files gives files/arm64-v8a.
        sofile_url = getFolder(this) + "/arm64-v8a";
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Splash.this.goToMain();
            }
        }, 2000);
    }

    public void onPause() {
        super.onPause();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.REQUEST_CODE) {
            return;
        }
        // Any denial, or an empty result from an interrupted request, closes the splash.
        if (grantResults.length > 0) {
            // Example: {GRANTED, DENIED} finishes on the second element, so onSuccess never runs;
            // {GRANTED, GRANTED} runs the loop through and calls onSuccess once.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    finish();
                    return;
                }
            }
            onSuccess();
            return;
        }
        finish();
    }

    /**
     * The redirect runs before super.onResume, so a resumed, already stopped splash hands over to
     * HomeActivity right away.
     */
    public void onResume() {
        if (!this.splashAd) {
            findNextActivity();
        }
        super.onResume();
    }

    public void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The first onResume sees true and stays on the splash. Any later resume, for example
        // after the interstitial or after the user leaves the app, goes straight to HomeActivity.
        // The pending permission step, onAdLoaded and onAdFailedToLoad also check this flag, so
        // nothing late runs after a stop.
        this.splashAd = false;
        super.onStop();
    }

    /**
     * Picks one of three exits: no network leads straight to HomeActivity; FullAdsTF true loads
     * the interstitial; false shows the custom dialog, which continues only through its delete
     * callback.
     */
    public void onSuccess() {
        MyUtils.isFromScreen = 1;
        if (BannerAndFullAD.isNetworkAvailable(this)) {
            if (CC.FullAdsTF) {
                startSplashAds();
            } else {
                this.fullCustomAdsDailog = new FullCustomAdsDailog(new FullCustomAdsDailog.OnClickListener() {
                    public void delete() {
                        Splash.this.fullCustomAdsDailog.dismiss();
                        Splash.this.findNextActivity();
                    }
                });
                // With cancel disabled, back presses and outside touches do not dismiss the
                // dialog, so delete() is the only way on from here.
                this.fullCustomAdsDailog.setCancelable(false);
                this.fullCustomAdsDailog.show(getSupportFragmentManager(), "");
            }
        } else {
            findNextActivity();
        }
    }

    /**
     * Does nothing once the activity is finishing or has been stopped; in that case a later
     * onResume moves on. The network is checked again here with the application context, and
     * without it the method goes home.
     */
    private void startSplashAds() {
        if (!isFinishing() && this.splashAd) {
            if (BannerAndFullAD.isNetworkAvailable(getApplicationContext())) {
                this.interstitialAdForSplash = new n(this);
                // The unit id is whatever CC.admobInterstitialForSplash holds at this moment,
                // which is the default, the startup copy, or the fetched value, depending on
                // timing.
                this.interstitialAdForSplash.d(CC.admobInterstitialForSplash);
                this.interstitialAdForSplash.b(new c.d.b.a.a.f_2(new c.d.b.a.a.f_2.a_2()));
                this.interstitialAdForSplash.c(new c_2() {
                    public void onAdClosed() {
                        Splash.this.findNextActivity();
                    }

                    // A failed load still moves on, so the splash never waits on an ad. After a
                    // stop, the resume moves on instead.
                    public void onAdFailedToLoad(int errorCode) {
                        if (Splash.this.splashAd) {
                            Splash.this.findNextActivity();
                        }
                    }

                    public void onAdLeftApplication() {
                    }

                    // The ad is shown only while a() holds and no stop has happened; otherwise
                    // this callback does nothing and leaves the move to the next resume.
                    public void onAdLoaded() {
                        if (Splash.this.interstitialAdForSplash.a()) {
                            if (Splash.this.splashAd) {
                                Splash.this.interstitialAdForSplash.f();
                            }
                        }
                    }

                    public void onAdOpened() {
                    }
                });
                return;
            }
            findNextActivity();
        }
    }

    /**
     * Sequence: apply settings, parse and set defaults, copy non-empty values into CC, then start
     * a fetch whose listener copies the values again.
     */
    private void LoadConfig() {
        this.mFirebaseRemoteConfig = g.d();
        l.b_2 configSettings = new l.b_2();
        configSettings.b = 1;
        configSettings.a = 5;
        l settings = configSettings.a();

        // apply the config settings on the remote config executor
        g remoteConfig = this.mFirebaseRemoteConfig;
        f_2.b(remoteConfig.c_4, new e_2(remoteConfig, settings));

        // read the default values from res/xml/remote_config_defaults
        Context appContext = remoteConfig.a;
        // Keys map to raw strings; a key that appears twice keeps the value of its later entry,
        // because put replaces the earlier one.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = appContext.getResources();
            // With no resources the map stays empty, yet it is still passed to g below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // An entry is stored only at its closing </entry> tag, and only if both key and
                // value were seen.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // tagName holds the innermost open tag. It is cleared at every end tag, so
                        // text after a closing tag is not attached to any key or value.
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Trace: <entry><key>A</key><value>B</value></entry> sets key=A, then
                        // value=B, and the closing </entry> stores A→B and resets both for the
                        // next entry.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        if (tagName.equals("key")) {
                            key = xml.getText();
                        } else if (tagName.equals("value")) {
                            value = xml.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        remoteConfig.g(defaults);

        // A value is copied only when the string is non-empty, so an empty entry leaves the
        // current CC field unchanged.
        if (!this.mFirebaseRemoteConfig.e("Admob_Appid_MyNameRingtoneMaker_LM").isEmpty()) {
            CC.ADMOB_APP_ID = this.mFirebaseRemoteConfig.e("Admob_Appid_MyNameRingtoneMaker_LM");
        }
        if (!this.mFirebaseRemoteConfig.e("Admob_Native_MyNameRingtoneMaker_LM").isEmpty()) {
            CC.admobNative = this.mFirebaseRemoteConfig.e("Admob_Native_MyNameRingtoneMaker_LM");
        }
        if (!this.mFirebaseRemoteConfig.e("Admob_Banner_MyNameRingtoneMaker_LM").isEmpty()) {
            CC.admobBanner = this.mFirebaseRemoteConfig.e("Admob_Banner_MyNameRingtoneMaker_LM");
        }
        if (!this.mFirebaseRemoteConfig.e("Admob_Interstitial_Splash_MyNameRingtoneMaker_LM").isEmpty()) {
            CC.admobInterstitialForSplash = this.mFirebaseRemoteConfig.e("Admob_Interstitial_Splash_MyNameRingtoneMaker_LM");
        }
        if (!this.mFirebaseRemoteConfig.e("Admob_Interstitial_Middle_MyNameRingtoneMaker_LM").isEmpty()) {
            CC.admobInterstitialForMiddle = this.mFirebaseRemoteConfig.e("Admob_Interstitial_Middle_MyNameRingtoneMaker_LM");
        }
        if (!this.mFirebaseRemoteConfig.e("Admob_App_Open_Ads_MyNameRingtoneMaker_LM").isEmpty()) {
            CC.admobAppOpenAds = this.mFirebaseRemoteConfig.e("Admob_App_Open_Ads_MyNameRingtoneMaker_LM");
        }
        // counter and counter1 are read from the same key, so both start equal; for example "3"
        // sets each to 3.
        if (!this.mFirebaseRemoteConfig.e("Admob_Interstitial_Middle_Counter_MyNameRingtoneMaker_LM").isEmpty()) {
            CC.counter = Integer.parseInt(this.mFirebaseRemoteConfig.e("Admob_Interstitial_Middle_Counter_MyNameRingtoneMaker_LM"));
        }
        if (!this.mFirebaseRemoteConfig.e("Admob_Interstitial_Middle_Counter_MyNameRingtoneMaker_LM").isEmpty()) {
            CC.counter1 = Integer.parseInt(this.mFirebaseRemoteConfig.e("Admob_Interstitial_Middle_Counter_MyNameRingtoneMaker_LM"));
        }
        // The string form serves as a presence check, and the boolean itself is read through c.
        if (!this.mFirebaseRemoteConfig.e("FullAdsTF_MyNameRingtoneMaker_LM").isEmpty()) {
            CC.FullAdsTF = this.mFirebaseRemoteConfig.c("FullAdsTF_MyNameRingtoneMaker_LM");
        }
        Log.e("id_appid", this.mFirebaseRemoteConfig.e("Admob_Appid_MyNameRingtoneMaker_LM"));
        Log.e("id_native", this.mFirebaseRemoteConfig.e("Admob_Native_MyNameRingtoneMaker_LM"));
        Log.e("id_banner", this.mFirebaseRemoteConfig.e("Admob_Banner_MyNameRingtoneMaker_LM"));
        Log.e("id_splash", this.mFirebaseRemoteConfig.e("Admob_Interstitial_Splash_MyNameRingtoneMaker_LM"));
        Log.e("id_middle", this.mFirebaseRemoteConfig.e("Admob_Interstitial_Middle_MyNameRingtoneMaker_LM"));
        Log.e("id_open", this.mFirebaseRemoteConfig.e("Admob_App_Open_Ads_MyNameRingtoneMaker_LM"));
        Log.e("id_counter", this.mFirebaseRemoteConfig.e("Admob_Interstitial_Middle_Counter_MyNameRingtoneMaker_LM"));
        Log.e("id_counter1", this.mFirebaseRemoteConfig.e("Admob_Interstitial_Middle_Counter_MyNameRingtoneMaker_LM"));
        Log.e("id_tf", this.mFirebaseRemoteConfig.e("FullAdsTF_MyNameRingtoneMaker_LM"));
        // Unlike the startup copy, the completion listener assigns every value, including empty
        // ones, and does so in order inside one try block.
        c.d.b.a.g.i<Boolean> fetchTask = this.mFirebaseRemoteConfig.b();
        d_2<Boolean> onComplete = new d_2<Boolean>() {
            @Override
            public void onComplete(c.d.b.a.g.i<Boolean> task) {
                Splash.this.mFirebaseRemoteConfig.b();
                try {
                    CC.ADMOB_APP_ID = Splash.this.mFirebaseRemoteConfig.e("Admob_Appid_MyNameRingtoneMaker_LM");
                    CC.admobNative = Splash.this.mFirebaseRemoteConfig.e("Admob_Native_MyNameRingtoneMaker_LM");
                    CC.admobBanner = Splash.this.mFirebaseRemoteConfig.e("Admob_Banner_MyNameRingtoneMaker_LM");
                    CC.admobInterstitialForSplash = Splash.this.mFirebaseRemoteConfig.e("Admob_Interstitial_Splash_MyNameRingtoneMaker_LM");
                    CC.admobInterstitialForMiddle = Splash.this.mFirebaseRemoteConfig.e("Admob_Interstitial_Middle_MyNameRingtoneMaker_LM");
                    CC.admobAppOpenAds = Splash.this.mFirebaseRemoteConfig.e("Admob_App_Open_Ads_MyNameRingtoneMaker_LM");
                    // If the counter string is not numeric, parsing throws here: the six ids above
                    // already hold the new values, while counter, counter1 and FullAdsTF keep
                    // their previous ones.
                    CC.counter = Integer.parseInt(Splash.this.mFirebaseRemoteConfig.e("Admob_Interstitial_Middle_Counter_MyNameRingtoneMaker_LM"));
                    CC.counter1 = Integer.parseInt(Splash.this.mFirebaseRemoteConfig.e("Admob_Interstitial_Middle_Counter_MyNameRingtoneMaker_LM"));
                    CC.FullAdsTF = Splash.this.mFirebaseRemoteConfig.c("FullAdsTF_MyNameRingtoneMaker_LM");
                    Log.e("id_appid", Splash.this.mFirebaseRemoteConfig.e("Admob_Appid_MyNameRingtoneMaker_LM"));
                    Log.e("id_native", Splash.this.mFirebaseRemoteConfig.e("Admob_Native_MyNameRingtoneMaker_LM"));
                    Log.e("id_banner", Splash.this.mFirebaseRemoteConfig.e("Admob_Banner_MyNameRingtoneMaker_LM"));
                    Log.e("id_splash", Splash.this.mFirebaseRemoteConfig.e("Admob_Interstitial_Splash_MyNameRingtoneMaker_LM"));
                    Log.e("id_middle", Splash.this.mFirebaseRemoteConfig.e("Admob_Interstitial_Middle_MyNameRingtoneMaker_LM"));
                    Log.e("id_open", Splash.this.mFirebaseRemoteConfig.e("Admob_App_Open_Ads_MyNameRingtoneMaker_LM"));
                    Log.e("id_counter", Splash.this.mFirebaseRemoteConfig.e("Admob_Interstitial_Middle_Counter_MyNameRingtoneMaker_LM"));
                    Log.e("id_counter1", Splash.this.mFirebaseRemoteConfig.e("Admob_Interstitial_Middle_Counter_MyNameRingtoneMaker_LM"));
                    Log.e("id_tf", Splash.this.mFirebaseRemoteConfig.e("FullAdsTF_MyNameRingtoneMaker_LM"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        // register the completion listener on the main thread executor
        d0<Boolean> task = (d0<Boolean>) fetchTask;
        Executor executor = k.a;
        e0.a(executor);
        s<Boolean> completeListener = new s<>(executor, onComplete);
        task.b_4.b(completeListener);

        // bind the listener to this activity's lifecycle so it is dropped on stop
        b.b.k.l.j.s(this, "Activity must not be null");
        // A weak map caches the lifecycle fragment per activity; a dead or missing entry falls
        // back to a tag lookup in the fragment manager.
        WeakReference<c.d.b.a.b.i.a.d_2> fragmentRef = c.d.b.a.b.i.a.d_2.e.get(this);
        c.d.b.a.b.i.a.d_2 lifecycleFragment;
        if (fragmentRef == null || (lifecycleFragment = fragmentRef.get()) == null) {
            try {
                lifecycleFragment = (c.d.b.a.b.i.a.d_2) getSupportFragmentManager().b("SupportLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e);
            }
            // A fragment that is being removed is not reused; a new one is added under the same
            // tag and committed.
            if (lifecycleFragment == null || lifecycleFragment.isRemoving()) {
                lifecycleFragment = new c.d.b.a.b.i.a.d_2();
                q transaction = new b.m.a.a_2(getSupportFragmentManager());
                transaction.e(0, lifecycleFragment, "SupportLifecycleFragmentImpl", 1);
                transaction.d();
            }
            // Caching the fragment lets a later lookup for this activity skip the fragment
            // manager.
            c.d.b.a.b.i.a.d_2.e.put(this, new WeakReference<>(lifecycleFragment));
        }
        // One stop callback per lifecycle fragment, looked up by name and created only when none
        // exists yet.
        d0.a_2 stopCallback = lifecycleFragment.b("TaskOnStopCallback", d0.a_2.class);
        if (stopCallback == null) {
            stopCallback = new d0.a_2(lifecycleFragment);
        }
        // The listener list is changed under its own lock, and the weak reference means the
        // callback does not by itself keep the listener alive.
        synchronized (stopCallback.b) {
            stopCallback.b.add(new WeakReference<s<?>>(completeListener));
        }
        task.l();
    }
}
