package c.d.d.q;

import java.util.concurrent.Callable;

/**
 * Stand-in for the remote config task that applies settings to the client.
 */
public class e_2 implements Callable<Void> {
    private final g client;
    private final l settings;

    public e_2(g client, l settings) {
        this.client = client;
        this.settings = settings;
    }

    public Void call() {
        this.client.settings = this.settings;
        return null;
    }
}
