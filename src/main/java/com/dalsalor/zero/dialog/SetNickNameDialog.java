/*
 * Lets the user edit their nickname in a non-cancelable dialog prefilled from UserManager's
 * current user data, and reports a changed value through NickNameCallback. onCreate wires both
 * buttons and, 100 ms later, opens the keyboard with the cursor after the text. Confirm validates
 * the trimmed input before it calls back and dismisses.
 */
package com.dalsalor.zero.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalsalor.huli.R;
import com.dalsalor.zero.manager.UserManager;

import app.lib.core.databinding.DialogSetNickNameBinding;
import app.util.KeyboardUtils;
import app.util.ToastUtils;

import java.util.Objects;

public class SetNickNameDialog extends Dialog {
    public DialogSetNickNameBinding binding;

    public NickNameCallback callback;

    public SetNickNameDialog(@NonNull Context context, @NonNull NickNameCallback callback) {
        super(context, R.style.customDialog_1);
        this.callback = callback;
    }

    private void focusInputAtEnd() {
        KeyboardUtils.showKeyboard(binding.nickNameInput);
        // Selecting at the text length puts the cursor after the prefilled name, e.g. at index 5
        // for a five-character nickname.
        binding.nickNameInput.setSelection(binding.nickNameInput.getText().length());
    }
    public static void openDialog(Context ctx, NickNameCallback callback) {
        new SetNickNameDialog(ctx, callback).show();
    }

    private void onCancelClick(View view) {
        KeyboardUtils.hideKeyboard(binding.nickNameInput);
        dismiss();
    }

    /**
     * oldNickName is the value captured in onCreate. If the trimmed input is empty, the dialog
     * stays open silently; if it is longer than 8 characters, a toast shows the limit and the
     * dialog also stays open. For example, "  abc  " trims to "abc" and passes. The callback fires
     * only when the new name differs from the old one, so confirming an unchanged name just
     * closes. With a null callback, no check runs and the dialog simply dismisses.
     */
    private void onConfirmClick(String oldNickName, View view) {
        if (callback != null) {
            String newNickName = binding.nickNameInput.getText().toString().trim();
            if (TextUtils.isEmpty(newNickName)) {
                return;
            }else if (newNickName.length() > 8) {
                ToastUtils.show(getContext(), getContext().getString(R.string.maximum_input_characters, 8));
                return;
            }
            KeyboardUtils.hideKeyboard(binding.nickNameInput);
            if (!Objects.equals(oldNickName, newNickName)) {
                callback.onNickNameChanged(newNickName);
            }
        }
        dismiss();
        KeyboardUtils.hideKeyboard(binding.nickNameInput);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSetNickNameBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.cancelButton.setOnClickListener(this::onCancelClick);

        String nickname = UserManager.Companion.getInstance().getUserData().getNickname();
        binding.nickNameInput.setText(nickname);
        binding.confirmButton.setOnClickListener(view -> onConfirmClick(nickname, view));

        binding.nickNameInput.postDelayed(this::focusInputAtEnd, 100);

        // The dialog can only be closed with the cancel or confirm button.
        setCancelable(false);
    }

    public interface NickNameCallback {
        void onNickNameChanged(String nickname);
    }
}
