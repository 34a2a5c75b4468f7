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
    private static final String SUFFIX = "_MyNameRingtoneMaker_LM";
    private static final String TEST_PUBLISHER = "ca-app-pub-3940256099942544";

    private ActivityController<Splash> controller;

    @Before
    public void resetStaticState() {
        CC.ADMOB_APP_ID = "built-in";
        CC.admobNative = "built-in";
        CC.admobBanner = "built-in";
        CC.admobInterstitialForSplash = "built-in";
        CC.admobInterstitialForMiddle = "built-in";
        CC.admobAppOpenAds = "built-in";
        CC.counter = 0;
        CC.counter1 = 0;
        CC.FullAdsTF = false;
        g.serverValues.clear();
        this.controller = Robolectric.buildActivity(Splash.class);
    }

    /** Starts Splash, lets the fetch complete and the splash time pass. */
    private Splash start() {
        this.controller.setup();
        idle(6);
        return this.controller.get();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Answers Splash's permission request as the system does. */
    private static void answer(Splash splash, int requestCode, int... grantResults) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(requestCode, request.requestedPermissions, grantResults);
        idle(1);
    }

    /** The next screen of the app that was started, past the permission dialog's intent. */
    private static String startedScreen(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void grantedPermissionsAfterSplashTimeShowInterstitialThenHome() {
        Splash splash = this.controller.setup().get();
        idle(5);
        assertNull(shadowOf(splash).getLastRequestedPermission());
        idle(1);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(splash.permissionsRequired, request.requestedPermissions);
        answer(splash, 101, 0, 0);
        assertEquals(HomeActivity.class.getName(), startedScreen(splash));
        assertTrue(splash.isFinishing());
    }

}
