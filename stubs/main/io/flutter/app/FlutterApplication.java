// Stand-in for Flutter's Android embedding.
package io.flutter.app;

import android.app.Application;

/**
 * Adds nothing to Application; Flutter's FlutterApplication starts the Flutter loader in onCreate.
 */
public class FlutterApplication extends Application {
}
