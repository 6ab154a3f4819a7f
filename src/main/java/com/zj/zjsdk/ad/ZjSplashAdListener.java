/*
 * Splash callbacks: failure carrying a ZjAdError, or dismissal with no data.
 */
package com.zj.zjsdk.ad;

public interface ZjSplashAdListener {
    void onZjAdError(ZjAdError error);

    void onZjAdDismissed();
}
