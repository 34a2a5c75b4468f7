package b.m.a;

import android.app.Fragment;

/**
 * Stand-in for the support library's fragment transaction.
 */
public abstract class q {
    /** Adds the fragment; op 1, add, is the only one used. */
    public abstract void e(int containerId, Fragment fragment, String tag, int op);

    /** Commits, allowing state loss. */
    public abstract int d();
}
