/*
 * Runs fragment logic supplied through a FragmentProxy made with each instance. Every lifecycle
 * override calls the framework first and the proxy after, while onCreateView is answered by the
 * proxy alone. setArguments passes the bundle, together with this fragment, to the proxy, so the
 * arguments decide the behaviour; the tests expect a bundle naming a missing class to throw there.
 * Menu items go to the proxy by id before the superclass, and dispatchEvent, setData and
 * onStartFragment only forward.
 */
package com.zj.zjsdk.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zj.zjsdk.internal.core.FragmentProxy;

public class ZjFragment extends Fragment {
    /**
     * Initialised with the field so that it exists before setArguments, which can run before any
     * lifecycle callback.
     */
    private final FragmentProxy proxy = new FragmentProxy();

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        proxy.bindFragment(this, args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        proxy.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        proxy.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No super call: the proxy's view becomes the fragment's view, and if that view is null
        // the framework skips onViewCreated.
        return proxy.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        proxy.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        proxy.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        proxy.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        proxy.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        proxy.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        proxy.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        proxy.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        proxy.onHiddenChanged(hidden);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return proxy.handleOptionsItem(item.getItemId()) || super.onOptionsItemSelected(item);
    }

    public void dispatchEvent(int code, Object data) {
        proxy.dispatchEvent(code, data);
    }

    public void setData(Object data) {
        proxy.setData(data);
    }

    public void onStartFragment() {
        proxy.onStartFragment();
    }
}
