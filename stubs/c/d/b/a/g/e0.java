package c.d.b.a.g;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services task preconditions.
 */
public final class e0 {
    public static void a(Executor executor) {
        if (executor == null) {
            throw new NullPointerException("Executor must not be null");
        }
    }
}
