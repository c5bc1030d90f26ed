/*
 * Runs MainActivity under Robolectric and calls its two Cordova plugins the way the bridge would,
 * through the PluginManager of the web view in the activity's layout. Every call stores its
 * PluginResult in one shared field, which answer() checks for OK and parses as JSON. Ad tests idle
 * the main looper after each call so that posted work has run before any dialog or view state is
 * checked.
 */
package gz.aas.calcjkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() takes the activity through create, start and resume; JUnit builds a new instance per
     * test, so each test gets its own activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    /**
     * Holds the latest result sent by any plugin call; it is overwritten on each call and stays
     * null until a plugin sends one.
     */
    private PluginResult result;

    private LinearLayout content() {
        // The root LinearLayout: child 0 is the banner AdView and child 1 is the web view, as the
        // starts test checks.
        return (LinearLayout) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Calls a plugin as the Cordova bridge does, through the activity's own PluginManager. */
    private boolean execute(String service, String action, String... args) throws JSONException {
        CordovaWebViewEngine.EngineView webView = (CordovaWebViewEngine.EngineView) content().getChildAt(1);
        return webView.getCordovaWebView().getPluginManager().getPlugin(service)
                .execute(action, new JSONArray(args), new CallbackContext("1", null) {
                    @Override
                    public void sendPluginResult(PluginResult pluginResult) { result = pluginResult; }
                });
    }

    private JSONObject answer() throws JSONException {
        // getStatus returns an int, so the enum's ordinal is what has to match.
        assertEquals(PluginResult.Status.OK.ordinal(), result.getStatus());
        return new JSONObject(result.getMessage());
    }

    private String jkj(String input) throws JSONException {
        assertTrue(execute("CalcFacade", "getjkjResult", input));
        // The answer echoes the input alongside the output, so each call also proves that the
        // right request was handled.
        assertEquals(input, answer().getString("input"));
        return answer().getString("output");
    }

    private Dialog showFullPageAd() throws JSONException {
        // Clearing earlier dialogs makes getLatestDialog return null unless this very call shows
        // one.
        ShadowDialog.reset();
        assertTrue(execute("CalcAdmob", "showFullPageAd"));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void starts() {
        LinearLayout content = content();
        assertEquals(LinearLayout.VERTICAL, content.getOrientation());
        assertEquals("file:///android_asset/www/index.html", shadowOf((WebView) content.getChildAt(1)).getLastLoadedUrl());
        // The banner becomes visible only once the onAdLoaded callback posted by loadAd runs on
        // the looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ((AdView) content.getChildAt(0)).getVisibility());
        // Drives the activity through pause and resume; the test only needs these calls to
        // complete without throwing.
        controller.pause().resume();
    }

    private void answersTestName(String service) throws JSONException {
        assertTrue(execute(service, "getTestName"));
        assertEquals("测试plugin名字", answer().getString("name"));
        assertEquals("测试plugin描述", answer().getString("description"));
    }

    @Test
    public void admobTestName() throws JSONException {
        answersTestName("CalcAdmob");
    }

    @Test
    public void admobShowsFullPageAdOncePerLoad() throws JSONException {
        assertTrue(showFullPageAd().isShowing());
        // With no load in between, the full-page ad is used up, so a second show opens no dialog.
        assertNull(showFullPageAd());
        assertTrue(execute("CalcAdmob", "loadFullPageAd"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showFullPageAd().isShowing());
    }

    @Test
    public void unknownActionsAreRefused() throws JSONException {
        assertFalse(execute("CalcAdmob", "nothing"));
        assertFalse(execute("CalcFacade", "nothing"));
    }

    @Test
    public void facadeTestNameAndCalc8w() throws JSONException {
        answersTestName("CalcFacade");
        assertTrue(execute("CalcFacade", "getCalc8w"));
        // getCalc8w answers for a fixed input of 2015/02, whatever arguments are passed.
        assertEquals("2015/02", answer().getString("input"));
    }

    @Test
    public void facadeComputesJkj() throws JSONException {
        assertEquals("人元:庚 贵神:乙巳螣蛇 将神:乙巳太乙 地分:子", jkj("2015/02/10 13 子"));
    }

    @Test
    public void facadeAnswersAdLine() throws JSONException {
        assertTrue(execute("CalcFacade", "getAdStr"));
        assertEquals("金口诀计算器 calcjkj", answer().getString("output"));
    }

    @Test
    public void jkjRules() throws JSONException {
        // 雨水 that day: the 月将 turns to 亥
        assertEquals("人元:戊 贵神:癸巳螣蛇 将神:壬辰天罡 地分:子", jkj("2015/02/19 13 子"));
        // night 贵人 in 酉, counted backward
        assertEquals("人元:庚 贵神:庚子玄武 将神:壬寅功曹 地分:子", jkj("2015/02/10 20 子"));
        // 23:00 is already 子
        assertEquals("人元:庚 贵神:庚子玄武 将神:庚子神后 地分:子", jkj("2015/02/10 23 子"));
        // 大寒 2000 falls on the 21st: floor(L/4) is -1
        assertEquals("人元:庚 贵神:乙巳螣蛇 将神:丙午胜光 地分:子", jkj("2000/01/20 13 子"));
        // An empty string, a thirteenth month and a last field that is not an earthly branch all
        // fall back to the same format hint in the output.
        for (String bad : new String[] {"", "2015/13/10 13 子", "2015/02/10 13 甲"}) {
            assertEquals("格式: YYYY/MM/DD HH 地分", jkj(bad));
        }
    }
}
