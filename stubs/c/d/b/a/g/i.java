package c.d.b.a.g;

/**
 * Stand-in for the Play services task: work that completes once with a result.
 */
public abstract class i<TResult> {
}
