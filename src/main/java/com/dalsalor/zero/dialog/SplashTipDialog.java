/*
 * Gates start-up behind a personal-information guide. showIfNeeded either shows this
 * non-cancelable full-screen dialog or invokes confirmListener right away with a null view. Two
 * clickable ranges in the guide text open the service and privacy agreement pages in WebActivity.
 * Agree stores a flag, dismisses the dialog and forwards to confirmListener; exit finishes the
 * host activity. The base class builds the layout through createBinding and exposes it through
 * getBinding.
 */
package com.dalsalor.zero.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalsalor.huli.R;
import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.base.BaseFullScreenDialog;
import com.dalsalor.zero.main.web.WebActivity;
import com.dalsalor.zero.manager.AppManager;

import app.databinding.DialogSplashBinding;
import app.util.SpUtils;

import org.jetbrains.annotations.NotNull;

public class SplashTipDialog extends BaseFullScreenDialog<DialogSplashBinding> {

    public Activity activity;
    public View.OnClickListener confirmListener;

    public SplashTipDialog(@NonNull Activity context, View.OnClickListener confirmListener) {
        super(context, R.style.customDialog_1);
        this.activity = context;
        this.confirmListener = confirmListener;
    }

    /**
     * The dialog is shown only when isFirstOpen() returns false; when it returns true, or when the
     * context is null, the listener runs at once with a null view, so listeners must accept null.
     */
    public static void showIfNeeded(Activity context, View.OnClickListener confirmListener) {
        if (context == null) {
            if (confirmListener != null) {
                confirmListener.onClick(null);
            }
            return;
        }
        if (!AppManager.getInstance().isFirstOpen()) {
            new SplashTipDialog(context, confirmListener).show();
        }else if (confirmListener != null) {
            confirmListener.onClick(null);
        }
    }

    /**
     * Finishing the activity neither dismisses the dialog nor calls the listener, so start-up does
     * not continue past this point.
     */
    private void onExitClick(View view) {
        activity.finish();
    }

    private void onAgreeClick(View view) {
        // The flag is stored before the dialog is dismissed and before the listener runs.
        SpUtils.putBoolean(BTApp.getContext(), "first_open_private_1", true);
        dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    @NotNull
    @Override
    public DialogSplashBinding createBinding() {
        return DialogSplashBinding.inflate(LayoutInflater.from(getContext()));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String privacyTitle = getContext().getString(R.string.guide_of_personal_info_protection_title);
        SpannableStringBuilder protocolsString = new SpannableStringBuilder(privacyTitle);
        // updateDrawState turns off the default underline; the link colour comes from the separate
        // ForegroundColorSpan set on the same range.
        ClickableSpan servicesSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.jump(getContext(), "https://docs.example/protocol/services");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.jump(getContext(), "https://docs.example/protocol/privacy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Fixed character ranges of the two agreement titles inside the guide text
        protocolsString.setSpan(servicesSpan, 19, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolsString.setSpan(privacySpan, 26, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each colour span covers the same end-exclusive range as its clickable span, six
        // characters each; the hard-coded indices must fit inside the localized string, or setSpan
        // throws IndexOutOfBoundsException.
        protocolsString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.app_text)), 19, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolsString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.app_text)), 26, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, ClickableSpan taps are not dispatched; the transparent
        // highlight hides the pressed-link background.
        getBinding().privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().privacyText.setText(protocolsString);
        getBinding().privacyText.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));
        getBinding().exitButton.setOnClickListener(this::onExitClick);
        getBinding().agreeButton.setOnClickListener(this::onAgreeClick);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

}
