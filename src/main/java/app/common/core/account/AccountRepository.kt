package app.common.core.account

import androidx.lifecycle.MutableLiveData
import com.dalsalor.zero.manager.UserManager

/**
 * Account events that screens share: the login state, account updates (user info changed or a
 * refresh was asked for) and account changes of one game (its default sub-account or vouchers),
 * each a LiveData; the game events carry the game id.
 */
object AccountRepository {

    private val loginState = MutableLiveData<Boolean>()
    private val accountUpdate = MutableLiveData<Boolean>()
    private val gameAccountChanges = MutableLiveData<Int>()
    private val gameBook = MutableLiveData<Int>()
    private val gameFollow = MutableLiveData<Int>()
    private val gameInstall = MutableLiveData<Int>()
    private val gameUpdate = MutableLiveData<Int>()

    val accountChanges: MutableLiveData<Int>
        get() = gameAccountChanges

    @JvmStatic
    fun loginStateLiveData(): MutableLiveData<Boolean> = loginState

    @JvmStatic
    fun getLoginStatus(): MutableLiveData<Boolean> = loginState

    @JvmStatic
    fun loginChanged(): MutableLiveData<Boolean> = loginState

    @JvmStatic
    fun getAccountUpdateData(): MutableLiveData<Boolean> = accountUpdate

    @JvmStatic
    fun refreshLiveData(): MutableLiveData<Boolean> = accountUpdate

    @JvmStatic
    fun gameBookLiveData(): MutableLiveData<Int> = gameBook

    @JvmStatic
    fun gameFollowLiveData(): MutableLiveData<Int> = gameFollow

    @JvmStatic
    fun gameInstallEvent(): MutableLiveData<Int> = gameInstall

    @JvmStatic
    fun gameUpdateEvent(): MutableLiveData<Int> = gameUpdate

    @JvmStatic
    fun notifyAccountUpdate() {
        accountUpdate.postValue(true)
    }

    /**
     * Asks the observers of account updates to load the user's info again, and the user manager,
     * whose user data the screens showing the user observe.
     */
    @JvmStatic
    fun refreshUserInfo() {
        notifyAccountUpdate()
        UserManager.getInstance().fetchUserInfo()
    }

    @JvmStatic
    fun refresh() {
        refreshUserInfo()
    }

    /**
     * The accounts of game gameId changed (e.g. a new default sub-account).
     */
    @JvmStatic
    fun refresh(gameId: Int) {
        gameAccountChanges.postValue(gameId)
    }

    @JvmStatic
    fun notifyVoucherChanged(gameId: Int) {
        gameAccountChanges.postValue(gameId)
    }

    @JvmStatic
    fun onVoucherReceived(gameId: Int) {
        gameAccountChanges.postValue(gameId)
    }
}
