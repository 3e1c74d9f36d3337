/*
 * Reuses OKDialog to show the account string as the content, hiding the title and relabelling and
 * recolouring the two buttons. account is a public field read in onCreate, so it must be set
 * before the first show; a null value displays as "null" through the "" + account concatenation.
 */
package com.dalsalor.zero.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalsalor.huli.R;

import app.core.lib.databinding.DialogOkBinding;

public class XiaoHaoDialog extends OKDialog {
    public String account;

    protected XiaoHaoDialog() {
        super(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogOkBinding binding = getBinding();
        binding.tvContent.setText("" + account);
        binding.tvTitle.setTextColor(Color.parseColor("#141C20"));
        binding.tvTitle.setText("");
        binding.tvTitle.setVisibility(View.GONE);
        binding.tvTitle.setTextSize(15f);
        binding.ok.setText(R.string.confirm);
        binding.ok.setTextColor(ContextCompat.getColor(getContext(),R.color.app_text));
        binding.no.setText(R.string.consider);
    }
}
