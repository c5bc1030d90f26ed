package gz.aas.admob;

import android.util.Log;

import gz.aas.calcjkj.MainActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cordova plugin that lets JavaScript load and show the full page ad.
 */
public class CalcAdmob extends CordovaPlugin {
    public static final String TAG = "CalcAdmob";
    

    @Override
    /**
     * Initializes the plugin.
     *
     * @param cordova The context of the main Activity.
     * @param webView The associated CordovaWebView.
     */
    public void initialize (CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
    }
    /**
     * Executes the request.
     *
     * @param action The action to execute.
     * @param args The exec() arguments.
     * @param callbackContext The callback context used when calling back into JavaScript.
     * @return Whether the action was valid.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Only this action answers through the callback; the two ad actions return true without
        // ever calling back.
        if (action.equals("getTestName")) {
            JSONObject r = new JSONObject();
            r.put("name", "测试plugin名字");
            r.put("description","测试plugin描述");
            callbackContext.success(r);     //成功返回值
        } else if (action.equals("showFullPageAd")) {
            // execute does not run on the UI thread, and the ad objects must be used there, so the
            // call is posted to the UI thread and execute returns at once.
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.showFullPageAd();    //显示全屏广告
                    Log.d(TAG, "[CalcAdmob] calling showFullPageAd...");
                }
            });
        } else if (action.equals("loadFullPageAd")) {
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.loadFullPageAd();    //加载全屏广告
                    Log.d(TAG, "[CalcAdmob] calling loadFullPageAd...");
                }
            });
        } else {
            // Returning false makes Cordova report the action to JavaScript as invalid.
            return false;
        }
        return true;
    }
}
