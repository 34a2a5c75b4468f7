package c.d.d.q;

/**
 * Stand-in for the remote config settings, made by the builder b_2. The stand-in's fetch reads
 * the server in this process at once, so neither of its two intervals (seconds) changes it.
 */
public class l {
    public final long a;
    public final long b;

    l(b_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
    }

    public static class b_2 {
        public long a;
        public long b;

        public l a() {
            return new l(this);
        }
    }
}
