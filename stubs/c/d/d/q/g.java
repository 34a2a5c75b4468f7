package c.d.d.q;

import android.app.ActivityThread;
import android.content.Context;

import c.d.b.a.b.l.f_2;
import c.d.b.a.g.i;
import c.d.b.a.g.k;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for the remote config client. Its config server is the static map serverValues in this
 * process, empty unless something puts values there; no network is reached.
 */
public class g {
    public static final Map<String, String> serverValues = new HashMap<>();
    private static g instance;

    public final Context a;
    /** The executor the client's work runs on. */
    public final Executor c_4 = k.a;
    volatile l settings;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();

    private g(Context context) {
        this.a = context;
    }

    /** The client of the running application. */
    public static synchronized g d() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.a != application) {
            instance = new g(application);
        }
        return instance;
    }

    public synchronized void g(Map<String, String> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    /** The active value, else the default, else "". */
    public synchronized String e(String key) {
        if (this.active.containsKey(key)) {
            return this.active.get(key);
        }
        return this.defaults.containsKey(key) ? this.defaults.get(key) : "";
    }

    public boolean c(String key) {
        // Only "true", in any case, gives true here. Firebase Remote Config also reads values such
        // as "1", "yes" and "on" as true.
        return Boolean.parseBoolean(e(key));
    }

    /** Fetches the server's values and makes them active; the result is true when they changed. */
    public i<Boolean> b() {
        return f_2.b(this.c_4, new Callable<Boolean>() {
            public Boolean call() {
                Map<String, String> fetched;
                synchronized (serverValues) {
                    fetched = new HashMap<>(serverValues);
                }
                synchronized (g.this) {
                    boolean changed = !fetched.equals(g.this.active);
                    g.this.active = fetched;
                    return changed;
                }
            }
        });
    }
}
