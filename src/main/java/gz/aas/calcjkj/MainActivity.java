/*
 * Hosts the Cordova web view, adds a banner ad above it and prepares a full-screen interstitial
 * ad. onCreate loads the page, then builds the banner layout around appView, then creates the
 * interstitial and starts its first load. The interstitial is held in a static field so the static
 * loadFullPageAd and showFullPageAd can be called from the CalcAdmob plugin without an Activity
 * reference. Both static methods depend on onCreate having run first.
 */
package gz.aas.calcjkj;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    private static final String adPageId = "<AD_PAGE_UNIT_ID>"; //全页广告。
    //btn广告
    private static final String adBannerId = "<AD_BANNER_UNIT_ID>";
    private static final String DEBUG_TAG_APP = "calcjkj";
    private AdView adView; //创建AdView
    /**
     * Static so the static methods can reach it; it stays null until initFullPageAd runs.
     */
    private static InterstitialAd interstitial = null;
    private AdListener adListener = new AdListener() { //监听Ad的状态
        @Override
        public void onAdClosed() { //退出ad
            Log.d(DEBUG_TAG_APP, "[onAdClosed] Ad dismiss ...");
        }
        @Override
        public void onAdFailedToLoad(int error) { //Ad获取信息出错
            Log.d(DEBUG_TAG_APP, "[onAdFailedToLoad] Ad has error:" + error);
        }
        @Override
        public void onAdLeftApplication() { //切换到其他程序
            Log.d(DEBUG_TAG_APP, "[onAdLeftApplication] Leave application ...");
        }
        @Override
        public void onAdOpened() { //打开全屏ad
            Log.d(DEBUG_TAG_APP, "[onAdOpened] Ad present...");
        }
        @Override
        public void onAdLoaded() { //接受到Ad请求，同时展示Ad
            Log.d(DEBUG_TAG_APP, "[onAdLoaded] Ad is received...");
            // The banner is set to GONE when it is created, so it takes up space only after an ad
            // has actually arrived.
            adView.setVisibility(View.VISIBLE);
        }
    };
    //全页面广告
    private void initFullPageAd() {
        // loadFullPageAd dereferences this field, so it must be assigned before that call.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(adPageId);
        loadFullPageAd();
    }
    private void callSetAd() {
        adView = new AdView(this);
        adView.setAdUnitId(adBannerId);
        adView.setAdSize(AdSize.BANNER);

        LinearLayout parentView = new LinearLayout(appView.getContext());
        // If the web view has no parent, the layout is left unchanged and the banner is never
        // attached, but its ad is still requested.
        ViewGroup wvParentView = (ViewGroup) appView.getView().getParent();
        if (wvParentView != null) {
            wvParentView.removeView(appView.getView());
            parentView.setOrientation(LinearLayout.VERTICAL);
            // The web view gets weight 1 and the banner its default wrap size, so the banner keeps
            // its height and the web view fills the rest.
            parentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 0.0F));
            appView.getView().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));

            // Added before the web view, so the banner sits at the top of the vertical layout.
            parentView.addView(adView);
            parentView.addView(appView.getView());

            setContentView(parentView);
        }
        //AdRequest逻辑
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        adView.loadAd(adRequest); //Ad载入
        adView.setAdListener(adListener);
        //AdView设置成不显示状态
        adView.setVisibility(View.GONE);
    }
    @Override
    protected void onPause() {
        // adView is created in onCreate, so this relies on onCreate having finished.
        adView.pause();
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
        Log.d(DEBUG_TAG_APP, "[onResume] Start...");
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // callSetAd uses appView, so the page is loaded before the banner is set up.
        loadUrl(launchUrl);
        callSetAd();
        initFullPageAd();
    }
    public static void loadFullPageAd() {
        // Unlike the banner request, this one adds no emulator test device.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        Log.d(DEBUG_TAG_APP, "[loadFullPageAd] interstitial is loaded.");
    }
    //用于其他插件调用-静态方法
    public static void showFullPageAd() {
        if (interstitial != null) {
            // If the ad is still loading or failed to load, nothing is shown and only a log line
            // is written.
            if (interstitial.isLoaded()) {
                interstitial.show();
                Log.d(DEBUG_TAG_APP, "[showFullPageAd] interstitial is show.");
            } else {
                Log.d(DEBUG_TAG_APP, "[showFullPageAd] interstitial is not loaded.");
            }
        }
    }
}
