/*
 * Shows one message and its paged replies, and lets the user like, reply to, report and delete
 * them. The start helpers put the ids into the Intent, and initData reads them, connects the
 * CommentViewModel LiveData to the handle*Result methods and requests page 1. The data observer
 * stores the main message as messageBean and rebuilds `replies` with it at index 0, followed by
 * the replies. Each user action passes a login check and then calls the view model, and each
 * result comes back to a handler that updates `replies` and notifies the adapter, or reloads page
 * 1. Every successful change sets hasChanged, which finish turns into an EventBus event for the
 * screen below.
 */
package com.dalsalor.zero.main.game.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityMessageReplayBinding
import app.comment.adapter.ReplyListAdapter
import app.viewmodel.CommentViewModel
import app.ui.callback.ActionCallback
import app.util.LoginHelper
import app.im.util.getColorRes
import app.im.util.getFormattedString
import app.im.util.getStringRes
import app.im.util.setOnClick
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.details.TopicLikeBean
import com.dalsalor.zero.bean.messagereplay.MessageReplayBean
import com.dalsalor.zero.dialog.CommentDialog
import com.dalsalor.zero.dialog.ReportDialog
import com.dalsalor.zero.manager.UserManager
import org.simple.eventbus.EventBus

class MessageReplayActivity : BaseBindingActivity<ActivityMessageReplayBinding>() {

    companion object{
        /**
         * Leaves the "game_name" extra unset, so the tracker and GGSMD calls later read null for
         * it; the extra keys, including "typd_id" as spelled, must match the ones read in
         * initData.
         */
        fun start(context: Context, messageId:Int, messageType:Int, typeId:String){
            val intent = Intent(context, MessageReplayActivity::class.java)
            intent.putExtra("message_id", messageId)
                .putExtra("message_type", messageType)
                .putExtra("typd_id", typeId)
            context.startActivity(intent)
        }

        /**
         * Same as start but also stores gameName, which is only read back for tracking calls.
         */
        fun startWithGameName(context: Context, messageId:Int, gameName:String?, messageType:Int, typeId:String){
            val intent = Intent(context, MessageReplayActivity::class.java)
            intent.putExtra("message_id", messageId)
                .putExtra("message_type", messageType)
                .putExtra("game_name",gameName)
                .putExtra("typd_id", typeId)
            context.startActivity(intent)
        }
    }

    private val viewModel:CommentViewModel by viewModels()


    /**
     * Read from the "typd_id" extra; submitting a reply needs it non-null, and finish parses it as
     * an Int for the game-comment event.
     */
    var typeId:String? = null
    private var messageType:Int = 0

    /**
     * Main message from the latest successful load; it is null until the first page arrives, and
     * likeReply, deleteReply, the hint click and onSubmit do nothing while it is null.
     */
    private var messageBean: MessageReplayBean? = null
    private lateinit var replayAdapter: ReplyListAdapter

    /**
     * Set by every successful delete, reply or like, so finish knows whether to post an update
     * event.
     */
    private var hasChanged = false

    private var messageId = -1
    /**
     * Backing list shared with the adapter: after a page-1 load, index 0 is messageBean itself and
     * later entries are replies, so an index here equals an adapter position.
     */
    private val replies = ArrayList<MessageReplayBean>()

    /**
     * 当前页码
     */
    private var pageNo = 1

    override fun createBinding(): ActivityMessageReplayBinding {
        return ActivityMessageReplayBinding.inflate(layoutInflater)
    }

    override fun initData() {

        // The extras are read before the first load because loadCommentDetail uses messageId; a
        // missing id stays -1.
        messageId = intent.getIntExtra("message_id", -1)
        typeId = intent.getStringExtra("typd_id")
        messageType = intent.getIntExtra("message_type", 0)

        viewModel.data.observe(this, createDataObserver())
        viewModel.addCommentResult.observe(this,createReplyObserver())
        viewModel.deleteResult.observe(this, createDeleteObserver())
        viewModel.praiseResult.observe(this, createLikeObserver())
        observeLoginState()
        Tracker.detailspageCommentpageViewCount(typeId,intent.getStringExtra("game_name"))
        // 加载数据
        viewModel.loadCommentDetail(1, messageId)
    }

