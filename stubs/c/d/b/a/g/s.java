package c.d.b.a.g;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services listener entry: calls its listener on its executor unless it is
 * cancelled first.
 */
public class s<TResult> {
    private final Executor executor;
    private final d_2<TResult> listener;
    private volatile boolean cancelled;

    public s(Executor executor, d_2<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void deliver(final i<TResult> task) {
        this.executor.execute(new Runnable() {
            public void run() {
                if (!s.this.cancelled) {
                    s.this.listener.onComplete(task);
                }
            }
        });
    }

    void cancel() {
        this.cancelled = true;
    }
}
