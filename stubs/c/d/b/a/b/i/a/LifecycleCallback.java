package c.d.b.a.b.i.a;

/**
 * Stand-in for the Play services lifecycle callback, told when its fragment stops.
 */
public abstract class LifecycleCallback {
    public abstract void onStop();
}
