/*
 * Handle for one splash ad: fetch it and later show it in a container, or do both at once, with
 * optional sizing, permission checks and a reward listener.
 */
package com.zj.zjsdk.api.i;

import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjAdRewardListener;

public interface ISplash {
    void setSize(int width, int height);

    void fetchAdOnly();

    void fetchAndShowIn(ViewGroup container);

    void showAd(ViewGroup container);

    boolean checkAndRequestPermission();

    boolean hasAllPermissionsGranted(int requestCode, int[] grantResults);

    void setRewardListener(ZjAdRewardListener listener);
}
