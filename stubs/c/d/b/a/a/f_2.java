package c.d.b.a.a;

/**
 * Stand-in for the ads SDK's ad request, made from its builder a_2.
 */
public final class f_2 {
    /**
     * The builder is ignored, so the request carries no settings, unlike the ads SDK's request,
     * which takes them from its builder.
     */
    public f_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
