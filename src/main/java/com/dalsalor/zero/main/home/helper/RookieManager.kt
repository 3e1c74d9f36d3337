/*
 * Drives the newcomer promotion on the home screen from two MainViewModel LiveData streams:
 * activity data and countdown text. Valid data starts the view model's countdown. If a popup image
 * exists and the float is enabled, the image is loaded with Glide and shown in a dialog.
 * Otherwise, or if the image fails, or once the dialog is dismissed, a floating ball with the
 * countdown is shown. Each countdown tick updates whichever of the dialog and ball exists, and an
 * empty or null tick removes both. hasRookieData is the shared gate: it is set on valid data,
 * cleared by dismissFloat, and checked before anything is shown, so late image callbacks and
 * dismiss listeners do nothing after teardown.
 */
package com.dalsalor.zero.main.home.helper

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.databinding.PopRookieBinding
import app.lib.base.helper.glide.listener.SimpleImageLoadListener
import app.util.FloatingView
import e.b.e.k.image.ImageHelper
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.rookie.RookieBean
import com.dalsalor.zero.dialog.RookieDialog
import com.dalsalor.zero.main.home.viewmodel.MainViewModel
import com.dalsalor.zero.main.web.WebActivity
import com.bumptech.glide.Glide
import com.dalsalor.zero.utils.TaskUtils

/**
 * 新人专享管理器（业务逻辑：悬浮球 & 弹窗）
 * 适用场景：处理新人活动数据加载、悬浮球展示、弹窗展示、图片加载回调
 * 
 * @param context 上下文
 * @param layoutInflater 布局填充器
 * @param viewLifecycleOwner 生命周期拥有者
 * @param mainViewModel 主页ViewModel
 * @param floatHelper 悬浮球帮助类
 * @param loadedCallback 新人活动悬浮球展示时的回调
 */