    private fun observeLoginState() {
        UserManager.getInstance().getLoggedInLiveData().observe(this) { loggedIn: Boolean? ->
            handleLoginChanged(
                loggedIn
            )
        }
    }

    override fun initViewProperty() {
        // 初始化留言详情列表
        replayAdapter = ReplyListAdapter(
            messageType == 0,   //messageType == 0 是不是游戏动态的留言详情
            replies,
            object : ReplyListAdapter.ReplyClickListener {
                // Every callback here looks up the reply by adapter position in replies: this one
                // deletes it, onReplyLike opens a report dialog with its member and comment ids,
                // onReplyMore opens the reply dialog, and onReplyDelete likes it.
                override fun onReplyClick(pos: Int) {
                    deleteReply(replies[pos].id)
                }

                override fun onReplyLike(pos: Int) {
                    ReportDialog.createCommentReport(
                        this@MessageReplayActivity,
                        replies[pos].memberid.toString(),
                        replies[pos].id.toString()
                    ).show()
                }

                override fun onReplyMore(pos: Int) {
                    onReply(replies[pos])
                }

                override fun onReplyDelete(pos: Int) {
                    likeReply(replies[pos].id)
                }
            }
        )

        // The footer asks for the page after the one the last response reported; because that page
        // is no longer 1, the data observer appends it instead of rebuilding.
        replayAdapter.setFooterCallback(object : ActionCallback {
            override fun execute() {
                viewModel.loadCommentDetail(pageNo + 1, messageId)
            }
        })

        // 点击主楼点赞
        binding.llAgree.setOnClick { likeReply(messageId) }
        // 回复主楼
        binding.tvHint.setOnClick {
            // The reply dialog reads messageBean's nickname, so clicks before the first load are
            // ignored.
            if (messageBean == null) {
                return@setOnClick
            }
            onReply(null)
        }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = replayAdapter
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false

    }

    /**
     * Reloads from page 1 whatever the new state is, so the like flags for the current user are
     * fetched again; loggedIn itself is not used.
     */
    private fun handleLoginChanged(loggedIn: Boolean?) {
        //重新请求留言详情，刷新评论状态
        viewModel.loadCommentDetail(1, messageId)
    }

    override fun onRetry() {
        super.onRetry()
        viewModel.loadCommentDetail(1, messageId)
    }

    private fun handleDeleteResult(pair: Pair<Int, BaseModel>) {
        val replyId = pair.first
        val model = pair.second
        when (model.code) {
            -1 -> showToast(getStringRes(R.string.system_error))
            0 -> {
                hasChanged = true
                showToast(getStringRes(R.string.delete_successfully))
                // Matches by id rather than by position, since the list may have changed while the
                // request was running; an unknown id removes nothing.
                val reply = replies.find { it.id == replyId }
                reply?.let { replies.remove(it) }

                // A size of 1 means only the main message at index 0 is left, so it is flagged to
                // show the empty-replies state.
                val showEmpty = replies.size == 1
                messageBean?.showEmpty = showEmpty

                replayAdapter.notifyDataSetChanged()
            }
            else -> showToast(model.message)

        }
    }


    private fun handleReplyResult(model: BaseModel) {
        when (model.code) {
            -1 -> {
                showToast(getStringRes(R.string.system_error))
            }
            0 -> {
                hasChanged = true
                // 重新加载数据
                viewModel.loadCommentDetail(1, messageId)
                showToast(getStringRes(R.string.reply_successfully))
                Tracker.detailspageCommentpageReleaseClickCount(
                    typeId,
                    intent.getStringExtra("game_name"),
                    "成功"
                )
            }
            else -> {
                showToast(model.message)
                Tracker.detailspageCommentpageReleaseClickCount(
                    typeId,
                    intent.getStringExtra("game_name"),
                    model.message
                )
            }

        }

    }


