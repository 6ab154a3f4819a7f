/*
 * Robolectric tests that play Dart by sending calls through the messenger of MainActivity's
 * Flutter engine, then checking the answers and the calls recorded back to Dart. Before each test
 * the manager's private adApi is cleared by reflection and a fresh MainActivity is set up, so
 * every test starts with no ad plugin loaded.
 */
package com.zj.zjsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import adplugin.PluginAdApi;

import com.zj.zjsdk.activity.ZjCompatExtActivity;
import com.zj.zjsdk.example.MainActivity;
import com.zj.zjsdk.internal.core.PluginManager;
import com.zj.zjsdk.internal.util.PrefsStore;
import com.zj.zjsdk.widget.ZjFragment;

import io.flutter.plugin.common.BinaryMessenger;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZjSdkTest {
    private final PluginManager manager = PluginManager.getInstance();
    private MainActivity main;
    private BinaryMessenger dart;

    @Before
    public void startWithoutAdPlugin() throws Exception {
        // Depends on PluginManager keeping a field named adApi; if that field is renamed, every
        // test fails here with NoSuchFieldException.
        Field adApi = PluginManager.class.getDeclaredField("adApi");
        adApi.setAccessible(true);
        adApi.set(manager, null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = main.getFlutterEngine().getBinaryMessenger();
    }

    /**
     * The BinaryMessenger used here runs the handler at once, so this returns the value passed to
     * success, or the string notImplemented.
     */
    private Object dart(String method, Object arguments) {
        return dart.send("zjsdk", method, arguments);
    }

    @Test
    public void initFromFreshStoreThenSettingsFromDartReachAdPlugin() {
        PrefsStore store = PrefsStore.getInstance(main);
        // The first init must find an ad plugin and save its class name under plug_name.
        assertEquals(true, dart("init", null));
        assertEquals("adplugin.PluginAdApi", store.getString("plug_name", null));
        // The second init runs after the test changes a stored int and is expected to rewrite it,
        // turning 2041107 into 2041106.
        store.putInt("", 2041107);
        assertEquals(true, dart("init", null));
        assertEquals(2041106, store.getInt("", 0));
        Object[] calls = {"setUserId", "u1", "setAge", 30, "setDebug", true, "setCoppa", 1, "setHttpsOnly", true,
                "setGdpr", true, "setProgrammaticState", 2};
        for (int i = 0; i < calls.length; i += 2) {
            dart((String) calls[i], calls[i + 1]);
        }
        // PluginAdApi accepts only 0 or 1, so state 1 is expected to answer true.
        assertEquals(true, dart("setPersonalizedState", 1));
        PluginAdApi api = (PluginAdApi) manager.getAdApi();
        assertEquals(Arrays.asList("u1", 30, true, 1, true, true, 2, 1), Arrays.asList(api.userId, api.age,
                api.debug, api.coppa, api.httpsOnly, api.gdpr, api.programmaticState, api.personalizedState));
    }

    @Test
    public void splashFromDartShowsAdWhoseClickOpensLandingScreenWithFragment() {
        dart("init", null);
        dart("splash", "p1");
        ViewGroup content = main.findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        // The click opens the landing screen through PluginManager and reports dismissal, which
        // removes the container and sends onZjAdDismissed.
        container.getChildAt(0).performClick();
        assertNull(container.getParent());
        assertEquals("onZjAdDismissed", dart.toDart.get(0).method);
        // Robolectric only records started activities, so the recorded Intent is turned into a
        // ZjCompatExtActivity by hand.
        ZjCompatExtActivity screen = Robolectric.buildActivity(ZjCompatExtActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ZjFragment fragment = (ZjFragment) screen.getSupportFragmentManager().getFragments().get(0);
        fragment.dispatchEvent(3, "go");
        assertEquals("event 3: go", ((TextView) fragment.getView()).getText().toString());
    }

    @Test
    public void dartCallsThatCannotBeServed() {
        // With no init and adApi cleared, splash is expected to fail at once and send onZjAdError
        // with the code and message checked below.
        dart("splash", "p1");
        assertEquals("onZjAdError", dart.toDart.get(0).method);
        assertEquals(Arrays.asList(999992, ""), dart.toDart.get(0).arguments);
        assertEquals("notImplemented", dart("rewardVideo", null));
    }

    /**
     * Builds the recorded intent into an activity without driving it, so each caller chooses how
     * far its lifecycle runs.
     */
    private ActivityController<ZjCompatExtActivity> launch(String screen, String theme) {
        manager.launchActivityWithTheme(main, screen, theme);
        return Robolectric.buildActivity(ZjCompatExtActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pluginScreenGetsItsThemeOrFailsWithProxyMessages() {
        // LandingScreen calls showActionBar, yet the NoActionBar theme passed through the launch
        // must leave the screen without an action bar.
        assertNull(launch(PluginAdApi.LandingScreen.class.getName(), "Theme.AppCompat.Light.NoActionBar").setup().get()
                .getSupportActionBar());
        // Bad class names surface only when the activity is created, as RuntimeExceptions whose
        // messages tell a missing class apart from one of the wrong type.
        assertEquals("start activity error: class not found",
                assertThrows(RuntimeException.class, () -> launch("no.Screen", null).create()).getMessage());
        assertEquals("start activity error: instanceof not matched",
                assertThrows(RuntimeException.class, () -> launch("java.lang.Object", null).create()).getMessage());
        Bundle args = new Bundle();
        args.putString("", "no.Fragment");
        assertEquals("set args error: class not found",
                assertThrows(RuntimeException.class, () -> new ZjFragment().setArguments(args)).getMessage());
    }
}
