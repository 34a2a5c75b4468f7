/*
 * Holds one static value that the app's screens share.
 */
package com.draravik.mynameringtone.AsyncFol;

public class MyUtils {
    /** The screen the user came from; Splash sets 1. */
    public static int isFromScreen;
}
