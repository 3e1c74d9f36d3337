/*
 * Base activity. It plays slide transitions on start, start-for-result and finish unless that is
 * turned off, and installs the skin layout factory before views are inflated. It also pins
 * resources to a default configuration, and keeps the activity registered with EventBus from
 * onCreate to onDestroy. By default it paints a white status bar, then calls initViewProperty and
 * initData after this setup. Error messages are shown as toasts.
 */
package com.dalsalor.zero.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.core.view.LayoutInflaterCompat;

import com.dalsalor.huli.R;
import com.dalsalor.skin.SkinManager;
import com.dalsalor.zero.app.BTApp;

import app.util.StatusBarUtils;
import app.util.ToastUtils;

import org.simple.eventbus.EventBus;

@SuppressLint("NewApi")
public abstract class BaseActivity extends BTBaseActivity implements IUI, OnError<String> {

    public final String TAG = this.getClass().getSimpleName();

    /**
     * When true, none of the three transition overrides below are applied.
     */
    private boolean forbidStartActivityAnimation = false;

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (!forbidStartActivityAnimation) {
            // Called right after the start so it applies to the transition just begun: the new
            // screen slides in from the right.
            this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (!forbidStartActivityAnimation) {
            this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (!forbidStartActivityAnimation) {
            // Reverse direction on finish, so the closing screen leaves to the right.
            this.overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    @NonNull
    @Override
    public LayoutInflater getLayoutInflater() {
        // A LayoutInflater accepts a factory only once, so it is installed on the first call and
        // the same inflater is returned afterwards.
        if (layoutInflater == null) {
            layoutInflater = super.getLayoutInflater();
            LayoutInflaterCompat.setFactory2(layoutInflater, SkinManager.Companion.createLayoutFactory(this));
        }
        return layoutInflater;
    }

    /**
     * 是否白色状态栏
     */
    public boolean setStatusBarWhite() { return true; }

    public void setForbidStartActivityAnimation(boolean forbidStartActivityAnimation) {
        this.forbidStartActivityAnimation = forbidStartActivityAnimation;
    }

    private LayoutInflater layoutInflater;

    private Configuration configuration;

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Same approach as BTApp.getResources: a default configuration is reapplied on every call,
        // keeping values such as font scale at their defaults.
        if (configuration == null) {
            configuration = new Configuration();
            configuration.setToDefaults();
        }
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }



    /**
     * Activity被创建
     *
     * @param savedInstanceState 记录退出时的Instance
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate so the skin factory is already on the inflater when the
        // superclass or setContentView inflates views.
        getLayoutInflater();
        super.onCreate(savedInstanceState);
        // 将自己注册到EventBus
        EventBus.getDefault().register(this);
        // Subclasses return false from setStatusBarWhite to keep their own status bar color.
        if (setStatusBarWhite()) {
            StatusBarUtils.setColor(this, Color.WHITE);
        }
        initViewProperty();
        initData();
    }

    /**
     * 界面被销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 将自己从EventBus中注销
        EventBus.getDefault().unregister(this);
    }

    @Override
    public BTApp getApplicationContext() {
        return (BTApp) super.getApplicationContext();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Prefixing "" makes a null msg show as the text "null" instead of passing null on.
        ToastUtils.show(this, "" + msg);
    }
}
