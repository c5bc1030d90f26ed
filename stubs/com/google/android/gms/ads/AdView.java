/* Stand-in for Google Mobile Ads, which no registry here serves: a banner that answers loadAd later, on the main thread. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) { super(context); }
    public void setAdUnitId(String adUnitId) {}
    public void setAdSize(AdSize adSize) {}
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public void loadAd(AdRequest adRequest) {
        // Always succeeds here; real loads can fail.
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdLoaded());
    }
    public void pause() {}
    public void resume() {}
}
