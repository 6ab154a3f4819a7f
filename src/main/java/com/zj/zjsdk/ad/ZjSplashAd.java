/*
 * Wraps a splash ad that comes from the plugin's AdApi. Each call forwards to that splash object
 * and does nothing if no AdApi was available when this object was built.
 */
package com.zj.zjsdk.ad;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.api.AdApi;
import com.zj.zjsdk.api.i.ISplash;
import com.zj.zjsdk.internal.core.PluginManager;

public class ZjSplashAd {
    private ISplash splash;

    @Deprecated
    public ZjSplashAd(Activity act, ZjSplashAdListener listener, String placement, int timeout) {
        this(act, listener, placement);
    }

    public ZjSplashAd(Activity act, ZjSplashAdListener listener, String placement) {
        // getAdApi stays null until PluginManager.init has loaded an implementation, so init must
        // run first. Otherwise the listener gets an error at once and splash stays null.
        AdApi adApi = PluginManager.getInstance().getAdApi();
        if (null != adApi) {
            splash = adApi.splash(act, placement, listener);
        } else {
            listener.onZjAdError(new ZjAdError(999992, ""));
        }
    }

    public void setSize(int width, int height) {
        if (null != splash) {
            splash.setSize(width, height);
        }
    }

    public void fetchAdOnly() {
        if (null != splash) {
            splash.fetchAdOnly();
        }
    }

    public void fetchAndShowIn(ViewGroup container) {
        if (null != splash) {
            splash.fetchAndShowIn(container);
        }
    }

    public void showAd(ViewGroup container) {
        if (null != splash) {
            splash.showAd(container);
        }
    }

    @Deprecated
    @TargetApi(23)
    public boolean checkAndRequestPermission() {
        // With no splash object this returns true, so callers go on without requesting anything.
        return null == splash || splash.checkAndRequestPermission();
    }

    @Deprecated
    public boolean hasAllPermissionsGranted(int requestCode, int[] grantResults) {
        return null == splash || splash.hasAllPermissionsGranted(requestCode, grantResults);
    }

    public void setRewardListener(ZjAdRewardListener listener) {
        if (null != splash) {
            splash.setRewardListener(listener);
        }
    }

}
