/*
 * Real-name verification screen with three modes taken from the "type" extra: 1 submits a new name
 * and ID card number, 2 shows the stored values read-only, and 3 submits a change. onCreate builds
 * the view for the chosen mode, attaches a VerifyIdPresenter and wires the submit button. submit
 * either reopens the screen in mode 3 or sends the trimmed fields to the presenter. The presenter
 * answers through verifySucc, setNewSucc or showErrorMsg. The presenter is attached in onCreate
 * and detached in onDestroy.
 */
package com.dalsalor.zero.main.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.huli.R;
import com.dalsalor.zero.base.BaseActivity;
import com.dalsalor.zero.bean.userinfo.UserData;

import app.databinding.ActivityVerifyIdBinding;
import app.main.user.presenter.VerifyIdPresenter;
import app.main.user.view.VerifyIdView;
import app.util.ToastUtils;
import app.util.LoginHelper;
import app.common.core.account.AccountRepository;

import org.simple.eventbus.EventBus;

/**
 * 实名认证
 */
public class VerifyIDActivity extends BaseActivity implements VerifyIdView {

    /**
     * Mode read from the intent extra "type"; 0 means the extra was missing or invalid.
     */
    public int type;
    public VerifyIdPresenter presenter;

    public ActivityVerifyIdBinding binding;

    @Override
    public void initViewProperty() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is set before super.onCreate, so it is already non-null for anything the
        // base class calls from its own onCreate.
        binding = ActivityVerifyIdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        // The presenter is created before the type check, so onDestroy can detach it even when a
        // type of 0 ends the screen at once.
        presenter = new VerifyIdPresenter();
        presenter.attachView(this);
        type = getIntent().getIntExtra("type", 0);

        // A missing "type" extra defaults to 0, which shows an error toast and closes the screen.
        if (type == 0) {
            ToastUtils.show(this, getString(R.string.type_error));
            finish();
            return;
        }

        if (type == 1) {
            // Types 1 and 3 register both edit fields with the button's addListenerEditTextView;
            // type 2 enables the button directly instead.
            this.binding.titleLayout.setTitleText(getString(R.string.real_name_authentication));
            this.binding.btnSubmit.setText(R.string.submit);
            //添加监听
            this.binding.btnSubmit.addListenerEditTextView(this.binding.etRealName, this.binding.etIdCard);
        } else if (type == 2) {
            // Mode 2 hides the input fields and their dividers and shows the verified layout,
            // whose text views get the stored values below.
            this.binding.etRealName.setVisibility(View.GONE);
            this.binding.realNameLine.setVisibility(View.GONE);
            this.binding.verifiedLayout.setVisibility(View.VISIBLE);
            this.binding.hintLayout.setVisibility(View.GONE);
            this.binding.etIdCard.setVisibility(View.GONE);
            this.binding.idCardLine.setVisibility(View.GONE);
            this.binding.titleLayout.setTitleText(R.string.real_name_authentication);
            this.binding.btnSubmit.setText(R.string.change_authentication_information);
            UserData user = LoginHelper.getUserData();
            if (user != null) {
                String cardNo = user.getCardNo();
                String realName = user.getRealName();
                // Concatenating with an empty string turns the values into text; a null name or
                // card number becomes the text "null" here.
                this.binding.etRealName.setText("" + realName);
                this.binding.etIdCard.setText("" + cardNo);
                this.binding.tvRealName.setText(realName);
                this.binding.tvIdCard.setText(cardNo);
                this.binding.etRealName.setEnabled(false);
                this.binding.etIdCard.setEnabled(false);
                this.binding.etIdCard.setTextColor(Color.parseColor("#8A8A8F"));
                this.binding.etRealName.setTextColor(Color.parseColor("#8A8A8F"));
                int authenticationTimes = user.getAuthenticationTimes();
                this.binding.btnSubmit.setEnabled(true);
                // The change button stays only while authenticationTimes is 0 or 1; at 2 or more
                // it is hidden, so a third change cannot start from this screen.
                if (authenticationTimes >= 2) {
                    this.binding.btnSubmit.setVisibility(View.GONE);
                }
            } else {
                // Mode 2 needs stored user data, so without it the screen closes.
                finish();
            }
        } else if (type == 3) {
            //添加监听
            this.binding.btnSubmit.addListenerEditTextView(this.binding.etRealName, this.binding.etIdCard);
            this.binding.titleLayout.setTitleText(getString(R.string.change_real_name_authentication));
            this.binding.btnSubmit.setText(R.string.confirm_the_changes);
        }
        this.binding.btnSubmit.setOnClickListener(this::submit);
    }

    private void submit(View view) {
        // In mode 2 the button only opens a new instance in mode 3, which re-checks login, and
        // closes this one.
        if (type == 2) {
            VerifyIDActivity.jump(this, 3);
            finish();
            return;
        }


        String realname = this.binding.etRealName.getText().toString().trim();
        String cardId = this.binding.etIdCard.getText().toString().trim();

        // This counter runs on every submit in modes 1 and 3, before any validation.
        GGSMD.personalAccountIdentitySubClickCount();

        if (type == 1) {
            if (presenter != null) {
                showLoadingDialog();
                // Card number goes first and name second; the same order is used for
                // changeRealName.
                presenter.verifyRealName(cardId, realname);
            }
        } else if (type == 3) {
            if (presenter != null) {
                showLoadingDialog();
                presenter.changeRealName(cardId, realname);
            }
        }

    }

    @Override
    public void onDestroy() {
        // Detach before the base teardown so the presenter stops referring to this view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void verifySucc() {
        hideLoadingDialog();
        ToastUtils.show(this, getString(R.string.authentication_successful));
        AccountRepository.refreshUserInfo();
        // Subscribers listening on the "change_realname" tag learn that the real-name data
        // changed; user info is refreshed just before.
        EventBus.getDefault().post("123", "change_realname");
        finish();
    }

    @Override
    public void setNewSucc() {
        hideLoadingDialog();
        ToastUtils.show(this, getString(R.string.authentication_successful));
        AccountRepository.refreshUserInfo();
        EventBus.getDefault().post("123", "change_realname");
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Closes the loading dialog that submit opened before the base class shows the message.
        hideLoadingDialog();
        super.showErrorMsg(msg);
    }

    /**
     * Opens the screen only for a logged-in user; zero transition animations match the override in
     * finish.
     */
    public static void jump(Activity act, int type) {
        if (!LoginHelper.checkLogin(act)) {
            return;
        }
        Intent intent = new Intent(act, VerifyIDActivity.class);
        intent.putExtra("type", type);
        act.startActivity(intent);
        act.overridePendingTransition(0, 0);
    }
}
