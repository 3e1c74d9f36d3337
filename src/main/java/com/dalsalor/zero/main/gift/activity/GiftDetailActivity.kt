/*
 * Shows a gift's detail screen. It reads a gift id, an optional game user id and an optional game
 * id from the launching intent. It then observes GiftDetailViewModel's detail result and binds it
 * into the layout, or shows a toast and an error view on failure. With a game id, the first step
 * is a sub-account request on ReceiveGiftHelper; without one, the detail loads at once with no
 * game user id. The helper's callbacks and retry reload the detail using the helper's
 * defaultGameUserId.
 */
package com.dalsalor.zero.main.gift.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.databinding.GiftDetailBinding
import app.im.util.setOnClick
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.gift.GiftDetailBean
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.main.gift.helper.ReceiveGiftHelper
import com.dalsalor.zero.main.gift.viewmodel.GiftDetailViewModel
import com.dalsalor.zero.main.gift.viewmodel.ReceiveGiftViewModel

class GiftDetailActivity : BaseBindingActivity<GiftDetailBinding>() {

    private val giftDetailViewModel by viewModels<GiftDetailViewModel>()
    private val receiveGiftViewModel by viewModels<ReceiveGiftViewModel>()

    private lateinit var receiveGiftHelper: ReceiveGiftHelper

    /**
     * Assigned only from a successful detail result, so click handlers check isInitialized before
     * reading it.
     */
    private lateinit var giftDetailBean: GiftDetailBean

    private val giftId by lazy {
        intent.getIntExtra(KEY_GIFT_ID, 0)
    }

    private val gameUserId by lazy {
        intent.getStringExtra(KEY_GAME_USER_ID)
    }
    /**
     * -1 is the "no game id" marker. jump never sets this extra, and jumpFromList defaults to -1,
     * so both can lead to the direct load in initData.
     */
    val gameId: Int by lazy {
        intent.getIntExtra(KEY_GAME_ID, -1)
    }

    override fun createBinding(): GiftDetailBinding {
        return GiftDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        giftDetailViewModel.giftDetail.observe(this) {
            // A failed result or null data leaves any earlier bean in place and switches to the
            // error view.
            if (it.isFail() || it.data == null) {
                showToast(it.message)
                showErrorView()
                return@observe
            }

            this.giftDetailBean = it.data!!

            Tracker.detailsPageGiftDetailsPageViewCount(giftDetailBean.gameId,giftDetailBean.gamename,giftDetailBean.id,giftDetailBean.giftType)
            binding.giftDetail = giftDetailBean
            hideLoadingView()
        }

        // Must run before the branch below and before any retry, because both read the lateinit
        // helper.
        initReceiveHelper()
        if (gameId != -1) {
            receiveGiftHelper.receiveSubAccounts(gameId)
        }else{
            giftDetailViewModel.loadGiftDetail(giftId, null)
        }

    }

    override fun onRetry() {
        super.onRetry()
        // Unlike the first direct load, which passes null, a retry passes whatever game user id
        // the helper currently holds.
        giftDetailViewModel.loadGiftDetail(giftId, receiveGiftHelper.defaultGameUserId)
    }

    override fun initViewProperty() {
        binding.tvReceive.setOnClick {
            // Clicks that arrive before the helper exists or the detail has loaded are ignored.
            if (!::receiveGiftHelper.isInitialized || !::giftDetailBean.isInitialized) {
                return@setOnClick
            }

            // gameUserId comes only from jump; a launch through jumpFromList passes null here.
            receiveGiftHelper.receiveGiftFromDetail(giftDetailBean,giftDetailBean.gameId,giftDetailBean.gamename, gameUserId, giftDetailBean.isAccountGift)
        }

        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onBackClick() {
                finish()
            }

            // The tracker event needs loaded detail data, but navigation to the records list
            // happens either way.
            override fun onRecordsClick() {
                if (::giftDetailBean.isInitialized){
                    Tracker.detailsPageGiftDetailsRecordsButtonClickCount(giftDetailBean.gameId,giftDetailBean.gamename,giftDetailBean.id,giftDetailBean.giftType)
                }
                MyGiftListActivity.jump(this@GiftDetailActivity)
            }
        })
    }

    /**
     * Both callbacks read receiveGiftHelper when they run, not when they are built, so they see
     * the assigned helper.
     */
    private fun initReceiveHelper() {
        receiveGiftHelper = ReceiveGiftHelper(
            this,
            receiveGiftViewModel,
            {
                giftDetailViewModel.loadGiftDetail(giftId, receiveGiftHelper.defaultGameUserId)
            },
            {
                giftDetailViewModel.loadGiftDetail(giftId, receiveGiftHelper.defaultGameUserId)
            }
        )
    }

    companion object {
        private const val KEY_GIFT_ID = "gift_id"
        private const val KEY_GAME_USER_ID = "game_user_id"
        private const val KEY_GAME_ID = "game_id"


        @JvmStatic
        fun jump(context: Context, giftId: Int, gameUserId: String?) {
            val intent = Intent(context, GiftDetailActivity::class.java)
            intent.putExtra(KEY_GIFT_ID, giftId)
            intent.putExtra(KEY_GAME_USER_ID, gameUserId)
            context.startActivity(intent)
        }
        @JvmStatic
        fun jumpFromList(context: Context, giftId: Int ,   gameId: Int? = -1) {
            val intent = Intent(context, GiftDetailActivity::class.java)
            intent.putExtra(KEY_GIFT_ID, giftId)
            intent.putExtra(KEY_GAME_ID, gameId)
            context.startActivity(intent)
        }
    }

}
