/* Stand-in for Google Mobile Ads, which no registry here serves: a full-page ad shown as a plain Dialog, used up once shown. */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) { this.context = context; }
    public void setAdUnitId(String adUnitId) {}
    /**
     * Loads at once here; the real load is asynchronous.
     */
    public void loadAd(AdRequest adRequest) { loaded = true; }
    public boolean isLoaded() { return loaded; }
    public void show() {
        loaded = false;
        new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show();
    }
}
