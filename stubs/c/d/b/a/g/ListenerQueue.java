package c.d.b.a.g;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for the Play services queue of a task's listener entries.
 */
public class ListenerQueue<TResult> {
    private final Queue<s<TResult>> entries = new ArrayDeque<>();

    public synchronized void b(s<TResult> entry) {
        this.entries.add(entry);
    }

    /** Hands the task to each queued entry, once. */
    synchronized void flush(i<TResult> task) {
        s<TResult> entry;
        while ((entry = this.entries.poll()) != null) {
            entry.deliver(task);
        }
    }
}
