package c.d.b.a.b.i.a;

import android.app.Activity;
import android.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the Play services headless lifecycle fragment: holds callbacks by tag and tells
 * them when it stops.
 */
public class d_2 extends Fragment {
    /** The fragment of each activity. */
    public static final Map<Activity, WeakReference<d_2>> e = Collections.synchronizedMap(new WeakHashMap<Activity, WeakReference<d_2>>());
    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    /** The callback registered under this tag, or null. */
    public <T extends LifecycleCallback> T b(String tag, Class<T> type) {
        return type.cast(this.callbacks.get(tag));
    }

    public void a(String tag, LifecycleCallback callback) {
        // A second callback under the same tag replaces the first here, where Play services throws
        // IllegalArgumentException.
        this.callbacks.put(tag, callback);
    }

    public void onStop() {
        super.onStop();
        for (LifecycleCallback callback : this.callbacks.values()) {
            callback.onStop();
        }
    }
}
