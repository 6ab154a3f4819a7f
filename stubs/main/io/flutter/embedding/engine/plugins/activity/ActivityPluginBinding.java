// Stand-in for Flutter's plugin API.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

/**
 * Flutter's binding also offers lifecycle access and result listener registration.
 */
public interface ActivityPluginBinding {
    Activity getActivity();
}
