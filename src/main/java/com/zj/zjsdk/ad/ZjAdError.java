/*
 * Immutable pair of an integer code and a message; ZjSdkPlugin sends both to Dart as a two-element
 * list.
 */
package com.zj.zjsdk.ad;

public class ZjAdError {
    private final int code;
    private final String message;

    public ZjAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
