package com.dalsalor.zero.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalsalor.huli.R;

import app.lib.core.databinding.DialogOkBinding;

public class XiaoHaoDialog extends OKDialog {
    public String account;

    protected XiaoHaoDialog() {
        super(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogOkBinding binding = getBinding();
        binding.messageText.setText("" + account);
        binding.titleText.setTextColor(Color.parseColor("#141C20"));
        binding.titleText.setText("");
        binding.titleText.setVisibility(View.GONE);
        binding.titleText.setTextSize(15f);
        binding.confirmButton.setText(R.string.confirm);
        binding.confirmButton.setTextColor(ContextCompat.getColor(getContext(),R.color.app_text));
        binding.cancelButton.setText(R.string.consider);
    }
}
