/*
 * Flutter host activity for the example app. It adds ZjSdkPlugin to the engine's plugins after the
 * default engine configuration has run.
 */
package com.zj.zjsdk.example;

import androidx.annotation.NonNull;

import com.zj.zjsdk.plugin.ZjSdkPlugin;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class MainActivity extends FlutterFragmentActivity {
    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().add(new ZjSdkPlugin());
    }
}
