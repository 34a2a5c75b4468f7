package b.b.k;

import android.app.Activity;

import b.m.a.j;

/**
 * Stand-in for the support library's compat activity: a platform activity whose support
 * fragment manager hands on to the platform fragment manager.
 */
public class i extends Activity {
    public j getSupportFragmentManager() {
        // Each call here returns a new wrapper, unlike the support library, which returns the same
        // manager every time.
        return new j(getFragmentManager());
    }
}