class RookieManager(
    private val context: Context,
    private val layoutInflater: LayoutInflater,
    private val viewLifecycleOwner: LifecycleOwner,
    private val mainViewModel: MainViewModel,
    private val floatHelper: FloatingView,
    private val loadedCallback: (hasActivity: Boolean) -> Unit
) {

    /**
     * The dialog currently on screen, if any; showPopup replaces it and dismissFloat clears it so
     * countdown ticks stop reaching it.
     */
    private var rookieDialog: RookieDialog? = null
    /**
     * Kept after the ball is shown so each countdown tick can update its text; null while no ball
     * exists.
     */
    private var rookieFloatBinding: PopRookieBinding? = null
    /**
     * True only between a valid data load and the next dismissFloat; showFloatView and
     * onPopupResourceReady return early while it is false.
     */
    private var hasRookieData: Boolean = false
    /**
     * When false, loadPopupIcon skips the dialog and showFloatView hides the ball right after
     * adding it; changing it does not alter what is already shown.
     */
    private var floatEnabled = true


    init {
        floatEnabled = true
        observeRookieData()
        observeFloatText()
    }

    /**
     * 观察新人活动数据的变化
     */
    private fun observeRookieData() {
        mainViewModel.rookieLiveData.observe(viewLifecycleOwner,
            Observer {model -> onRookieDataLoaded(model) })
    }

    /**
     * 处理新人活动数据加载完成：启动倒计时并加载弹窗图标
     * 
     * @param data 新人活动数据模型
     */
    private fun onRookieDataLoaded(data: BaseDataModel<RookieBean>) {
        // Failed, empty-url or expired responses are ignored: with countdown 0, for example, the
        // current UI stays as it is and no countdown starts.
        if (data.isFail || data.data == null || data.data!!.url.isEmpty() || data.data!!.countdown <= 0) {
            return
        }
        hasRookieData = true
        data.data!!.initLocalCountDown()
        mainViewModel.startRookieCountDown(data.data!!.localCountDown)
        loadPopupIcon(data.data!!)
    }

    /**
     * 观察新人活动倒计时文本的变化
     */
    private fun observeFloatText() {
        mainViewModel.countDownLiveData.observe(viewLifecycleOwner,
            Observer { text -> onFloatTextChanged(text) })
    }

    /**
     * 处理新人活动倒计时文本变化：更新悬浮球或弹框倒计时显示
     * 
     * @param text 倒计时文本
     */
    private fun onFloatTextChanged(text: String?) {
        // An empty text marks the end of the countdown, so the dialog and the ball are removed
        // together.
        if (text == null || text.isEmpty()) {
            dismissFloat()
            return
        }
        rookieDialog?.showTimeLeft(text)
        rookieFloatBinding?.tvCountdown?.text = text
    }

    /**
     * 加载新人活动弹窗图标
     * 
     * @param data 新人活动数据
     */
    private fun loadPopupIcon(data: RookieBean) {
        if (data.popupIcon.isNotEmpty() && floatEnabled) {
            Glide.with(context.applicationContext)
                .load(data.popupIcon)
                .listener(object : SimpleImageLoadListener {
                    // A submitted load reports on Glide's thread; the popup and ball are shown on
                    // the main thread.
                    override fun onLoadFail() {
                        TaskUtils.post2 { onPopupLoadFailed(data) }
                    }

                    override fun onLoadSuccess(resource: Drawable) {
                        TaskUtils.post2 { onPopupResourceReady(data, resource) }
                    }
                }).submit()
        } else {
            showFloatView(data)
        }
    }

    /**
     * 处理新人活动弹窗资源加载失败：降级展示悬浮球
     * 
     * @param data 新人活动数据
     */
    private fun onPopupLoadFailed(data: RookieBean) {
        showFloatView(data)
    }

    /**
     * 处理新人活动弹窗资源加载成功：展示弹窗
     * 
     * @param activityData 新人活动数据
     * @param resource 加载成功的图片资源
     */
    private fun onPopupResourceReady(activityData: RookieBean, resource: Drawable) {
        // The image may arrive after the countdown ended or resetRookie ran, and in that case no
        // dialog is opened.
        if (!hasRookieData) {
            return
        }
        showPopup(activityData, resource)
    }

    /**
     * 重置新人活动（外部调用）
     */
    fun resetRookie() {
        dismissFloat()
        // The new result comes back through rookieLiveData and onRookieDataLoaded, which rebuilds
        // the UI.
        mainViewModel.loadRookiePopup()
    }

    /**
     * 隐藏悬浮窗及弹窗
     */
    private fun dismissFloat() {
        // Cleared before the dialog is dismissed so that its dismiss listener, which calls
        // showFloatView, finds the gate closed and does not bring the ball back.
        hasRookieData = false
        rookieDialog?.dismiss()
        floatHelper.remove()
        rookieDialog = null
        rookieFloatBinding = null

    }

    /**
     * 展示新人活动悬浮球
     * 
     * @param activityData 新人活动数据
     */
    private fun showFloatView(activityData: RookieBean) {
        if (!hasRookieData) {
            return
        }
        loadedCallback(true)
        // Before the first tick the label starts empty; later ticks arrive through
        // onFloatTextChanged.
        val text = mainViewModel.countDownLiveData.value ?: ""
        val binding = PopRookieBinding.inflate(layoutInflater)
        rookieFloatBinding = binding
        ImageHelper.loadWithContext(binding.ivFloat, activityData.floatBallIcon)
        binding.tvCountdown.text = text

        val contentView = rookieFloatBinding!!.root
        floatHelper.show(contentView, context)
        // The registered callback records a tracker event and opens the activity url in
        // WebActivity.
        floatHelper.setDismissCallback {
            Tracker.newcomerActivitiesSuspensionClickCount()
            WebActivity.jump(context, activityData.url)
        }
        if (!floatEnabled) {
            floatHelper.hide()
        }
    }

    /**
     * 展示新人活动弹窗
     * 
     * @param activityData 新人活动数据
     * @param resource 弹窗图片资源
     */
    private fun showPopup(activityData: RookieBean, resource: Drawable) {
        val text = mainViewModel.countDownLiveData.value ?: ""
        rookieDialog?.dismiss()
        val dialog = RookieDialog(context, resource) {
            WebActivity.jump(context, activityData.url)
        }
        dialog.setOnDismissListener { onPopupDismissed(activityData, it) }
        dialog.show()
        // Set after show because the observer only delivers later changes; without it the dialog
        // shows no time until the next tick.
        dialog.showTimeLeft(text)
        rookieDialog = dialog
    }

    /**
     * 处理新人活动弹窗消失：展示悬浮球
     * 
     * @param activityData 新人活动数据
     * @param dialog 弹窗对象
     */
    private fun onPopupDismissed(activityData: RookieBean, dialog: DialogInterface) {
        showFloatView(activityData)
    }

    /**
     * 设置是否展示悬浮球，关闭时也不再加载新人弹窗
     *
     * @param enabled 是否展示
     */
    fun setFloatEnabled(enabled: Boolean) {
        floatEnabled = enabled
    }

}
