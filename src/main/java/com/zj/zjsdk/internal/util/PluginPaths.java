/*
 * Gives the absolute path of the app-private directory zj_plugin, which getDir creates when
 * absent, and copies a named asset to a target file, throwing if that file already exists.
 */
package com.zj.zjsdk.internal.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class PluginPaths {
    public static String getPluginDir(Context context) {
        return context.getDir("zj_plugin", Context.MODE_PRIVATE).getAbsolutePath();
    }

    public static void copyPlugin(Context context, String name, File target) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            Files.copy(in, target.toPath());
        }
    }
}
