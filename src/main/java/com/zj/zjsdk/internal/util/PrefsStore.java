/*
 * Wraps the private SharedPreferences file zj_sdk, reading ints and strings with caller-given
 * defaults and writing one key per edit.
 */
package com.zj.zjsdk.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private final SharedPreferences prefs;

    private PrefsStore(Context context) {
        prefs = context.getSharedPreferences("zj_sdk", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new wrapper on each call; all wrappers read the same preferences file, so each
     * sees the others' writes.
     */
    public static PrefsStore getInstance(Context context) {
        return new PrefsStore(context);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
