/*
 * Walks the app's screens the way a launcher would. Each screen is built and resumed, then given
 * six seconds of main-looper time, which is longer than Splash's splash time. Any permission
 * request it makes is granted in full. The next started intent that names a component becomes the
 * next screen, and the walk ends when a screen starts none.
 */
package com.draravik.mynameringtone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app under Robolectric as a launcher would: the MAIN/LAUNCHER activity, the splash
 * time, the permission request granted. Prints each screen reached. Run with mvn -B test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is null if the app has no launcher activity, and then no screen is visited.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // asSubclass throws if the named class is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("Screen: " + screen.getSimpleName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) {
                // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every permission
                // is granted.
                int[] granted = new int[request.requestedPermissions.length];
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                // idle() only runs tasks that are already due, so no further time passes.
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The permission dialog's intent names no screen of the app.
            do {
                intent = shadowOf(activity).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }
    }
}
