/*
 * Application class for the example app that only runs FlutterApplication's own startup.
 */
package com.zj.zjsdk.example;

import io.flutter.app.FlutterApplication;

public class MainApplication extends FlutterApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
