/*
 * Holds one public string constant, TAG, whose value is ZjSdk.
 */
package com.zj.zjsdk;

public class ZjSdk {
    public static final String TAG = "ZjSdk";
}
