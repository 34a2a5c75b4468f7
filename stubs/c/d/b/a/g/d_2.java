package c.d.b.a.g;

/**
 * Stand-in for the Play services completion listener.
 */
public interface d_2<TResult> {
    void onComplete(i<TResult> task);
}
