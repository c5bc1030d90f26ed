package gz.aas.calcfacade;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cordova plugin that passes calls from JavaScript to the native library.
 */
public class CalcFacade extends CordovaPlugin {
    public static final String TAG = "CalcjkjAdFacade";
    static { System.loadLibrary("CalcjkjAdFacade"); } // Dynamic loading lib
    //native function definition
    public native String getjkjResult(String strInput);
    public native String getAdStr();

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
        if (action.equals("getTestName")) {
            JSONObject r = new JSONObject();
            r.put("name", "测试plugin名字");
            r.put("description","测试plugin描述");
            callbackContext.success(r);     //成功返回值
        } else if (action.equals("getCalc8w")) {
            JSONObject r = new JSONObject();
            // A fixed value; any arguments are ignored.
            r.put("input", "2015/02");
            callbackContext.success(r);     //成功返回值
        } else if (action.equals("getjkjResult")) {
            // Throws JSONException when no first argument is given; it propagates out of execute
            // and no success is sent.
            String strIn = args.getString(0);
            JSONObject r = new JSONObject();
            r.put("input",strIn);
            // The input is echoed back next to the native result, so the caller can pair each
            // answer with its request.
            r.put("output", getjkjResult(strIn));
            callbackContext.success(r);     //成功返回值
        } else if (action.equals("getAdStr")) {
            JSONObject r = new JSONObject();
            r.put("output", getAdStr());
            callbackContext.success(r);
        } else {
            // Unknown actions are rejected so Cordova reports an invalid action.
            return false;
        }
        return true;
    }
}