    private fun handleLikeResult(pair: Pair<Int, BaseDataModel<TopicLikeBean>>) {
        val id = pair.first
        val model = pair.second
        // Like results that arrive before the first load are dropped.
        if (messageBean == null) {
            return
        }
        when (model.code) {
            -1 -> {
                showToast(getStringRes(R.string.system_error))
            }
            0 -> {
                hasChanged = true
                // The header like button calls likeReply(messageId), so a result whose id equals
                // messageId belongs to the main message. For example, with messageId 42, the pair
                // (42, model) updates the header and position 0 instead of searching the replies.
                if (id == messageId) {
                    // 主楼赞
                    messageBean!!.likeNum = model.data!!.likeNum
                    messageBean!!.likeSelf = model.data!!.type
                    binding.tvAgreeCount.text = messageBean!!.likeNum
                    // A type of 0 counts as not liked and gives the grey icon and text; any other
                    // value gives the chosen icon and the app text color.
                    val (imgRes, textColor) = if (model.data!!.type == 0) Pair(
                        R.drawable.ic_agree,
                        getColorRes(R.color.color_8a8a8f)
                    )
                    else Pair(R.drawable.ic_agree_choice, getColorRes(R.color.app_text))
                    binding.ivAgree.setImageResource(imgRes)
                    binding.tvAgreeCount.setTextColor(textColor)
                    replayAdapter.notifyItemChanged(0)
                } else {
                    // 副楼赞
                    replies.forEachIndexed { index, reply ->
                        if (reply.id == id) {
                            replies[index].likeNum = model.data!!.likeNum
                            replies[index].likeSelf = model.data!!.type
                            replayAdapter.notifyItemChanged(index)
                            // Returns from the whole function at the first matching id, so at most
                            // one reply is updated.
                            return
                        }
                    }
                }
            }
            else -> {
                showToast(model.message)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createDataObserver() = Observer<BaseDataModel<MessageReplayBean>> { model ->
        // 加载完成
        when (model.code) {
            -1 -> {
                // A failed request stops the footer's loading state, and the error page appears
                // only when nothing is listed, so a failed later page keeps the replies already
                // shown.
                replayAdapter.toggleLoading()
                showToast(getStringRes(R.string.system_error))
                if (replies.isEmpty()) {
                    showErrorView()
                }
                return@Observer
            }
            0 -> {
                hideLoadingView()
            }
            else -> {
                replayAdapter.toggleLoading()
                showToast(model.message)
                // Code 2 closes the screen instead of leaving an error page.
                if (model.code == 2) {
                    finish()
                    return@Observer
                }
                if (replies.isEmpty()) {
                    showErrorView()
                }
                return@Observer
            }
        }
        if (model.data == null) {
            return@Observer
        }
        // 主楼留言内容
        messageBean = model.data
        // 将bean赋值给binding
        binding.bean = messageBean
        // 页面数据
        pageNo = model.data!!.dataPage.pageNo
        val result = model.data!!.dataPage.result
        // An empty first page still lists the main message, flagged showEmpty, and closes paging
        // with setEndState(false) instead of setLoading.
        if (pageNo == 1 && result.isEmpty()) {
            messageBean!!.showEmpty = true
            replies.clear()
            replies.add(messageBean!!)
            replayAdapter.setEndState(false)
            replayAdapter.notifyDataSetChanged()
        } else if (pageNo == 1) {
            // 清空消息列表，添加主楼
            replies.clear()
            replies.add(messageBean!!)
            // 添加副楼
            replies.addAll(result)
            // 设置加载完成
            replayAdapter.setLoading(model.data!!.dataPage.isLast)
            replayAdapter.notifyDataSetChanged()
        } else {
            // 添加副楼
            replies.addAll(result)
            // 设置加载完成
            replayAdapter.setLoading(model.data!!.dataPage.isLast)
            replayAdapter.notifyDataSetChanged()
        }
        // The header like icon is set from praiseSelf on every successful load, later pages
        // included.
        val (imgRes, textColor) = if (model.data!!.praiseSelf()) Pair(
            R.drawable.ic_agree_choice,
            getColorRes(R.color.app_text)
        )
        else Pair(R.drawable.ic_agree, getColorRes(R.color.color_8a8a8f))
        binding.ivAgree.setImageResource(imgRes)
        binding.tvAgreeCount.setTextColor(textColor)
        // 回复总数、回复的标题
        binding.titleBar.setTitleText(
            getFormattedString(
                R.string.reply_count,
                model.data!!.replyNum
            )
        )
        // The hint under the list always names the main message's author, whatever reply is opened
        // later.
        binding.tvHint.text = getFormattedString(R.string.reply_other, model.data!!.nickname)
    }

    private fun createLikeObserver():
            Observer<Pair<Int, BaseDataModel<TopicLikeBean>>> =
        Observer { pair: Pair<Int, BaseDataModel<TopicLikeBean>> ->
            handleLikeResult(pair)
        }

    private fun createDeleteObserver(): Observer<Pair<Int, BaseModel>> =
        Observer { pair: Pair<Int, BaseModel> ->
            handleDeleteResult(pair)
        }

    private fun createReplyObserver():
            Observer<BaseModel> =
        Observer { model: BaseModel ->
            handleReplyResult(model)
        }

    /**
     * 回复
     *
     * @param reply 被回复的人，回复的是主楼的话，reply为空
     */
    private fun onReply(reply: MessageReplayBean?) {
        // The login check comes first, so the tracking calls and the dialog only run for a
        // logged-in user.
        if(!LoginHelper.checkLogin(this)){
            return
        }
        // GGSMD is only called for messageType 1; the Tracker call below runs for both types.
        if(messageType == 1){
            GGSMD.detailsWriteReplyButtonClickCount(typeId.toString(),intent.getStringExtra("game_name"))
        }
        showCommentDialog(reply)
        Tracker.detailspageCommentpageReplyClickCount(typeId, intent.getStringExtra("game_name"))
    }

    private fun showCommentDialog(reply: MessageReplayBean?) {
        // 回复的标题
        val title = reply?.nickname ?: messageBean!!.nickname
        val dialog = CommentDialog(this).apply {
            setHint(getFormattedString(R.string.reply_other, title))
            setListener(object : CommentDialog.SubmitListener {
                override fun onSubmit(content: String) {
                    if(messageType == 1){
                        GGSMD.detailsReplyReleaseButtonClickCount(typeId.toString(),intent.getStringExtra("game_name"))
                    }
                    // This check runs after the GGSMD call, so that call is made even when nothing
                    // is submitted.
                    if (messageBean == null || typeId == null) {
                        return
                    }
                    if (content.isEmpty()) {
                        showToast(getStringRes(R.string.please_enter_content))
                        return
                    }
                    // The input is cleared and the dialog dismissed before the request, so if the
                    // submit fails the typed text is not kept.
                    clearInput()
                    dismiss()


                    // A reply to a reply also sends the target's nickname and id; a reply to the
                    // main message sends only the content, typeId and messageId.
                    if (reply != null) {
                        //回复副楼或主楼的回复
                        viewModel.addComment(
                            content,
                            typeId!!,
                            messageId,
                            reply.nickname,
                            reply.id
                        )
                    } else {
                        //回复主楼
                        viewModel.addComment(content, typeId!!,messageId)
                    }
                }

            })
        }
        dialog.show()
    }


    /**
     * 点赞
     *
     * @param id 评论的id
     */
    private fun likeReply(id: Int) {

        // Ignored before the first load, so a like cannot be sent for a message whose header has
        // not been drawn.
        if (messageBean == null) {
            return
        }
        if (!LoginHelper.checkLogin(this)) {
            return
        }
        viewModel.praise(id)
        Tracker.detailspageCommentpageGoodClickCount(typeId, intent.getStringExtra("game_name"))
    }

    /**
     * 删除留言或评论
     *
     * @param id 留言id
     */
    private fun deleteReply(id: Int) {
        if (messageBean == null) {
            return
        }
        if (!LoginHelper.checkLogin(this)) {
            return
        }

        // GGSMD is only told about deletes for messageType 1; the delete request itself is sent
        // for both types.
        if(messageType == 1){
            GGSMD.detailsDeleteReplyButtonClickCount(typeId.toString(),intent.getStringExtra("game_name"))
        }

        viewModel.deleteComment(id)
    }


    /**
     * The event is posted after super.finish and only if something changed. For messageType 0 it
     * posts the string "update" tagged "update_topic_comment"; otherwise it posts typeId as an Int
     * tagged "update_game_comment", so a typeId of "17" posts 17, and one that does not parse
     * posts nothing.
     */
    override fun finish() {
        super.finish()
        if (hasChanged) {
            if(messageType == 0){
                EventBus.getDefault().post("update", "update_topic_comment")
            }else{
                typeId?.toIntOrNull()?.let { EventBus.getDefault().post(it,"update_game_comment") }
            }
        }
    }
}
