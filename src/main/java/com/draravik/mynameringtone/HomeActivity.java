package com.draravik.mynameringtone;

import b.b.k.i;

/**
 * The screen that Splash hands on to.
 */
public class HomeActivity extends i {
}
