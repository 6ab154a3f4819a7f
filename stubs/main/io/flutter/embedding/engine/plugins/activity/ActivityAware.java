// Stand-in for Flutter's plugin API.
package io.flutter.embedding.engine.plugins.activity;

/**
 * Flutter's version also declares the detach and reattach callbacks.
 */
public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);
}
