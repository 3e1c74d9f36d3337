package app.home.callback

/**
 * Click actions of the personal ("my") page, implemented by PersonalFragment. Several keep
 * page-state names; what each one opens is in PersonalFragment.
 */
interface HomeViewActions {

    /** 返利申请记录 */
    fun showLoading()

    /** 个人资料（未登录时去登录） */
    fun hideLoading()

    /** 我的礼包 */
    fun showEmpty()

    /** 我的游戏 */
    fun onClickMyGame()

    /** 账号申诉 */
    fun onLoadMore()

    /** 消息中心 */
    fun onRefreshComplete()

    /** 我的金币 */
    fun showContent()

    /** 联系客服 */
    fun onClickService()

    /** 转游中心 */
    fun onClickTransfer()

    /** 设置 */
    fun onClickSettings()

    /** 我的代金券 */
    fun onClickRetry()

    /** 下载管理 */
    fun onClickDownload()

    /** 宠物基金 */
    fun onClickPetFund()
}
