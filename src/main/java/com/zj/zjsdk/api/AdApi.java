/*
 * Operations an ad implementation offers: creating a splash handle for an activity and placement,
 * and taking user and privacy settings. Only setPersonalizedState reports whether it accepted its
 * value.
 */
package com.zj.zjsdk.api;

import android.app.Activity;
import android.content.Context;

import com.zj.zjsdk.ad.ZjSplashAdListener;
import com.zj.zjsdk.api.i.ISplash;

public interface AdApi {
    ISplash splash(Activity activity, String placement, ZjSplashAdListener listener);

    void setUserId(Context context, String userId);

    void setAge(int age);

    void isDebug(boolean debug);

    void setCOPPA(int coppa);

    void isHttpsOnly(boolean httpsOnly);

    void setGDPR(boolean gdpr);

    boolean setPersonalizedState(int state);

    void setProgrammaticState(int state);
}
