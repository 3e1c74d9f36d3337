/*
 * Shows a full-width dialog that hosts a WebView loading the given URL, with a JavaScript bridge
 * whose close callback goes to handleClose. openDialog logs a pageview event, then builds and
 * shows the dialog. The first show() runs onCreate, which inflates the binding, sizes and
 * configures the WebView and starts the load; show() then schedules two background tweaks. When
 * the page closes the dialog, handleClose posts on the EventBus and sets popEventPosted, so the
 * dismiss listener registered in onCreate does not post popBean again. dismiss() tears down the
 * WebView, and onStop unregisters the bridge.
 */
package com.dalsalor.zero.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.zero.bean.main.PopBean;
import com.dalsalor.zero.utils.TaskUtils;

import app.databinding.ActivityNewfishBinding;
import app.web.bridge.WebJsBridge;
import app.util.ScreenUtils;

import org.simple.eventbus.EventBus;

public class NewFishDialog extends BTDialog {

    public ActivityNewfishBinding binding;
    public Activity activity;
    public String url;
    public PopBean popBean;
    public WebJsBridge webHelper;
    /**
     * Set only by handleClose, and only when popBean is non-null; postPopEvent checks it so that a
     * page-driven close does not also post "main_pop" from the dismiss listener.
     */
    private boolean popEventPosted;

    public NewFishDialog(@NonNull Activity ctx, String url, PopBean popBean) {
        super(ctx);
        this.activity = ctx;
        this.url = url;
        this.popBean = popBean;
    }
    
    public static NewFishDialog openDialog(Activity ctx, String url, PopBean popBean) {
        GGSMD.track("home_newuser_voucher_pageview_count", "新人红包弹窗-浏览量");
        NewFishDialog dialog = new NewFishDialog(ctx, url, popBean);
        dialog.show();
        return dialog;
    }

    private void closeDialog() {
        dismiss();
    }

    /**
     * Used as the dismiss listener, so it covers dismissals that did not pass through handleClose;
     * the DialogInterface parameter is unused and only matches the listener signature.
     */
    private void postPopEvent(DialogInterface dialog) {
        if (popBean != null && !popEventPosted) {
            EventBus.getDefault().post(popBean, "main_pop");
        }
    }

    private void makeBackgroundTransparent() {
        binding.webView.getBackground().setAlpha(0);
    }

    private void clearBackgroundColor() {
        binding.webView.setBackgroundColor(0);
    }

    /**
     * Receives the bridge's close signal: true re-posts popBean under "main_pop", false posts an
     * empty string under "closepop". Either path sets popEventPosted, and with a null popBean
     * nothing is posted at all.
     */
    public final void handleClose(boolean isTypeString) {
        GGSMD.track("home_newuser_voucher_close_button_click_count", "新人红包弹窗-关闭按钮-点击数");
        if (popBean != null) {
            popEventPosted = true;
            if (isTypeString) {
                EventBus.getDefault().post(popBean, "main_pop");
            }else {
                EventBus.getDefault().post("", "closepop");
            }
        }
        // If the activity is destroyed or no window exists, the dialog is left as it is; otherwise
        // runOnUiThread runs closeDialog at once on the UI thread, or posts it there from any
        // other thread.
        if (activity.isDestroyed() || getWindow() == null) {
            return;
        }
        activity.runOnUiThread(this::closeDialog);
    }

    @Override
    public void dismiss() {
        // binding is read without a null check, so this must only run after onCreate has inflated
        // it; the WebView is destroyed after the window is dismissed and is then detached from its
        // parent.
        super.dismiss();
        if (binding.webView != null) {
            binding.webView.setFocusable(true);
            binding.webView.removeAllViews();
            binding.webView.clearHistory();
            binding.webView.destroy();
            if (binding.webView.getParent() != null) {
                ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            }
        }
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        binding = ActivityNewfishBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // The WebView is forced to the full screen height in pixels while the window is
        // WRAP_CONTENT, so the window grows to fit it; the cast requires the WebView's parent in
        // the layout to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.webView.getLayoutParams();
        int height = ScreenUtils.getScreenHeight(activity);
        layoutParams.height = height;
        binding.webView.setLayoutParams(layoutParams);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        final WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The bridge is attached after JavaScript is enabled, and its close listener is bound to
        // handleClose, which takes the boolean that picks the event to post.
        webHelper = WebJsBridge.attach(binding.webView, activity);
        webHelper.setCloseListener(this::handleClose);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setTextZoom(100);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        // 20971520 bytes is 20 × 1024 × 1024, i.e. 20 MB.
        webSettings.setAppCacheMaxSize(20971520);
        // "cache/" is appended directly to the cache directory path with no separator added, and
        // the same string also serves as the database path.
        String appCachePath = activity.getApplicationContext().getCacheDir().getAbsolutePath() + "cache/";
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(appCachePath);
        binding.webView.requestFocus();
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.setBackgroundColor(0);
        binding.webView.loadUrl(url);

        // Registered last, so postPopEvent fires on every later dismissal, including one made from
        // handleClose.
        setOnDismissListener(this::postPopEvent);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webHelper != null) {
            webHelper.unregister2();
        }
    }

    @Override
    public void show() {
        super.show();
        // super.show() runs onCreate on the first show, so binding exists by the time the lines
        // below use it; a destroyed activity skips both scheduled callbacks.
        if (activity.isDestroyed()) {
            return;
        }
        // The background colour is cleared on the WebView's next message-queue turn, and 2000 ms
        // later the background drawable's alpha is set to 0.
        TaskUtils.INSTANCE.runOnMainThreadDelayed(this::makeBackgroundTransparent, 2000L);
        binding.webView.post(this::clearBackgroundColor);
    }
}
