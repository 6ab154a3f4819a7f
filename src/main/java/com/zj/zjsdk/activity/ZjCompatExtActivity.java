/*
 * Hosts screen logic in an AppCompat activity by forwarding each lifecycle, key, menu,
 * activity-result and permission callback to an ActivityProxy bound to this activity. Most
 * forwards run after the framework's own handling. onBackPressed is the exception: the proxy gets
 * its turn before the superclass finishes or pops the screen. Key and menu events reach the
 * superclass only when the proxy returns false, so a true answer consumes them.
 */
package com.zj.zjsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.zj.zjsdk.internal.core.ActivityProxy;

public class ZjCompatExtActivity extends AppCompatActivity {
    private ActivityProxy proxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the field is already set for any callback the framework
        // makes during creation; the proxy's own onCreate then runs on a fully initialised
        // activity.
        proxy = new ActivityProxy(this);
        super.onCreate(savedInstanceState);
        proxy.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        proxy.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        proxy.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        proxy.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        proxy.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        proxy.onNewIntent();
    }

    @Override
    public void onBackPressed() {
        proxy.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return proxy.onKeyEvent(keyCode) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return proxy.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        proxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        proxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
