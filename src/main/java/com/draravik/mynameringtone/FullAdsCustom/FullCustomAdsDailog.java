/*
 * A full-screen dialog fragment that shows the custom ad layout and passes clicks on its close
 * button to the caller's listener. The fragment never dismisses itself, so the listener's delete()
 * has to remove the dialog and move on. SplashTest shows Splash doing that and then starting
 * HomeActivity.
 */
package com.draravik.mynameringtone.FullAdsCustom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.m.a.c;

import com.draravik.mynameringtone.R;

/**
 * The custom full-screen ad, shown when the interstitial is not used. Its close button calls delete().
 */
public class FullCustomAdsDailog extends c {
    public interface OnClickListener {
        void delete();
    }

    /**
     * Must not be null, because the close click calls it without a check.
     */
    private final OnClickListener listener;

    public FullCustomAdsDailog(OnClickListener listener) {
        this.listener = listener;
        // DialogFragment reads its style when it builds the dialog, so setStyle is called here,
        // before creation, to get the frameless full-screen theme.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.full_custom_ads_dailog, container, false);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FullCustomAdsDailog.this.listener.delete();
            }
        });
        return view;
    }
}
