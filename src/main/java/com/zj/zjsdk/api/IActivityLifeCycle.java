/*
 * Contract for screen logic hosted through an ActivityProxy: attach, which hands over the proxy,
 * and onCreate are required, and every other callback defaults to doing nothing. The boolean hooks
 * default to false, which is the answer on which ZjCompatExtActivity falls through to its
 * superclass.
 */
package com.zj.zjsdk.api;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.zj.zjsdk.internal.core.ActivityProxy;

public interface IActivityLifeCycle {
    void attach(ActivityProxy proxy);

    void onCreate(Bundle extras);

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onDestroy() {
    }

    default void onNewIntent() {
    }

    default void onBackPressed() {
    }

    default boolean onKeyEvent(int keyCode) {
        return false;
    }

    default boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
