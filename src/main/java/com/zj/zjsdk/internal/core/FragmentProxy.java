/*
 * Forwards a host fragment's lifecycle and event calls to a plugin-supplied IFragmentLifeCycle
 * object. bindFragment must run first, because it creates that object from a class name in the
 * arguments bundle and binds it to the ZjFragment. Until then every forwarding method does
 * nothing, and onCreateView and handleOptionsItem return null and false.
 */
package com.zj.zjsdk.internal.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zj.zjsdk.api.IFragmentLifeCycle;
import com.zj.zjsdk.widget.ZjFragment;

public class FragmentProxy {
    /**
     * Set only by a successful bindFragment; null before that.
     */
    private IFragmentLifeCycle lifeCycle;

    /**
     * Returns the plugin's view, or null (no view) while nothing is bound.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (null != lifeCycle) {
            return lifeCycle.onCreateView(inflater, container, savedInstanceState);
        }
        return null;
    }


    public void onStart() {
        if (null != lifeCycle) {
            lifeCycle.onStart();
        }
    }

    public void dispatchEvent(int code, Object data) {
        if (null != lifeCycle) {
            lifeCycle.dispatchEvent(code, data);
        }
    }

    public void onAttach(Context context) {
        if (null != lifeCycle) {
            lifeCycle.onAttach(context);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (null != lifeCycle) {
            lifeCycle.onCreate(savedInstanceState);
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (null != lifeCycle) {
            lifeCycle.onViewCreated(view, savedInstanceState);
        }
    }

    /**
     * Reads a class name from the arguments and loads it with the plugin class loader, or with the
     * app classpath when no plugin loader exists. It then instantiates the class through its
     * no-argument constructor. A matching object is bound to the fragment and given the same
     * arguments bundle. Any other outcome throws a RuntimeException whose message names the
     * reason, for example "set args error: class not found".
     */
    public void bindFragment(ZjFragment fragment, Bundle args) {
        String error = "newInstance error";
        try {
            String name = args.getString("");
            ClassLoader cl = PluginManager.getInstance().getPluginClassLoader();
            Class c;
            if (cl != null) {
                c = cl.loadClass(name);
            } else {
                assert name != null;
                c = Class.forName(name);
            }
            Object o = c.newInstance();
            if (o instanceof IFragmentLifeCycle) {
                lifeCycle = (IFragmentLifeCycle) o;
                // Binding comes before setArguments, so the plugin object already holds its
                // fragment when it receives the arguments.
                lifeCycle.bindFragment(fragment);
                lifeCycle.setArguments(args);
                return;
            }
            error = "instance of not matched";
        } catch (ClassNotFoundException e) {
            error = "class not found";
        } catch (IllegalAccessException | InstantiationException ignored) {
        } catch (Throwable th) {
            // Unexpected errors are reported by their simple class name, for example "set args
            // error: NullPointerException".
            error = th.getClass().getSimpleName();
        }
        throw new RuntimeException("set args error: " + error);
    }


    public void setData(Object data) {
        if (null != lifeCycle) {
            lifeCycle.setData(data);
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (null != lifeCycle) {
            lifeCycle.onHiddenChanged(hidden);
        }
    }

    public boolean handleOptionsItem(int itemId) {
        // false tells the host the item was not handled.
        return lifeCycle != null && lifeCycle.handleOptionsItem(itemId);
    }

    public void onPause() {
        if (null != lifeCycle) {
            lifeCycle.onPause();
        }
    }

    public void onStop() {
        if (null != lifeCycle) {
            lifeCycle.onStop();
        }
    }

    public void onResume() {
        if (null != lifeCycle) {
            lifeCycle.onResume();
        }
    }

    public void onDestroyView() {
        if (null != lifeCycle) {
            lifeCycle.onDestroyView();
        }
    }

    public void onDetach() {
        if (null != lifeCycle) {
            lifeCycle.onDetach();
        }
    }

    public void onStartFragment() {
        if (null != lifeCycle) {
            lifeCycle.onStartFragment();
        }
    }
}
