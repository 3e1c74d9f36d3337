/*
 * Sets a new login password. The boolean extra stored under nopwd decides whether the old password
 * field is shown and required; otherwise the verification value from the phone check goes with the
 * request. onConfirmClick validates the three inputs and calls
 * PasswordUpdateViewModel.updatePassword, whose result reaches onResetResult: success shows a
 * toast and finishes, failure shows the server message.
 */
package com.dalsalor.zero.main.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dalsalor.huli.R;
import com.dalsalor.zero.base.BaseActivity;
import com.dalsalor.zero.bean.base.BaseDataModel;

import app.databinding.SetNewPwdBinding;
import user.viewmodel.PasswordUpdateViewModel;
import app.util.LoginHelper;

/**
 * 设置新密码
 */
public class SetNewPWDActivity extends BaseActivity {
    /**
     * Intent key for the requireOriginal flag, shared by jump and onCreate.
     */
    public static final String nopwd = "noPWD";
    /**
     * False when the extra is missing, so the old password field is hidden by default.
     */
    public boolean requireOriginal;
    /**
     * Set by jump only when requireOriginal is false and null otherwise.
     */
    public String verification;
    public SetNewPwdBinding binding;
    public PasswordUpdateViewModel passwordViewModel;

    @Override
    public void initViewProperty() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = SetNewPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        requireOriginal = intent.getBooleanExtra(nopwd, false);
        verification = intent.getStringExtra("verification");

        //界面观察者
        passwordViewModel = new ViewModelProvider(this).get(PasswordUpdateViewModel.class);

        if (requireOriginal) {   //如果得到的值为true 就是有密码  那么就显示原密码框
            binding.oldPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            binding.oldPasswordLayout.setVisibility(View.GONE);
        }

        binding.confirmButton.setOnClickListener(this::onConfirmClick);//确认修改
        binding.contentLayout.setOnClickListener(v -> {
        });

        //激活确认按钮
        binding.confirmButton.addListenerEditTextView(binding.oldPasswordInput, binding.newPasswordInput, binding.confirmPasswordInput);

        //观察修改密码的结果
        observeReset();
    }

    /**
     * 点击确认 提交修改
     */
    private void onConfirmClick(View v) {
        String oldPwd = binding.oldPasswordInput.getText().toString().trim();
        String newPwd = binding.newPasswordInput.getText().toString().trim();
        String rePwd = binding.confirmPasswordInput.getText().toString().trim();

        // Checks run in order and stop at the first failure: the old password (only when
        // required), then both new fields non-empty, then equality after trimming, so "abc " and
        // "abc" match.
        if (requireOriginal) {     //判断原密码是都非空
            if (TextUtils.isEmpty(oldPwd)) {
                showToast(getString(R.string.original_password_cannot_be_empty));
                return;
            }
        }
        if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(rePwd)) {
            showToast(getString(R.string.new_password_cannot_be_empty));
            return;
        }
        if (!TextUtils.equals(newPwd, rePwd)) {
            showToast(getString(R.string.two_new_passwords_are_different));
            return;
        }

        // When requireOriginal is false oldPwd comes from the hidden field and is sent as read;
        // when it is true, verification is null.
        passwordViewModel.updatePassword(oldPwd, newPwd, verification);
    }

    /**
     * 观察重置密码
     */
    public final void observeReset() {
        passwordViewModel.getResultLiveData().observe(this, this::onResetResult);
    }

    /**
     * 接收密码是否修改成功
     */
    private void onResetResult(BaseDataModel response) {
        if (response.isSuccess()) {
            showToast(getString(R.string.successfully_modified));
            finish();
        } else {
            showToast(response.getMessage());
        }
    }

    /**
     * The value is stored only on the path without an original password, so callers passing
     * requireOriginal true may pass any value.
     */
    public static void jump(Activity activity, boolean requireOriginal, String value) {
        if (!LoginHelper.checkLogin(activity)) {
            return;
        }
        Intent intent = new Intent(activity, SetNewPWDActivity.class);
        intent.putExtra(nopwd, requireOriginal);
        if (!requireOriginal) {
            intent.putExtra("verification", value);
        }
        activity.startActivity(intent);
    }

    @Override
    public void initData() {

    }

}
