/*
 * Contract for the logic behind a ZjFragment: only onCreateView is required. Every other fragment
 * callback, plus the custom hooks dispatchEvent, setData and onStartFragment, defaults to doing
 * nothing. handleOptionsItem gets just the menu item id and defaults to false, which is the answer
 * on which ZjFragment hands the item to its superclass.
 */
package com.zj.zjsdk.api;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zj.zjsdk.widget.ZjFragment;

public interface IFragmentLifeCycle {
    default void bindFragment(ZjFragment fragment) {
    }

    default void setArguments(Bundle args) {
    }

    default void onAttach(Context context) {
    }

    default void onCreate(Bundle savedInstanceState) {
    }

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    default void onViewCreated(View view, Bundle savedInstanceState) {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroyView() {
    }

    default void onDetach() {
    }

    default void onHiddenChanged(boolean hidden) {
    }

    default boolean handleOptionsItem(int itemId) {
        return false;
    }

    default void dispatchEvent(int code, Object data) {
    }

    default void setData(Object data) {
    }

    default void onStartFragment() {
    }
}
