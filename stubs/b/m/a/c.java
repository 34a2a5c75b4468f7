package b.m.a;

import android.app.DialogFragment;

/**
 * Stand-in for the support library's dialog fragment, a platform dialog fragment.
 */
public class c extends DialogFragment {
    public void show(j fragmentManager, String tag) {
        show(fragmentManager.manager, tag);
    }
}
