/*
 * Reuses OKDialog's layout to prompt for real-name authentication, replacing only the content text
 * and the two button labels after the base onCreate has bound the views.
 */
package com.dalsalor.zero.dialog;

import android.os.Bundle;

import com.dalsalor.huli.R;

import app.core.lib.databinding.DialogOkBinding;

public class UnAuthDialog extends OKDialog {
    protected UnAuthDialog() {
        super(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogOkBinding binding = getBinding();
        binding.tvContent.setText(R.string.player_need_real_name_authentication);
        binding.no.setText(R.string.later);
        binding.ok.setText(R.string.real_name_authentication_now);
    }
}
