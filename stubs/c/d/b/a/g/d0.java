package c.d.b.a.g;

import c.d.b.a.b.i.a.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services task implementation.
 */
public class d0<TResult> extends i<TResult> {
    public final ListenerQueue<TResult> b_4 = new ListenerQueue<>();
    private boolean complete;
    private TResult result;

    /** Completes the task with its result, once, and hands it to the queued entries. */
    public void a(TResult result) {
        synchronized (this) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
        }
        this.b_4.flush(this);
    }

    /** Hands the task to the queued entries if it is complete. */
    public void l() {
        synchronized (this) {
            if (!this.complete) {
                return;
            }
        }
        this.b_4.flush(this);
    }

    /**
     * Registered on a lifecycle fragment as "TaskOnStopCallback": when the fragment stops, it
     * cancels every entry still referenced from b.
     */
    public static class a_2 extends LifecycleCallback {
        public final List<WeakReference<s<?>>> b = new ArrayList<>();

        public a_2(c.d.b.a.b.i.a.d_2 fragment) {
            fragment.a("TaskOnStopCallback", this);
        }

        public void onStop() {
            synchronized (this.b) {
                for (WeakReference<s<?>> reference : this.b) {
                    s<?> entry = reference.get();
                    if (entry != null) {
                        entry.cancel();
                    }
                }
                this.b.clear();
            }
        }
    }
}
