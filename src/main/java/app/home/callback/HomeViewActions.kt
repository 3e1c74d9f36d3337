package app.home.callback

/**
 * Page-state callbacks: loading, empty, error and content views, plus refresh and load-more
 * outcomes.
 */
interface HomeViewActions {

    /** 展示加载页面 */
    fun showLoading()

    /** 隐藏加载页面 */
    fun hideLoading()

    /** 展示空页面 */
    fun showEmpty()

    /** 展示错误页面 */
    fun showError()

    /** 加载更多 */
    fun onLoadMore()

    /** 刷新完成 */
    fun onRefreshComplete()

    /** 展示正常页面 */
    fun showContent()

    /** 展示无网络页面 */
    fun showNoNetwork()

    /** 加载更多完成 */
    fun onLoadMoreComplete()

    /** 没有更多数据 */
    fun onLoadMoreEnd()

    /** 加载更多失败 */
    fun onLoadMoreFail()

    /** 刷新 */
    fun onRefresh()

    /** 回到顶部 */
    fun scrollToTop()
}
