package b.m.a;

import android.app.Fragment;
import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's transaction made from a fragment manager, handing on to a
 * platform transaction.
 */
public class a_2 extends q {
    private final FragmentTransaction transaction;

    public a_2(j fragmentManager) {
        this.transaction = fragmentManager.manager.beginTransaction();
    }

    public void e(int containerId, Fragment fragment, String tag, int op) {
        // The op argument is ignored here, so the fragment is always added.
        this.transaction.add(containerId, fragment, tag);
    }

    public int d() {
        return this.transaction.commitAllowingStateLoss();
    }
}
