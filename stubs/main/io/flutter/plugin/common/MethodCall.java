// Stand-in for Flutter's plugin API.
package io.flutter.plugin.common;

/**
 * Unlike Flutter's MethodCall, this stub has no argument(key) or hasArgument(key) lookups.
 */
public class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public <T> T arguments() {
        return (T) arguments;
    }
}
