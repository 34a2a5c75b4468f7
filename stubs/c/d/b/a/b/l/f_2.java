package c.d.b.a.b.l;

import c.d.b.a.g.d0;
import c.d.b.a.g.i;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services task helpers.
 */
public final class f_2 {
    /** Runs the callable on the executor; the task completes with its result. */
    public static <TResult> i<TResult> b(Executor executor, final Callable<TResult> callable) {
        final d0<TResult> task = new d0<>();
        executor.execute(new Runnable() {
            public void run() {
                try {
                    task.a(callable.call());
                } catch (Exception e) {
                    // Here an exception leaves the task incomplete, where Play services would fail
                    // the task.
                    throw new RuntimeException(e);
                }
            }
        });
        return task;
    }
}
