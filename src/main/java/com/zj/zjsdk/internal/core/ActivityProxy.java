/*
 * Lets a class supplied by the plugin act as the body of a host activity. The constructor reads
 * the launching intent, applies an optional theme from its "themeName" extra, then creates the
 * class named in its "className" extra and attaches it. That class is loaded through the plugin
 * class loader, or through the app's loader when no plugin loader exists. The host activity then
 * forwards its lifecycle, result, permission, key and menu callbacks through this proxy to that
 * object. PluginManager.launchActivityWithTheme builds the intent this constructor reads.
 */
package com.zj.zjsdk.internal.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.api.IActivityLifeCycle;
import com.zj.zjsdk.internal.util.ZjLog;

public class ActivityProxy {
    private final AppCompatActivity activity;
    private final IActivityLifeCycle lifeCycle;
    /**
     * Extras of the launching intent, kept so they can be handed to the plugin's onCreate; null
     * when the intent carries none.
     */
    private Bundle extras;

    public ActivityProxy(AppCompatActivity activity) {
        this.activity = activity;
        Intent intent = activity.getIntent();
        if (null != intent)
            extras = intent.getExtras();
        try {
            if (null != extras) {
                // The theme name is resolved as a style resource in the host package. An unknown
                // name yields 0 and is skipped, and any failure is only logged, so construction
                // continues.
                String theme = extras.getString("themeName", null);
                if (!TextUtils.isEmpty(theme)) {
                    int themeId = activity.getResources().getIdentifier(theme, "style", activity.getPackageName());
                    if (themeId > 0) {
                        activity.setTheme(themeId);
                    }
                }
            }
        } catch (Throwable th) {
            ZjLog.error(ZjSdk.TAG, th);
        }
        String error = "newInstance error";
        try {
            assert intent != null;
            String name = intent.getStringExtra("className");
            ClassLoader classLoader = PluginManager.getInstance().getPluginClassLoader();
            // Uses the plugin loader when a plugin dex is loaded; otherwise the class is resolved
            // from the app's own classpath.
            Class c = classLoader != null ? classLoader.loadClass(name) : Class.forName(name);
            Object o = c.newInstance();
            // Only an IActivityLifeCycle is accepted. It is attached to this proxy and the
            // constructor returns early.
            if (o instanceof IActivityLifeCycle) {
                lifeCycle = (IActivityLifeCycle) o;
                lifeCycle.attach(this);
                return;
            }
            error = "instanceof not matched";
        } catch (ClassNotFoundException e) {
            error = "class not found";
        } catch (IllegalAccessException | InstantiationException ignored) {
        } catch (Throwable th) {
            error = th.getClass().getSimpleName();
        }
        // Every failed path ends here, so construction either attaches a lifecycle object or
        // throws. Reflection access and instantiation errors keep the default message.
        throw new RuntimeException("start activity error: " + error);
    }

    public ClassLoader getClassLoader() {
        ClassLoader classLoader = PluginManager.getInstance().getPluginClassLoader();
        // Returns the plugin loader when one exists, so plugin classes resolve; otherwise it falls
        // back to the activity's loader.
        return null == classLoader ? activity.getClassLoader() : classLoader;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != lifeCycle) {
            lifeCycle.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (null != lifeCycle) {
            lifeCycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public boolean onKeyEvent(int keyCode) {
        // false tells the caller the key was not consumed.
        return null != lifeCycle && lifeCycle.onKeyEvent(keyCode);
    }

    public boolean onMenuItemSelected(MenuItem item) {
        return null != lifeCycle && lifeCycle.onMenuItemSelected(item);
    }

    public void onCreate() {
        // Passes the intent extras captured at construction, not a saved instance state.
        lifeCycle.onCreate(extras);
    }

    public void onPause() {
        if (null != lifeCycle) {
            lifeCycle.onPause();
        }
    }

    public void onResume() {
        if (null != lifeCycle) {
            lifeCycle.onResume();
        }
    }

    public void onDestroy() {
        if (null != lifeCycle) {
            lifeCycle.onDestroy();
        }
    }

    public void onStart() {
        if (null != lifeCycle) {
            lifeCycle.onStart();
        }

    }

    public void onBackPressed() {
        if (null != lifeCycle) {
            lifeCycle.onBackPressed();
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public void onNewIntent() {
        if (null != lifeCycle) {
            lifeCycle.onNewIntent();
        }
    }

    /**
     * Turns on the home/up button of the support action bar. A missing bar or any error is
     * ignored.
     */
    public void showActionBar() {
        try {
            ActionBar actionBar = activity.getSupportActionBar();
            if (null != actionBar) {
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        } catch (Throwable ignore) {
        }
    }
}
