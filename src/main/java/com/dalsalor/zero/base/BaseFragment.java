/*
 * Base fragment typed by its presenter. The subclass inflates its own root view and passes it to
 * onCreateView(View), which stores it, runs initViewProperty and initData, and then sets
 * initFragment. lifeObservable tells its observers when the view is destroyed. The keyboard is
 * hidden on pause, and toasts called from other threads are posted to the UI thread.
 */
package com.dalsalor.zero.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.zero.app.BTApp;

import app.util.ToastUtils;

import java.util.Observable;

/**
 * Fragment基类
 */
@SuppressLint("NewApi")
public abstract class BaseFragment<P extends BasePresenter> extends BTBaseFragment implements IUI {

    public final String TAG = this.getClass().getSimpleName();

    public View rootView;

    /**
     * 用于监听生命周期
     */
    public Observable lifeObservable = new Observable() {
        @Override
        public void notifyObservers(Object arg) {
            // Observers are told only of a change marked with setChanged().
            setChanged();
            // Without setChanged, java.util.Observable would skip notifying; the flag is cleared
            // again after observers are told.
            super.notifyObservers(arg);
        }
    };

    public P mPresenter;

    /**
     * Becomes true only after initViewProperty and initData have run in onCreateView(View).
     */
    public boolean initFragment = false;

    public BTApp getApplicationContext() {
        return (BTApp) getContext().getApplicationContext();
    }

    public View onCreateView(View rootView) {
        this.rootView = rootView;
        initViewProperty();
        initData();
        // Set last, so initFragment is still false while initViewProperty and initData run.
        initFragment = true;
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // The no-argument notifyObservers calls notifyObservers(null), which reaches the override
        // above. Observers run before super.onDestroyView, while the view still exists.
        lifeObservable.notifyObservers();
        super.onDestroyView();
    }

    /**
     * 页面暂停时隐藏键盘
     */
    @Override
    public void onPause() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses rootView's window token, so rootView must have been set through onCreateView(View)
        // before the first pause.
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        super.onPause();
    }

    /**
     * 设置Title
     *
     * @param title Title的ID
     */
    public void setTitle(int title) {
        getActivity().setTitle(title);
    }

    /**
     * 显示Toast
     *
     * @param msg 要显示的内容
     */
    @Override
    public void showToast(final String msg) {
        if (getActivity() == null) return;
        if (getActivity().isDestroyed() || getActivity().isFinishing()) return;
        // The UI thread is recognised by its name, "main". Any other thread posts the toast
        // through runOnUiThread.
        if ("main".equals(Thread.currentThread().getName())) {
            ToastUtils.show(getActivity(), msg);
        } else {
            getActivity().runOnUiThread(() -> ToastUtils.show(getActivity(), msg));
        }
    }

    /**
     * 设置Title
     *
     * @param title Title要显示的内容
     */
    public void setTitle(CharSequence title) {
        getActivity().setTitle(title);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 回退键点击事件
     *
     * @return true消费当前事件，否则不消费
     */
    public boolean onBackPressed() {
        // Returns false by default, leaving the back press to the activity; subclasses return true
        // to consume it.
        return false;
    }
}
