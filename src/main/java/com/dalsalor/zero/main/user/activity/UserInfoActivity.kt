/*
 * Shows the signed-in user's profile and sends each row tap to its own editing flow, chosen by the
 * ACTION_* flag the binding passes to its item listener. An avatar change runs from
 * BottomHeadDialog through the picture selector and onActivityResult into viewModel.uploadImage.
 * Results come back as LiveData. A successful nickname or avatar update calls
 * AccountRepository.notifyAccountUpdate, and observeAccountChange turns that into another
 * refreshUserInfo, so the bound user data reloads. When the shared user data becomes null, the
 * screen asks for login again and closes.
 */
package com.dalsalor.zero.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityUserinfoBinding
import app.common.core.account.AccountRepository
import app.util.LoginHelper
import app.util.ToastUtils
import app.im.util.getStringRes
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.GlideEngine
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.bean.userinfo.CheckType
import com.dalsalor.zero.dialog.BottomHeadDialog
import com.dalsalor.zero.dialog.SetNickNameDialog
import com.dalsalor.zero.main.accountmanager.activity.AccountSecurityActivity
import com.dalsalor.zero.main.home.viewmodel.UserInfoViewModel
import com.dalsalor.zero.manager.UserManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserInfoActivity : BaseBindingActivity<ActivityUserinfoBinding>() {

    private val viewModel: UserInfoViewModel by viewModels()

    // 头像Dialog【修改头像 && 查看大图】
    private var headDialog: BottomHeadDialog? = null

    override fun initData() {
    }

    override fun createBinding() = ActivityUserinfoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setForbidStartActivityAnimation(true)
        // 条目点击事件
        binding.setItemClickListener { flag ->
            when (flag) {
                ACTION_ACCOUNT -> AccountSecurityActivity.jump(this@UserInfoActivity)
                ACTION_COVER -> {
                    // 头像
                    if (headDialog == null) {
                        headDialog = BottomHeadDialog(this@UserInfoActivity, object : BottomHeadDialog.OnOptionSelectListener {
                            override fun onOptionSelect(option: Int) {
                                // 头像操作
                                handleHeadOption(option)
                            }
                        })
                    }
                    headDialog!!.show()
                }
                ACTION_NICK_NAME -> {
                    // 设置昵称
                    if (LoginHelper.checkLogin(this@UserInfoActivity)) {
                        SetNickNameDialog.openDialog(this@UserInfoActivity) {
                            submitNickName(it)
                        }
                    } else {
                        showErrorMsg(getStringRes(R.string.login_invalid_relogin))
                    }
                }
                ACTION_REAL_NAME -> {
                    // 实名认证
                    if (LoginHelper.checkLogin(this@UserInfoActivity)) {
                        // isAuth sets both values: an already verified user is counted as 1 and
                        // opens VerifyIDActivity in mode 2, and an unverified user is counted as 2
                        // and opens mode 1.
                        val isAuth = LoginHelper.isAuth()
                        GGSMD.personalAccountIdentityPageViewCount(if (isAuth) 1 else 2)
                        VerifyIDActivity.jump(this@UserInfoActivity, if (isAuth) 2 else 1)
                    }
                }
                ACTION_PHONE -> {
                    // 手机号
                    if (LoginHelper.isPhoneBound()) {
                        AuthCurrentPhoneActivity.jump(this@UserInfoActivity, CheckType.phone)
                    } else {
                        BindPhoneActivity.jump(this@UserInfoActivity, "2", null)
                    }
                }
                ACTION_GENDER -> {
                    // This row only navigates when the user data says gender may be changed; null
                    // data or false leaves the tap with no effect.
                    val data = UserManager.getInstance().getUserData()
                    if (data?.isGenderModifiable == true) {
                        EditGenderActivity.jump(this@UserInfoActivity)
                    }
                }
            }
        }
        // Each toggle sends the new state to the view model at once; the displayed state is set by
        // the openOnlineTime observer.
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateOpenOnlineTime(isChecked, this@UserInfoActivity)
        }

        observeLoginState()
        observeSwitchState()
        observeUpdateResult()
        observeAvatarResult()
        observeLoading()
        observeAccountChange()

        // The loading view stays up until needLoginData emits, which observeLoading handles.
        showLoadingView()
        viewModel.refreshUserInfo(this)
    }

    /**
     * 观察账户信息变化
     */
    private fun observeAccountChange() {
        // Every account update reloads the profile, including the ones this screen posts after its
        // own nickname or avatar changes.
        AccountRepository.getAccountUpdateData().observe(this) {
            viewModel.refreshUserInfo(this)
        }
    }

    private fun observeLoading() {
        // The emitted value is ignored; any emission ends the initial loading state.
        viewModel.needLoginData.observe(this) {
            hideLoadingView()
        }
    }

    private fun observeLoginState() {
        // Every value is bound to the layout, including null, which means the session is gone.
        UserManager.getInstance().getUserDataLiveData().observe(this) { userData ->
            binding.userData = userData

            if (userData == null) {
                // The coroutine runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed before the 500 ms delay ends and finish is then not called.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(500)
                    LoginHelper.checkLogin(this@UserInfoActivity)
                    showErrorMsg(getStringRes(R.string.login_invalid_relogin))
                    finish()
                }
            }
        }
    }

    /**
     * Overriding finish gives every close the same fade that jump uses when opening, including the
     * close after the session is lost.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_alpha_exit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are ignored once the screen is finishing, when the pick was cancelled, or for
        // any request other than the two picker requests sent from handleHeadOption.
        if (isFinishing) return
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode != PictureConfig.CHOOSE_REQUEST && requestCode != PictureConfig.REQUEST_CAMERA) return
        // Only the first result is read; the camera takes one shot and the gallery is limited to
        // one selection.
        val media = PictureSelector.obtainMultipleResult(data)[0]
        val realPath = media.realPath
        val cutPath = media.cutPath
        // Both flows enable cropping, so the cropped file is uploaded first; the original path is
        // the fallback, and if neither exists a toast is shown.
        if (!TextUtils.isEmpty(cutPath)) {
            showLoadingDialog()
            viewModel.uploadImage(cutPath)
            return
        }
        if (realPath != null && !TextUtils.isEmpty(realPath)) {
            showLoadingDialog()
            viewModel.uploadImage(realPath)
        } else {
            ToastUtils.show(this, getStringRes(R.string.picture_acquisition_abnormal))
        }
    }

    private fun observeSwitchState() {
        viewModel.openOnlineTime.observe(this) { state ->
            binding.switchState = state
        }
    }

    private fun observeUpdateResult() {
        viewModel.nicknameData.observe(this) {
            onUpdateResult(it)
        }
    }

    private fun observeAvatarResult() {
        // The loading dialog opened in onActivityResult is closed on both success and failure; a
        // failure shows the returned message and skips the account refresh.
        viewModel.uploadImageData.observe(this) {
            hideLoadingDialog()
            if (!it.isSuccess) {
                showToast(it.message)
                return@observe
            }

            AccountRepository.notifyAccountUpdate()
            ToastUtils.show(this@UserInfoActivity, getStringRes(R.string.successfully_modified_avatar))
        }
    }

    /**
     * On success the account is refreshed through the repository, which reloads this screen by way
     * of observeAccountChange.
     */
    private fun onUpdateResult(model: BaseModel) {
        if (!model.isSuccess) {
            showToast(model.message)
            return
        }

        AccountRepository.notifyAccountUpdate()
        showToast(getStringRes(R.string.successfully_modified))
    }

    private fun submitNickName(nickName: String?) {
        viewModel.modifyNickname(nickName!!)
    }

    /**
     * Option 0 views the avatar full size, 1 takes a photo and 2 picks one from the gallery; any
     * other value only closes the dialog.
     */
    private fun handleHeadOption(option: Int) {
        when (option) {
            0 -> {
                // 查看大图
                if (LoginHelper.getUserData() == null) return
                // The single avatar URL is wrapped in a list because the viewer reads "imageuri"
                // as a string array list.
                val images = arrayListOf(LoginHelper.getUserData().headImg)
                val bundle = Bundle()
                bundle.putInt("selet", 1)
                bundle.putInt("code", 0)
                bundle.putStringArrayList("imageuri", images)
                val intent = Intent(this@UserInfoActivity, ViewBigImageActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            // The photo is cropped to a 1:1 square shown under a circular overlay, compressed, and
            // delivered to onActivityResult under REQUEST_CAMERA.
            1 -> {
                // 拍照
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .isEnableCrop(true)
                        .scaleEnabled(true)
                        .circleDimmedLayer(true)
                        .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.REQUEST_CAMERA)
            }
            // Same crop setup as the camera, but one image at most, no camera tile in the grid,
            // and the result returns under CHOOSE_REQUEST.
            2 -> {
                // 从相册选择
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .isCamera(false)
                        .isEnableCrop(true)
                        .isCompress(true)
                        .scaleEnabled(true)
                        .circleDimmedLayer(true)
                        .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
            }
            else -> {
            }
        }
        // The dialog is closed after every option, including values with no branch of their own.
        if (headDialog != null && headDialog!!.isShowing)
            headDialog!!.dismiss()
    }

    override fun initViewProperty() {}

    companion object {

        /**
         * Flag values the binding's item click listener passes to the when in onCreate.
         */
        const val ACTION_ACCOUNT = 0 // 账号安全

        const val ACTION_COVER = 1 // 头像

        const val ACTION_NICK_NAME = 2 // 设置昵称

        const val ACTION_PHONE = 3 // 手机号

        const val ACTION_REAL_NAME = 4 // 实名认证

        const val ACTION_GENDER = 8 //性别


        @JvmStatic
        fun jump(activity: Activity) {
            // Without a network connection the screen is not opened and a toast is shown instead.
            if (!LoginHelper.isNetworkConnected(activity)) {
                ToastUtils.show(activity, activity.getString(R.string.please_check_network_status))
                return
            }

            activity.startActivity(Intent(activity, UserInfoActivity::class.java))
            // The fade runs here on opening, matching the transition in finish.
            activity.overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_alpha_exit)
        }
    }


}
