/*
 * Runs the startup chain for an activity and then invokes callback. The order is: splash tip, then
 * analytics when it is confirmed, then the permission step, then the channel request, then device
 * init, then third-party SDK setup. Flags stored through SpUtils, and a stored guest id, let later
 * launches skip steps that already finished. The only state held here is the permission
 * subscription, which the owner should end with disposeSubscription when the activity goes away.
 * start is the single entry point.
 */
package com.dalsalor.zero.utils

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.startup.viewmodel.DeviceViewModel
import app.util.SpUtils
import app.util.StringUtils
import com.dalsalor.common.utils.Constant
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.init.AppDeviceInitBean
import com.dalsalor.zero.dialog.PermissionDialog
import com.dalsalor.zero.dialog.SplashTipDialog
import com.dalsalor.zero.manager.InitManager
import com.dalsalor.zero.manager.UUIDManager
import io.reactivex.disposables.Disposable

class InitHelper(private val activity: AppCompatActivity,
                 private val initViewModel: DeviceViewModel,
                 private val callback: () -> Unit) {
    /**
     * Holds the permission request subscription so that disposeSubscription can cancel it if the
     * activity ends before the user answers.
     */
    private var disposable: Disposable? = null

    fun start() {
        showSplashTip()
    }

    fun disposeSubscription() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    /**
     * Skips the network when a guest id is already stored. Otherwise it stores a non-empty guestid
     * from the response. It moves on to finishInit for any response, even null or empty, so a
     * failed request never stops startup.
     */
    private fun initDevice() {
        if (UUIDManager.getInstance().hasStoredGuestId()) {
            finishInit()
            return
        }
        val liveData = initViewModel.requestDeviceInit()
        liveData.observe(activity, object : Observer<BaseDataModel<AppDeviceInitBean?>?> {
            override fun onChanged(initBeanBaseDataModel: BaseDataModel<AppDeviceInitBean?>?) {
                // Removing the observer first makes it handle only one emission. Without this, a
                // later value would run finishInit and callback again.
                liveData.removeObserver(this)
                if (initBeanBaseDataModel != null && initBeanBaseDataModel.data?.guestid?.isNotEmpty() == true) {
                    UUIDManager.getInstance().setGuestId(initBeanBaseDataModel.data!!.guestid)
                }
                finishInit()
            }
        })
    }

    private fun requestPermissions() {
        disposable = com.tbruyelle.rxpermissions2.RxPermissions(activity)
                .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_NETWORK_STATE")
                .subscribe {
                    onPermissionResult(it)
                }
    }

    /**
     * The check stops a dialog from opening on an activity that is closing. In that case the chain
     * ends and callback never runs.
     */
    private fun showSplashTip() {
        if (activity.isFinishing) {
            return
        }
        SplashTipDialog.showIfNeeded(activity, View.OnClickListener { onSplashConfirm(it) })
    }

    /**
     * INIT_CHANNEL is set only when code is 0, so a failed response makes the next launch ask
     * again. Non-empty data is still saved even when the code is not 0.
     */
    private fun initChannel() {
        if (SpUtils.getBoolean2(activity, Constant.INIT_CHANNEL, false)) {
            initDevice()
            return
        }
        val liveData = initViewModel.requestChannel()
        liveData.observe(activity, object : Observer<BaseDataModel<String?>?> {
            override fun onChanged(stringBaseDataModel: BaseDataModel<String?>?) {
                liveData.removeObserver(this)
                if (StringUtils.isNotEmpty(stringBaseDataModel?.data)) {
                    SpUtils.putString(activity, Constant.Chan_INFO, stringBaseDataModel!!.data)
                }
                if (stringBaseDataModel?.code == 0) {
                    SpUtils.putBoolean(activity, Constant.INIT_CHANNEL, true)
                }
                initDevice()
            }
        })
    }

    /**
     * Every branch of the chain ends here, so SDK setup runs just before callback.
     */
    private fun finishInit() {
        InitManager.instance.initThirdPartySdks(activity.application)
        callback()
    }

    /**
     * granted is ignored, so a denial continues the chain the same way. The flag makes
     * showPermissionRequestDialog skip straight to initChannel on later launches.
     */
    private fun onPermissionResult(granted: Boolean) {
        initChannel()
        SpUtils.putBoolean(activity, Constant.PERMISSION_REQUEST_FIRST, true)
    }

    private fun onSplashConfirm(view: View?) {
        InitManager.instance.initAnalytics(activity.application)
        showPermissionRequestDialog()
    }

    /**
     * There are three paths. If permissions were asked before, it goes to the channel. If both are
     * already granted, it still requests them, so onPermissionResult sets the flag and continues.
     * Otherwise it shows an explanation dialog the user cannot dismiss, whose button is the only
     * way forward.
     */
    private fun showPermissionRequestDialog() {
        if (activity.isFinishing) {
            return
        }
        if (SpUtils.getBoolean3(activity, Constant.PERMISSION_REQUEST_FIRST)) {
            initChannel()
            return
        }

        if (PermissionUtils.hasStoragePermission() &&
                PermissionUtils.hasPhoneStatePermission()) {
            requestPermissions()
            return
        }
        val dialog = PermissionDialog(activity) {
            requestPermissions()
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }
}
