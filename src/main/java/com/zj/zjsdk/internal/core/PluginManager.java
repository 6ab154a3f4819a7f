/*
 * Process-wide singleton that locates the ad implementation class and exposes it as AdApi. While
 * no plugin class loader exists, init tries three sources in order. First is a plugin dex recorded
 * in preferences as newer than this build, then the class already on the app classpath, then a dex
 * in the plugin directory, which is copied in if absent. The DexClassLoader it creates is shared
 * with ActivityProxy and FragmentProxy, so plugin activities and fragments resolve from it. The
 * setters forward settings to AdApi only once it is loaded, and they log and swallow any error the
 * plugin throws.
 */
package com.zj.zjsdk.internal.core;

import android.content.Context;
import android.content.Intent;

import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.activity.ZjCompatExtActivity;
import com.zj.zjsdk.api.AdApi;
import com.zj.zjsdk.internal.util.PluginPaths;
import com.zj.zjsdk.internal.util.PrefsStore;
import com.zj.zjsdk.internal.util.ZjLog;

import dalvik.system.DexClassLoader;

import java.io.File;

public class PluginManager {
    /**
     * Version of this build, compared with the version saved in preferences to decide whether a
     * stored plugin is newer.
     */
    private static final int sdkVersion = 2041106;
    /**
     * Used both as the entry class name to instantiate and as the plugin file name inside the
     * plugin directory.
     */
    private static final String plugEntry = "adplugin.PluginAdApi";
    private DexClassLoader pluginClassLoader;
    private AdApi adApi;

    public static PluginManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Loads the entry class from the given loader; a null loader or any failure there falls back
     * to Class.forName on the app classpath. The instance must implement AdApi, otherwise a
     * ClassCastException is thrown and adApi is left unchanged.
     */
    private void loadAdApi(DexClassLoader classLoader) throws Throwable {
        Class adApiCls;
        try {
            if (null != classLoader) {
                adApiCls = classLoader.loadClass(plugEntry);
            } else {
                throw new ClassNotFoundException();
            }
        } catch (Throwable e) {
            adApiCls = Class.forName(plugEntry);
        }
        Object obj = adApiCls.newInstance();
        if (obj instanceof AdApi) {
            adApi = (AdApi) obj;
        } else {
            throw new ClassCastException(obj.getClass().getName() + " can not be cast to AdApi");
        }
    }

    private void initPlugin(Context context) {
        String plugDir = PluginPaths.getPluginDir(context);

        // The saved values default to this build's version and entry, so a first run counts as
        // equal and takes the first branch.
        int savedVersion = PrefsStore.getInstance(context).getInt("", sdkVersion);
        String savedEntry = PrefsStore.getInstance(context).getString("plug_name", plugEntry);
        ZjLog.log(ZjSdk.TAG, (sdkVersion == savedVersion) ? "sdk: " + sdkVersion : "sdk: " + sdkVersion + ", curr: " + savedVersion);
        // When this build is the same or newer, its version and entry overwrite the saved ones, so
        // no stored plugin is preferred afterwards.
        if (sdkVersion >= savedVersion) {
            PrefsStore.getInstance(context).putInt("", sdkVersion);
            PrefsStore.getInstance(context).putString("plug_name", plugEntry);
        } else {
            // A newer plugin was saved before: try to load it first
            String plugPath = plugDir + File.separator + savedEntry;
            File dexFile = new File(plugPath);
            if (dexFile.exists()) {
                try {
                    // The app's class loader is the parent, and plugDir also serves as the output
                    // directory for optimized dex.
                    pluginClassLoader = new DexClassLoader(plugPath, plugDir, null, context.getClassLoader());
                    loadAdApi(pluginClassLoader);
                    return;
                } catch (Throwable th) {
                    // On failure the loader is cleared and the saved values are reset to this
                    // build's, so loading continues with the steps below.
                    ZjLog.error(ZjSdk.TAG, th);
                    pluginClassLoader = null;
                }
            }
            PrefsStore.getInstance(context).putInt("", sdkVersion);
            PrefsStore.getInstance(context).putString("plug_name", plugEntry);
        }

        try {
            // The class built into the app is tried next; if it loads, no plugin loader is
            // created.
            loadAdApi(null);
            return;
        } catch (Throwable ignored) {
            // fall back to the plugin file in the plugin directory
        }
        String plugPath = plugDir + File.separator + plugEntry;
        File dexFile = new File(plugPath);

        try {
            if (dexFile.exists()) {
                try {
                    pluginClassLoader = new DexClassLoader(plugPath, plugDir, null, context.getClassLoader());
                    loadAdApi(pluginClassLoader);
                    return;
                } catch (Throwable th) {
                    // A dex that exists but fails to load is deleted, so the copy below replaces
                    // it.
                    ZjLog.error(ZjSdk.TAG, th);
                    dexFile.delete();
                }
            }
            // Any error while copying or loading is only logged, which leaves adApi null for
            // getAdApi callers.
            PluginPaths.copyPlugin(context, plugEntry, new File(plugPath));
            pluginClassLoader = new DexClassLoader(plugPath, plugDir, null, context.getClassLoader());
            loadAdApi(pluginClassLoader);
        } catch (Throwable th) {
            ZjLog.error(ZjSdk.TAG, th);
        }
    }

