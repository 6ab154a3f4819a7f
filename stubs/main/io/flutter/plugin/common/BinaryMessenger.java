// Stand-in for Flutter's messenger: the launcher and the tests play Dart through it.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike Flutter's asynchronous, byte-based interface, this class runs handlers at once and keeps
 * the last answer.
 */
public class BinaryMessenger implements MethodChannel.Result {
    final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    public final List<MethodCall> toDart = new ArrayList<>();
    private Object answer;

    // a call from Dart; returns the plugin's answer
    public Object send(String channel, String method, Object arguments) {
        handlers.get(channel).onMethodCall(new MethodCall(method, arguments), this);
        return answer;
    }

    @Override
    public void success(Object result) {
        answer = result;
    }

    @Override
    public void notImplemented() {
        answer = "notImplemented";
    }
}
