// Stand-in for Flutter's engine: no Dart runs.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine implements FlutterPlugin.FlutterPluginBinding {
    private final Context context;
    private final BinaryMessenger messenger = new BinaryMessenger();

    public FlutterEngine(Context context) {
        this.context = context;
    }

    @Override
    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    @Override
    public BinaryMessenger getBinaryMessenger() {
        return messenger;
    }

    public FlutterEngine getPlugins() {
        return this;
    }

    /**
     * Binds activity-aware plugins at once when built with an activity; Flutter's engine binds
     * them only after attachToActivity.
     */
    public void add(FlutterPlugin plugin) {
        plugin.onAttachedToEngine(this);
        if (plugin instanceof ActivityAware && context instanceof Activity) {
            ((ActivityAware) plugin).onAttachedToActivity(() -> (Activity) context);
        }
    }
}
