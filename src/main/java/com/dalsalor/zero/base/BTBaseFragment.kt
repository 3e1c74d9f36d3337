/*
 * Base fragment that registers itself with EventBus from onCreate until onDestroy, runs a lazy
 * load once for each created view, and manages a cached status view and a loading dialog.
 * isCanLoadData turns false on the first onResume after a view is created and back to true in
 * onDestroyView, so a recreated view loads its data again. The status view reference is dropped
 * along with the old view and found again from the new one. Error messages received through
 * OnError are shown as toasts.
 */
package com.dalsalor.zero.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util.LoadingDialogHolder
import app.util.ToastUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.custom.LoadingView
import org.simple.eventbus.EventBus

open class BTBaseFragment : Fragment(), OnError<String> {

    private var loadingHelper: LoadingDialogHolder? = null
    /**
     * Subclasses can read the flag, but only this class changes it.
     */
    var isCanLoadData = true
        private set

    private var loadingView : LoadingView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration lasts until onDestroy, which unregisters, so events can arrive while the
        // fragment has no view.
        EventBus.getDefault().register(this)

    }


    override fun onResume() {
        // Clearing the flag first keeps later resumes of the same view from loading again.
        if (isCanLoadData){
            isCanLoadData = false
            lazyLoad()
        }
        super.onResume()
    }

    open fun lazyLoad(){
        // The status view is found here as well, in case onStart has not cached it yet.
        initLoadingView()
        loadLazyData()
    }

    /**
     * 懒加载
     */
    open fun loadLazyData(){

    }

    override fun onStart() {
        super.onStart()
        // onStart runs before onResume, so the status view is usually cached before lazyLoad runs.
        initLoadingView()
    }

    open fun onRetry() {
        showLoadingView()
    }

    fun initLoadingView() {
        // Found once per view and cached; the view is only present after onCreateView.
        if(loadingView == null){
            // When this runs before onCreateView the view is null, the reference stays null and
            // the lookup is tried again on the next call.
            loadingView = view?.findViewById(R.id.loading_view)
            loadingView?.setCallback { onRetry() }
        }
    }

    fun showLoadingView() {
        loadingView?.showLoading()
        // A clickable view consumes touches, so the content behind it gets none while loading is
        // shown.
        loadingView?.isClickable = true
    }

    fun hideLoadingView() {
        loadingView?.hide()
    }

    /**
     * 是否正在显示LoadingView
     */
    fun isLoading() : Boolean{
        return loadingView?.isLoading() ?: false
    }

    fun showErrorView() {
        loadingView?.showError()
    }

    /**
     * 显示空白页
     */
    fun showEmptyView(text: String?,drawable: Drawable? = null){
        loadingView?.showEmpty(text,drawable)
        // The empty state lets touches pass through to the views behind it.
        loadingView?.isClickable = false
    }

    override fun showErrorMsg(msg:String?) {
        showToast(msg)
    }

    open fun showToast(text : String?){
        // requireActivity throws if the fragment is not attached to an activity.
        ToastUtils.show(requireActivity(),text)
    }

    fun showLoadingDialog() {
        if (loadingHelper == null) loadingHelper = LoadingDialogHolder(requireContext())
        loadingHelper?.showDialog()
    }

    fun hideLoadingDialog() {
        loadingHelper?.dismissDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so that the next view created triggers lazyLoad again.
        isCanLoadData = true
        // Dropped so initLoadingView looks up the view again in the next view hierarchy.
        loadingView = null
    }

    override fun onDestroy() {
        loadingHelper?.dismissDialog()
        loadingHelper = null
        super.onDestroy()
        // Unregistered only after the base onDestroy has run.
        EventBus.getDefault().unregister(this)
    }
}
