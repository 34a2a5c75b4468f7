/*
 * Drives Splash under Robolectric through launch, the remote config fetch, the permission request
 * and the ad that follows. It checks the settings Splash writes into CC and the screen it starts
 * next. Before each test, CC is set to marker values and the stub config server g.serverValues is
 * emptied, so any value seen afterwards was written by Splash. Values put into serverValues before
 * start() become the fetched config. Time on the main looper only moves through idle, so timed
 * steps (the fetch and ad load that the stubs post, and the splash time) happen only when a test
 * lets time pass.
 */
package com.draravik.mynameringtone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import c.d.d.q.g;

import com.draravik.mynameringtone.ads.CC;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Splash looks up each server key as a name plus this suffix, for example "Admob_Banner" +
     * SUFFIX for the banner id.
     */
    private static final String SUFFIX = "_MyNameRingtoneMaker_LM";
    /**
     * The common start of CC's built-in ad ids, so assertions can name each id by its last part.
     */
    private static final String TEST_PUBLISHER = "ca-app-pub-3940256099942544";

    private ActivityController<Splash> controller;

    @Before
    public void resetStaticState() {
        // Static fields outlive any one activity, so they are reset here. "built-in" matches none
        // of CC's own values, so finding a built-in id afterwards proves that Splash wrote it.
        CC.ADMOB_APP_ID = "built-in";
        CC.admobNative = "built-in";
        CC.admobBanner = "built-in";
        CC.admobInterstitialForSplash = "built-in";
        CC.admobInterstitialForMiddle = "built-in";
        CC.admobAppOpenAds = "built-in";
        CC.counter = 0;
        CC.counter1 = 0;
        CC.FullAdsTF = false;
        // With the server empty, a fetch leaves no active keys, and g.e falls back to the defaults
        // Splash registered.
        g.serverValues.clear();
        this.controller = Robolectric.buildActivity(Splash.class);
    }

    /** Starts Splash, lets the fetch complete and the splash time pass. */
    private Splash start() {
        this.controller.setup();
        // Six seconds is enough: grantedPermissionsAfterSplashTimeShowInterstitialThenHome finds
        // no request at 5 s but one at 6 s.
        idle(6);
        return this.controller.get();
    }

    private static void idle(int seconds) {
        // Runs every main-looper task due within that time, including the fetch and ad loads that
        // the stub executor k.a posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Answers Splash's permission request as the system does. */
    private static void answer(Splash splash, int requestCode, int... grantResults) {
        // Reuses the permissions Splash actually asked for, so the test supplies only the code and
        // the results. Passing no grantResults models a dismissed dialog.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(requestCode, request.requestedPermissions, grantResults);
        // Gives the tasks triggered by the answer, such as the stub ad load, time to run.
        idle(1);
    }

    /** The next screen of the app that was started, past the permission dialog's intent. */
    private static String startedScreen(Activity activity) {
        Intent intent;
        do {
            // Skips intents with no component, such as the permission dialog's; returns null once
            // nothing else was started.
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void launchShowsSplashLayoutAndSetsSoFileUrl() {
        // setup() without idling, so only the launch work has run and the fetch has not.
        Splash splash = this.controller.setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
        assertEquals(splash.getFilesDir() + "/arm64-v8a", Splash.sofile_url);
    }

    @Test
    public void startSetsAdSettingsFromDefaults() {
        // Only onCreate runs and the looper stays idle, so the built-in ids seen here were written
        // before any fetch completed.
        this.controller.create();
        assertEquals(TEST_PUBLISHER + "/6300978111", CC.admobBanner);
        assertEquals(TEST_PUBLISHER + "/1033173712", CC.admobInterstitialForSplash);
        assertEquals(3, CC.counter);
        assertEquals(3, CC.counter1);
        assertTrue(CC.FullAdsTF);
    }

    @Test
    public void fetchCompletionSetsEveryFieldFromServer() {
        // Even an empty server string overrides the default, because g.e prefers any active key.
        // The banner becomes "" and not the built-in id.
        g.serverValues.put("Admob_Banner" + SUFFIX, "");
        g.serverValues.put("Admob_Native" + SUFFIX, "server-native");
        g.serverValues.put("Admob_Interstitial_Middle_Counter" + SUFFIX, "7");
        g.serverValues.put("FullAdsTF" + SUFFIX, "false");
        start();
        assertEquals("", CC.admobBanner);
        assertEquals("server-native", CC.admobNative);
        // A key missing from the server keeps its default, as the app-open id shows.
        assertEquals(TEST_PUBLISHER + "/3419835294", CC.admobAppOpenAds);
        assertEquals(7, CC.counter);
        assertEquals(7, CC.counter1);
        assertFalse(CC.FullAdsTF);
    }

    @Test
    public void counterThatIsNoNumberIsCaught() {
        g.serverValues.put("Admob_Native" + SUFFIX, "server-native");
        // "x" is not a number. Admob_Native, read before the counter, still takes the server
        // value, but counter1 stays 3 and FullAdsTF stays true although the server says false. So
        // the reads after the counter are skipped, and the parse error does not escape start().
        g.serverValues.put("Admob_Interstitial_Middle_Counter" + SUFFIX, "x");
        g.serverValues.put("FullAdsTF" + SUFFIX, "false");
        start();
        assertEquals("server-native", CC.admobNative);
        assertEquals(3, CC.counter1);
        assertTrue(CC.FullAdsTF);
    }

    @Test
    public void grantedPermissionsAfterSplashTimeShowInterstitialThenHome() {
        Splash splash = this.controller.setup().get();
        // No request at 5 s but one by 6 s, so the splash time is more than 5 seconds and at most
        // 6.
        idle(5);
        assertNull(shadowOf(splash).getLastRequestedPermission());
        idle(1);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(splash.permissionsRequired, request.requestedPermissions);
        // 0 is PERMISSION_GRANTED, given once for each of the two permissions. The stub
        // interstitial loads on the looper and closes as soon as it is shown, so Home starts
        // within answer's one-second idle.
        answer(splash, 101, 0, 0);
        assertEquals(HomeActivity.class.getName(), startedScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedOrEmptyResultClosesAndOtherCodeIsIgnored() {
        Splash splash = start();
        // Splash only handles request code 7 as foreign, so nothing happens.
        answer(splash, 7);
        assertFalse(splash.isFinishing());
        // -1 is PERMISSION_DENIED. One denial is enough to finish Splash without starting any
        // screen.
        answer(splash, 101, 0, -1);
        assertTrue(splash.isFinishing());
        assertNull(startedScreen(splash));

        // A new Splash, because the first is already finishing. An empty result, as from a
        // dismissed dialog, also finishes without a next screen.
        Splash empty = Robolectric.buildActivity(Splash.class).setup().get();
        idle(6);
        answer(empty, 101);
        assertTrue(empty.isFinishing());
        assertNull(startedScreen(empty));
    }

    @Test
    public void offlineGoesStraightHome() {
        Splash splash = start();
        // The network is dropped only after start, so only the check made on the permission answer
        // sees the device offline. No ad object is created, and Home starts at once.
        shadowOf((ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        answer(splash, 101, 0, 0);
        assertNull(splash.interstitialAdForSplash);
        assertNull(splash.fullCustomAdsDailog);
        assertEquals(HomeActivity.class.getName(), startedScreen(splash));
    }

    @Test
    public void failedInterstitialLoadGoesHome() {
        // An empty splash id makes the stub load fail with code 1, so a() stays false and the
        // failure leads to Home.
        g.serverValues.put("Admob_Interstitial_Splash" + SUFFIX, "");
        Splash splash = start();
        answer(splash, 101, 0, 0);
        assertFalse(splash.interstitialAdForSplash.a());
        assertEquals(HomeActivity.class.getName(), startedScreen(splash));
    }

    @Test
    public void customAdDialogClosesToHome() {
        // A server value of false selects the custom dialog over the interstitial.
        g.serverValues.put("FullAdsTF" + SUFFIX, "false");
        Splash splash = start();
        answer(splash, 101, 0, 0);
        assertNull(splash.interstitialAdForSplash);
        assertTrue(splash.fullCustomAdsDailog.getDialog().isShowing());
        assertFalse(splash.fullCustomAdsDailog.isCancelable());
        // A minute passes and no screen starts, so only the close button moves on.
        idle(60);
        assertNull(startedScreen(splash));

        // The click reaches delete(), which removes the dialog and starts Home.
        splash.fullCustomAdsDailog.getDialog().findViewById(R.id.close).performClick();
        idle(1);
        assertFalse(splash.fullCustomAdsDailog.isAdded());
        assertEquals(HomeActivity.class.getName(), startedScreen(splash));
    }

    @Test
    public void resumeAfterStopGoesHome() {
        Splash splash = this.controller.setup().get();
        assertNull(startedScreen(splash));
        // Coming back to Splash after a stop starts Home at once.
        this.controller.pause().stop().restart().start().resume();
        assertEquals(HomeActivity.class.getName(), startedScreen(splash));
        // The permission request that was pending is dropped as well, so none appears later.
        idle(6);
        assertNull(shadowOf(splash).getLastRequestedPermission());
    }

    @Test
    public void failedLoadAfterReturnHomeStartsNoSecondHome() {
        g.serverValues.put("Admob_Interstitial_Splash" + SUFFIX, "");
        Splash splash = start();
        // The answer is passed without idling, so the failing ad load is still queued when Splash
        // stops and resumes.
        splash.onRequestPermissionsResult(101, splash.permissionsRequired, new int[]{0, 0});
        this.controller.pause().stop().restart().start().resume();
        assertEquals(HomeActivity.class.getName(), startedScreen(splash));
        // The queued load then fails, and no second Home is started.
        idle(1);
        assertNull(startedScreen(splash));
    }

    @Test
    public void stopDropsTheFetchCompletion() {
        g.serverValues.put("Admob_Native" + SUFFIX, "server-native");
        // Splash stops before the looper runs the fetch. The stubs cancel listener entries held by
        // the activity's lifecycle fragment when it stops (d_2 and d0.a_2), so the server value is
        // never applied and the native id keeps its built-in value.
        this.controller.create().start().resume().pause().stop();
        idle(1);
        assertEquals(TEST_PUBLISHER + "/2247696110", CC.admobNative);
    }

    @Test
    public void publicHelpers() {
        Context context = RuntimeEnvironment.getApplication();
        File folder = Splash.getFolder(context);
        // getFolder gives the app's files directory, which exists as a directory after the call.
        assertEquals(context.getFilesDir(), folder);
        assertTrue(folder.isDirectory());
        // Robolectric starts with an active network that is connected, so the check is true until
        // the network is removed.
        assertTrue(Splash.isNetworkConnected(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Splash.isNetworkConnected(context));
    }
}
