/*
 * Ad settings kept as global mutable static fields. Other screens read them, and Splash overwrites
 * them after the remote config fetch. SplashTest shows that Splash writes these same values in
 * onCreate and then replaces them with any values the server holds.
 */
package com.draravik.mynameringtone.ads;

/**
 * The ad settings. These built-in values hold until the remote config sets them.
 */
public class CC {
    public static String ADMOB_APP_ID = "ca-app-pub-3940256099942544~3347511713";
    public static String admobNative = "ca-app-pub-3940256099942544/2247696110";
    public static String admobBanner = "ca-app-pub-3940256099942544/6300978111";
    public static String admobInterstitialForSplash = "ca-app-pub-3940256099942544/1033173712";
    public static String admobInterstitialForMiddle = "ca-app-pub-3940256099942544/1033173712";
    public static String admobAppOpenAds = "ca-app-pub-3940256099942544/3419835294";
    /**
     * SplashTest shows that one server key, Admob_Interstitial_Middle_Counter, sets both counter
     * and counter1.
     */
    public static int counter = 3;
    public static int counter1 = 3;
    /**
     * When this is true, Splash loads the interstitial. When it is false, Splash shows
     * FullCustomAdsDailog instead, as SplashTest's customAdDialogClosesToHome checks.
     */
    public static boolean FullAdsTF = true;
}
