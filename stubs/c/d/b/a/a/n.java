package c.d.b.a.a;

import android.content.Context;

import c.d.b.a.g.k;

/**
 * Stand-in for the ads SDK's interstitial ad; no ad network is reached. A request with an ad unit
 * id loads a blank ad, which is closed as soon as it is shown.
 */
public final class n {
    private String adUnitId;
    private c_2 listener;
    private boolean loaded;

    public n(Context context) {
    }

    public void d(String adUnitId) {
        // Setting an id again just replaces it here, where the ads SDK throws
        // IllegalStateException once an id is set.
        this.adUnitId = adUnitId;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** Loads on the main looper; without an ad unit id the load fails with 1, an invalid request. */
    public void b(f_2 request) {
        k.a.execute(new Runnable() {
            public void run() {
                if (n.this.adUnitId == null || n.this.adUnitId.isEmpty()) {
                    n.this.listener.onAdFailedToLoad(1);
                    return;
                }
                n.this.loaded = true;
                n.this.listener.onAdLoaded();
            }
        });
    }

    public boolean a() {
        return this.loaded;
    }

    /** Shows the loaded ad. */
    public void f() {
        if (!this.loaded) {
            return;
        }
        this.loaded = false;
        this.listener.onAdOpened();
        this.listener.onAdClosed();
    }
}