    public void setAge(int age) {
        if (null != adApi) {
            try {
                adApi.setAge(age);
            } catch (Throwable th) {
                ZjLog.error(ZjSdk.TAG, th);
            }
        }
    }

    /**
     * Synchronized so concurrent callers cannot run the load at the same time. The load is skipped
     * once a plugin class loader exists.
     */
    public synchronized void init(Context context) {
        if (null == pluginClassLoader) {
            initPlugin(context);
        }
    }

    public void launchActivity(Context context, String activity) {
        launchActivityWithTheme(context, activity, null);
    }

    /**
     * Starts the host ZjCompatExtActivity with the class name and optional theme as extras.
     * ActivityProxy's constructor reads these back to build the plugin activity and set its theme.
     */
    public void launchActivityWithTheme(Context context, String activity, String theme) {
        Intent intent = new Intent(context, ZjCompatExtActivity.class);
        intent.putExtra("className", activity);
        if (null != theme)
            intent.putExtra("themeName", theme);
        context.startActivity(intent);
    }

    public void setUserId(String userId) {
        if (null != adApi) {
            try {
                adApi.setUserId(null, userId);
            } catch (Throwable th) {
                ZjLog.error(ZjSdk.TAG, th);
            }
        }
    }

    public void setDebug(boolean debug) {
        if (null != adApi) {
            try {
                adApi.isDebug(debug);
            } catch (Throwable th) {
                ZjLog.error(ZjSdk.TAG, th);
            }
        }
    }

    public AdApi getAdApi() {
        return adApi;
    }

    public void setCoppa(int coppa) {
        if (null != adApi) {
            try {
                adApi.setCOPPA(coppa);
            } catch (Throwable th) {
                ZjLog.error(ZjSdk.TAG, th);
            }
        }
    }

    public void setHttpsOnly(boolean httpsOnly) {
        if (null != adApi) {
            try {
                adApi.isHttpsOnly(httpsOnly);
            } catch (Throwable th) {
                ZjLog.error(ZjSdk.TAG, th);
            }
        }
    }

    public DexClassLoader getPluginClassLoader() {
        return this.pluginClassLoader;
    }

    public void setGdpr(boolean gdpr) {
        if (null != adApi) {
            try {
                adApi.setGDPR(gdpr);
            } catch (Throwable th) {
                ZjLog.error(ZjSdk.TAG, th);
            }
        }
    }

    /**
     * Returns the plugin's answer, or false when no AdApi is loaded or the call throws.
     */
    public boolean setPersonalizedState(int state) {
        if (null != adApi) {
            try {
                return adApi.setPersonalizedState(state);
            } catch (Throwable th) {
                ZjLog.error(ZjSdk.TAG, th);
            }
        }
        return false;
    }

    public void setProgrammaticState(int state) {
        if (null != adApi) {
            try {
                adApi.setProgrammaticState(state);
            } catch (Throwable th) {
                ZjLog.error(ZjSdk.TAG, th);
            }
        }
    }

    /**
     * Holder whose static field creates the single PluginManager when the holder class is first
     * initialized, which happens on the first getInstance call.
     */
    public static class InstanceHolder {
        private static final PluginManager instance = new PluginManager();

        private InstanceHolder() {
        }

        public static PluginManager getInstance() {
            return instance;
        }
    }
}
