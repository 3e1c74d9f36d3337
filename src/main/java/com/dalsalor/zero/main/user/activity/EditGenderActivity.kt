/*
 * Lets the user change their gender. Tapping the male or female icon opens a confirmation dialog,
 * and its positive button asks UserInfoViewModel to modify the sex value. The reply comes back
 * through modifySexData and is handled by onSaveResult. The companion entry points check network
 * connectivity before launching.
 */
package com.dalsalor.zero.main.user.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import app.common.core.account.AccountRepository
import app.databinding.ActivityEditGenderBinding
import app.util.LoginHelper
import app.util.ToastUtils
import app.im.util.getFormattedString
import app.im.util.getStringRes
import app.im.util.setOnClick
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.dialog.CommonDialog
import com.dalsalor.zero.enums.Gender
import com.dalsalor.zero.main.home.viewmodel.UserInfoViewModel

/**
 * 修改性别页面
 */
class EditGenderActivity : BaseBindingActivity<ActivityEditGenderBinding>() {

    private val viewModel: UserInfoViewModel by viewModels()

    override fun initData() {
        // This observer is registered once, so every modifySex reply, including one after an
        // earlier failure, reaches onSaveResult.
        viewModel.modifySexData.observe(this, ::onSaveResult)
    }

    override fun initViewProperty() {
        // 选择男性
        binding.ivMaleSelect.setOnClick {
            showConfirmDialog(Gender.MALE)
        }
        // 选择女性
        binding.ivFemaleSelect.setOnClick {
            showConfirmDialog(Gender.FEMALE)
        }
    }

    /**
     * 二次确认
     */
    private fun showConfirmDialog(gender: Gender) {
        // The confirm_gender_tips template is filled with a localized label, and any gender other
        // than MALE gets the female label.
        val str = getFormattedString(
            R.string.confirm_gender_tips,
            if (gender == Gender.MALE) getStringRes(R.string.male) else getStringRes(R.string.female)
        )
        CommonDialog.Builder(this)
            .setContent(str)
            .setPositive {
                // Only the positive button sends the change, so dismissing the dialog leaves the
                // gender untouched. The enum's value is sent, not its name.
                viewModel.modifySex(gender.value)
            }.show()
    }

    private fun onSaveResult(bean: BaseModel) {
        // Zero means success. On any other code the screen stays open, so the user can pick again.
        if (bean.code == 0) {
            // AccountRepository is asked to refresh before the toast and finish.
            AccountRepository.refresh()
            ToastUtils.show(this, getStringRes(R.string.set_successfully))
            finish()
        } else {
            ToastUtils.show(this, bean.message)
        }
    }

    override fun createBinding(): ActivityEditGenderBinding {
        return ActivityEditGenderBinding.inflate(layoutInflater)
    }

    /**
     * 启动辅助类
     */
    companion object {
        /**
         * 启动
         */
        @JvmStatic
        fun jump(activity: Activity) {
            // This delegates to startIfNetworkAvailable. @JvmStatic lets Java callers write
            // EditGenderActivity.jump without going through Companion.
            startIfNetworkAvailable(activity)
        }

        fun startIfNetworkAvailable(activity: Activity) {
            // When offline, only a toast is shown and no activity starts.
            if (!LoginHelper.isNetworkConnected(activity)) {
                ToastUtils.show(activity, activity.getString(R.string.please_check_network_status))
                return
            }
            activity.startActivity(Intent(activity, EditGenderActivity::class.java))
        }
    }

}
