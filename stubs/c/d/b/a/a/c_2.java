package c.d.b.a.a;

/**
 * Stand-in for the ads SDK's ad listener: each callback does nothing unless overridden.
 */
public abstract class c_2 {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
