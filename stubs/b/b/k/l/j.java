package b.b.k.l;

/**
 * Stand-in for the support library's precondition helper.
 */
public class j {
    public static void s(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }
}
