/*
 * Connects the Flutter method channel zjsdk to the SDK. onAttachedToEngine keeps the application
 * context and registers this handler, onAttachedToActivity keeps the activity, and onMethodCall
 * routes calls by name to PluginManager. Settings calls answer null, init answers whether an ad
 * API exists, and unknown names answer notImplemented. splash overlays a container on the
 * activity's content view and, on error or dismissal, removes it and calls Dart back.
 */
package com.zj.zjsdk.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjSplashAd;
import com.zj.zjsdk.ad.ZjSplashAdListener;
import com.zj.zjsdk.internal.core.PluginManager;

import java.util.Arrays;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class ZjSdkPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    private Context context;
    private Activity activity;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "zjsdk");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        PluginManager manager = PluginManager.getInstance();
        switch (call.method) {
            case "init":
                manager.init(context);
                // The answer comes from getAdApi after init rather than from init itself: true
                // when an ad API is in place, false otherwise.
                result.success(null != manager.getAdApi());
                return;
            case "setPersonalizedState":
                // Returns here with the manager's boolean so this call does not fall through to
                // the shared success(null) below.
                result.success(manager.setPersonalizedState(call.arguments()));
                return;
            case "setUserId":
                // arguments() casts the raw Dart value to the type the manager method takes, so a
                // value of another type throws ClassCastException here.
                manager.setUserId(call.arguments());
                break;
            case "setAge":
                manager.setAge(call.arguments());
                break;
            case "setDebug":
                manager.setDebug(call.arguments());
                break;
            case "setCoppa":
                manager.setCoppa(call.arguments());
                break;
            case "setHttpsOnly":
                manager.setHttpsOnly(call.arguments());
                break;
            case "setGdpr":
                manager.setGdpr(call.arguments());
                break;
            case "setProgrammaticState":
                manager.setProgrammaticState(call.arguments());
                break;
            case "splash":
                showSplash(call.arguments());
                break;
            default:
                result.notImplemented();
                return;
        }
        result.success(null);
    }

    private void showSplash(String placement) {
        // Needs the activity, so onAttachedToActivity must have run before any splash call.
        FrameLayout container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
        // Only this listener removes the container, so the container stays on the content view
        // until the ad reports an error or dismissal.
        new ZjSplashAd(activity, new ZjSplashAdListener() {
            @Override
            public void onZjAdError(ZjAdError error) {
                // Errors reach Dart as [code, message]; for example, code 5 with message "timeout"
                // becomes [5, "timeout"].
                end("onZjAdError", Arrays.asList(error.getCode(), error.getMessage()));
            }

            @Override
            public void onZjAdDismissed() {
                end("onZjAdDismissed", placement);
            }

            // Detaches the container before notifying Dart. It must run only once per splash,
            // because after removal getParent is null.
            private void end(String event, Object args) {
                ((ViewGroup) container.getParent()).removeView(container);
                channel.invokeMethod(event, args);
            }
        }, placement).fetchAndShowIn(container);
    }
}
