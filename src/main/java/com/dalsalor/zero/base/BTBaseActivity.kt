/*
 * Base activity that gives subclasses a shared status view (loading, empty, error), a loading
 * dialog and toasts. onCreate looks up the view with id loading_view after super.onCreate, so the
 * content view must already be set by then; otherwise loadingView stays null and every view helper
 * does nothing. resumeStatus follows onResume and onPause so that toasts are dropped while the
 * activity is not in the foreground. The dialog holder is created on first use and released in
 * onDestroy.
 */
package com.dalsalor.zero.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util.LoadingDialogHolder
import app.util.ToastUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.custom.LoadingView

open class BTBaseActivity : AppCompatActivity() {

    var loadingView : LoadingView? = null
    private var resumeStatus = false
    private var loadingHelper: LoadingDialogHolder? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingView = findViewById(R.id.loading_view)
        // A retry tap on the status view goes to onRetry, so subclasses can reload by overriding
        // it.
        loadingView?.setCallback { onRetry() }
    }

    /**
     * By default this only shows the loading state again; overrides decide what to reload.
     */
    open fun onRetry() {
        showLoadingView()
    }


    fun showLoadingView(){
        loadingView?.showLoading()
    }

    /**
     * 是否正在显示LoadingView
     */
    fun isLoading() : Boolean{
        return loadingView?.isLoading() ?: false
    }


    /**
     * 显示空白页
     */
    fun showEmptyView(text: String?,drawable: Drawable? = null){
        loadingView?.showEmpty(text,drawable)
    }

    fun showErrorView(){
        loadingView?.showError()
    }

    fun hideLoadingView(){
        loadingView?.hide()
    }

    fun showToast(text : String?){
        // Messages sent while the activity is paused or not yet resumed are dropped, not queued.
        if(!resumeStatus){
            return
        }
        // Posting to the UI thread lets background callers show a toast.
        runOnUiThread {
            ToastUtils.show(this,text)
        }

    }

    fun showLoadingDialog() {
        // Created once and reused by both overloads.
        if (loadingHelper == null) loadingHelper = LoadingDialogHolder(this)
        loadingHelper?.showDialog()
    }

    /**
     * A call with no arguments resolves to the parameterless overload above; this one is chosen
     * only when a text argument is passed.
     */
    fun showLoadingDialog(text: String? = null) {
        if (loadingHelper == null) loadingHelper = LoadingDialogHolder(this)
        loadingHelper?.showDialog(message = text)
    }

    fun hideLoadingDialog() {
        loadingHelper?.dismissDialog()
    }

    override fun onDestroy() {
        // The dialog is dismissed before the holder is released, so it does not stay open after
        // the window is gone.
        loadingHelper?.dismissDialog()
        loadingHelper = null
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        resumeStatus = false
    }

    override fun onResume() {
        super.onResume()
        resumeStatus = true
    }
}
