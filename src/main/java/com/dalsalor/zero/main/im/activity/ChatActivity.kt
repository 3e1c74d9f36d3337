/*
 * Runs the chat screen of one team, whose id comes from the intent. A ChatMessageHelper delivers
 * history pages, new and revoked messages and profile changes through LiveData. Each of these
 * changes messages, which is kept oldest first and unique by uuid, and refreshItems then rebuilds
 * items: the messages plus time rows. ChatMessageAdapter shows items, and its taps and long
 * presses come back through the listener methods. The input area combines text with emoji tags, @
 * mentions recorded in AtManager.aitMap, an optional reply target, an emoji panel and a
 * more-actions panel.
 */
package com.dalsalor.zero.main.im.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.helper.EmojiHelper
import app.chat.helper.MessageActionHelper
import app.chat.helper.TeamRepository
import app.databinding.ActivityChatBinding
import app.im.adapter.ChatMessageAdapter
import app.im.adapter.EmojiAdapter2
import app.im.util.isNotification
import app.im.util.senderNick
import app.im.util.teamExtension
import app.push.notify.PushNotifier
import app.util.PictureHelper
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.im.ATAttachment
import com.dalsalor.zero.bean.im.AtBean
import com.dalsalor.zero.bean.im.ChatMessageTimeBean
import com.dalsalor.zero.bean.im.EmojiBean
import com.dalsalor.zero.bean.im.EnterTeamBean
import com.dalsalor.zero.bean.im.NoticeBean
import com.dalsalor.zero.bean.im.NotificationListBean
import com.dalsalor.zero.bean.im.RedPacketAttachment
import com.dalsalor.zero.bean.im.RedPacketPagBean
import com.dalsalor.zero.bean.im.ReplayBean
import com.dalsalor.zero.bean.im.TeamExtension
import com.dalsalor.zero.dialog.CommonDialog
import com.dalsalor.zero.dialog.DialogGroupChatGift
import com.dalsalor.zero.dialog.GetRedPacketDialog
import com.dalsalor.zero.dialog.ReportDialog
import com.dalsalor.zero.main.im.adapter.ChatInputMoreAdapter
import com.dalsalor.zero.main.im.adapter.ChatToolsAdapter
import com.dalsalor.zero.main.im.enums.ChatInputType
import com.dalsalor.zero.main.im.enums.MessageAction
import com.dalsalor.zero.main.im.helper.ChatMessageHelper
import com.dalsalor.zero.main.im.helper.AtManager
import com.dalsalor.zero.main.im.helper.EmojiXmlLoader
import com.dalsalor.zero.main.im.helper.IMManager
import com.dalsalor.zero.main.im.view.MessageManagerPopupView
import com.dalsalor.zero.main.im.viewmodel.ChatViewModel
import com.dalsalor.zero.custom.TitleLayout
import com.luck.picture.lib.PictureSelector
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment
import kotlinx.coroutines.launch

/**
 * 群聊页面
 */
class ChatActivity : BTBaseActivity(), ChatMessageAdapter.ChatMessageListener {

    companion object {
        private const val EXTRA_ENTER_TEAM = "enter_team"
        private const val EXTRA_TEAM_ID = "team_id"

        // 拍照返回
        private const val REQUEST_CAMERA = 909

        // Two messages further apart than this get a time row between them.
        private const val TIME_GAP = 5 * 60 * 1000L

        /**
         * 加入群聊后进入聊天页（入群接口返回的群信息）
         */
        @JvmStatic
        fun jump(activity: Activity, bean: EnterTeamBean) {
            // onCreate reads EXTRA_TEAM_ID first and falls back to the bean's tid. The bean itself
            // marks a fresh entry, which records the entry and may show the gift dialog.
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra(EXTRA_ENTER_TEAM, bean)
            intent.putExtra(EXTRA_TEAM_ID, bean.tid)
            activity.startActivity(intent)
        }

        /**
         * 直接进入某个群的聊天页
         */
        @JvmStatic
        fun jump(context: Context, teamId: String) {
            // No bean is passed here, so no entry is recorded and no gift dialog shows.
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra(EXTRA_TEAM_ID, teamId)
            // Started from outside an activity (a push), it needs a task of its own.
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(activity: Activity, bean: EnterTeamBean) = jump(activity, bean)
    }

    private lateinit var binding: ActivityChatBinding

    val viewModel: ChatViewModel by viewModels()

    /**
     * Set in onCreate before anything reads it, even on the early finish, where it is empty.
     */
    lateinit var teamId: String
        private set

    /**
     * The team's server extension (game id and name); null until the team is known locally.
     */
    var teamExtension: TeamExtension? = null
        private set

    /**
     * The red packet dialog on screen, kept so the open result can update or close it.
     */
    var redPacketDialog: GetRedPacketDialog? = null

    /**
     * Created in onCreate after the team id check; onDestroy checks that it was created before
     * using it.
     */
    private lateinit var messageHelper: ChatMessageHelper

    // 消息（旧的在前）
    private val messages = mutableListOf<IMMessage>()

    // 列表数据：消息、时间、折叠的通知
    private val items = mutableListOf<Any>()
    /**
     * Shares the items list, which refreshItems clears and refills in place.
     */
    private lateinit var adapter: ChatMessageAdapter

    /**
     * loadingHistory blocks a second history query while one runs. noMoreHistory is set by the
     * first empty page and never reset, which stops paging for good.
     */
    private var loadingHistory = false
    private var noMoreHistory = false

    // 回复的消息
    private var replayBean: ReplayBean? = null

    // Where the "@" that opened the member picker was typed.
    private var atPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        val enterBean: EnterTeamBean? = intent.getParcelableExtra(EXTRA_ENTER_TEAM)
        // The extra wins over the bean's tid. With neither, the id is empty and the screen closes;
        // the code below relies on a nonempty id.
        teamId = intent.getStringExtra(EXTRA_TEAM_ID) ?: enterBean?.tid ?: ""
        if (teamId.isEmpty()) {
            finish()
            return
        }
        viewModel.setTeamId(teamId)
        // Null when the team is not in the local cache.
        teamExtension = TeamRepository.getTeam(teamId)?.teamExtension
        // A pending @ of this team is seen now.
        IMManager.instance.removeAtMessage(teamId)

        initTitle()
        initMessageList()
        initInput()
        observeViewModel()

        // The helper must exist before observeMessages reads its LiveData and before the first
        // history query.
        messageHelper = ChatMessageHelper(this, teamId, SessionTypeEnum.Team)
        observeMessages()
        // An empty message with time 0 is the anchor of the first page, since no real message
        // exists yet to page from.
        loadHistory(MessageBuilder.createEmptyMessage(teamId, SessionTypeEnum.Team, 0))

        viewModel.getTeamDetail()
        // The tool bar shows only for a successful, nonempty list. Each emission builds a new
        // adapter.
        viewModel.getShortcutBarList().observe(this) { model ->
            if (model.isSuccess && !model.data.isNullOrEmpty()) {
                binding.rvTools.visibility = View.VISIBLE
                binding.rvTools.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                binding.rvTools.adapter = ChatToolsAdapter(model.data, ToolClickHandler(this))
            } else {
                binding.rvTools.visibility = View.GONE
            }
        }
        if (enterBean != null) {
            // Recorded only for a fresh entry, with an empty game id when the team extension is
            // unknown.
            viewModel.recordEnterTeam(teamExtension?.gameId ?: "", teamId)
            // 入群礼包
            if (enterBean.giftCode.isNotEmpty()) {
                DialogGroupChatGift(this, enterBean.giftCode, teamExtension).show()
            }
        }
    }

    private fun initTitle() {
        // The cached name shows at once; a successful team detail result replaces it when it
        // arrives.
        binding.titleLayout.setTitleText(TeamRepository.getTeam(teamId)?.name)
        binding.titleLayout.setRightIcon(R.drawable.ic_group_more, "")
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onBackClick() = finish()

            override fun onRightClick() {
                GroupChatSettingActivity.jump(this@ChatActivity, teamId)
            }
        })
    }

    private fun initMessageList() {
        adapter = ChatMessageAdapter(items, this)
        binding.rvMessage.layoutManager = LinearLayoutManager(this)
        binding.rvMessage.adapter = adapter
        binding.rvMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling up to the first row loads the page before the oldest message.
                if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                    loadOlderMessages()
                }
            }
        })
        // Any touch on the list closes the panels and keyboard. Returning false leaves scrolling
        // and taps working.
        binding.rvMessage.setOnTouchListener { _, _ ->
            resetInputState()
            false
        }
    }

    private fun initInput() {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A typed "@" opens the member picker; its result is inserted after it.
                if (s != null && count == 1 && s[start] == '@') {
                    atPosition = start
                    GroupChatMemberActivity.jumpFromAt(this@ChatActivity, teamId)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etInput.setOnClickListener {
            binding.rvEmoji.visibility = View.GONE
            binding.rvInputMore.visibility = View.GONE
        }
        binding.tvSend.setOnClickListener { sendText() }
        binding.ivReplyClose.setOnClickListener { clearReply() }

        binding.ivEmoji.setOnClickListener {
            // show is read before the panels change, so a second tap hides the panel. The adapter
            // and its emoji pages are made only on the first show.
            val show = binding.rvEmoji.visibility != View.VISIBLE
            hideKeyboard()
            binding.rvInputMore.visibility = View.GONE
            binding.rvEmoji.visibility = if (show) View.VISIBLE else View.GONE
            if (show && binding.rvEmoji.adapter == null) {
                binding.rvEmoji.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                binding.rvEmoji.adapter = EmojiAdapter2(EmojiHelper.loadEmojiPages(this)) { onEmojiClick(it) }
            }
        }

        binding.ivMore.setOnClickListener {
            val show = binding.rvInputMore.visibility != View.VISIBLE
            hideKeyboard()
            binding.rvEmoji.visibility = View.GONE
            binding.rvInputMore.visibility = if (show) View.VISIBLE else View.GONE
            if (show && binding.rvInputMore.adapter == null) {
                // Four columns, one cell for each ChatInputType value.
                binding.rvInputMore.layoutManager = GridLayoutManager(this, 4)
                binding.rvInputMore.adapter = ChatInputMoreAdapter(ChatInputType.values().toList()) { onInputMoreClick(it) }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getMessageLiveData().observe(this) { showToast(it) }
        viewModel.teamDetailLiveData.observe(this) { model ->
            if (model.isSuccess && model.data != null) {
                binding.titleLayout.setTitleText(model.data.name)
            }
        }
        viewModel.noticeLiveData.observe(this) { notice -> showNotice(notice) }
    }

    private fun observeMessages() {
        // History pages, new messages, revokes and profile updates each arrive on their own
        // LiveData, observed for the activity's lifecycle.
        messageHelper.messagesResult.observe(this) { model -> onHistoryResult(model) }
        messageHelper.messagesLiveData.observe(this) { list -> onNewMessages(list) }
        messageHelper.revokedLiveData.observe(this) { list ->
            val ids = list.map { it.uuid }
            // Removes held messages by uuid, and rebuilds the rows only if any were removed.
            if (messages.removeAll { ids.contains(it.uuid) }) {
                refreshItems()
            }
        }
        // New profiles change names and avatars on the rows already shown.
        messageHelper.userInfoLiveData.observe(this) { adapter.notifyDataSetChanged() }
    }

    /**
     * 入群公告：关闭或查看详情后记为已读
     */
    private fun showNotice(notice: NoticeBean?) {
        if (notice == null) {
            binding.llNotice.visibility = View.GONE
            return
        }
        binding.llNotice.visibility = View.VISIBLE
        binding.tvNoticeTitle.text = notice.title
        binding.tvNoticeContent.text = notice.content
        // Both buttons mark the notice read. The listeners are replaced for each new notice, so
        // they carry that notice's id.
        binding.tvNoticeClose.setOnClickListener {
            binding.llNotice.visibility = View.GONE
            viewModel.setNoticeRead(notice.id)
        }
        binding.tvNoticeDetail.setOnClickListener {
            binding.llNotice.visibility = View.GONE
            viewModel.setNoticeRead(notice.id)
            GroupChatNoticeActivity.jump(this, teamId)
        }
    }

    private fun loadHistory(anchor: IMMessage) {
        // Cleared in onHistoryResult, on success and failure alike.
        loadingHistory = true
        messageHelper.queryOlderMessages(anchor)
    }

    private fun loadOlderMessages() {
        // Does nothing while a page loads, after the end is reached, or while no message is held
        // to serve as the anchor.
        if (loadingHistory || noMoreHistory || messages.isEmpty()) return
        loadHistory(messages[0])
    }

    private fun onHistoryResult(model: BaseDataModel<List<IMMessage>>) {
        // Checked before adding, so only the first page scrolls to the bottom.
        val firstPage = messages.isEmpty()
        loadingHistory = false
        // A failure leaves noMoreHistory unset, so a later upward scroll can try again.
        if (model.isFail) {
            showToast(model.message)
            return
        }
        val older = model.data
        if (older.isNullOrEmpty()) {
            noMoreHistory = true
            return
        }
        val known = messages.map { it.uuid }.toSet()
        // Skips messages already held and prepends the rest. The page must come oldest first for
        // messages to stay in time order.
        messages.addAll(0, older.filter { !known.contains(it.uuid) })
        refreshItems()
        // On later pages the list scrolls to older.last(), the newest message of the loaded page,
        // which sits just above the former top row.
        if (firstPage) {
            scrollToBottom()
        } else {
            // Keeps the row that was on top in view after the older page goes above it.
            binding.rvMessage.scrollToPosition(items.indexOfFirst { it is IMMessage && it.uuid == older.last().uuid })
        }
    }

    private fun onNewMessages(list: List<IMMessage>) {
        val known = messages.map { it.uuid }.toSet()
        // Appends only uuids not yet held, so a message delivered twice shows once. Every batch
        // scrolls to the bottom.
        messages.addAll(list.filter { !known.contains(it.uuid) })
        refreshItems()
        scrollToBottom()
        checkRemovedFromTeam(list)
    }

    /**
     * 被移出群聊或群解散时提示并退出
     */
    private fun checkRemovedFromTeam(list: List<IMMessage>) {
        // The first dismiss notice in the batch, or the first kick notice naming the current
        // account, shows one dialog and ends the check.
        for (message in list) {
            if (!message.isNotification()) continue
            val attachment = message.attachment as NotificationAttachment
            val removed = when (attachment.type) {
                NotificationType.DismissTeam -> true
                NotificationType.KickMember ->
                    (attachment as MemberChangeAttachment).targets.any { IMManager.instance.isCurrentAccount(it) }
                else -> false
            }
            if (removed) {
                // The dialog cannot be cancelled or closed by an outside tap. Its only button runs
                // ExitTeamHandler.
                CommonDialog.Builder(this)
                    .setTitle(getString(R.string.im_removed_from_team))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .clearNegative()
                    .setPositive(listener = ExitTeamHandler(this))
                    .show()
                return
            }
        }
    }

    /**
     * Rebuilds the rows from the messages: a time row goes before the first message and before
     * any message sent more than five minutes after the one above it.
     */
    private fun refreshItems() {
        items.clear()
        var lastTime = 0L
        for (message in messages) {
            // With TIME_GAP at 300000 ms, messages at minutes 0, 3 and 9 get time rows before the
            // first and third only. A gap of exactly five minutes adds no row.
            if (lastTime == 0L || message.time - lastTime > TIME_GAP) {
                items.add(ChatMessageTimeBean(message.time))
            }
            lastTime = message.time
            items.add(message)
        }
        // Every row may move, so the whole list is redrawn.
        adapter.notifyDataSetChanged()
    }

    private fun scrollToBottom() {
        if (items.isNotEmpty()) {
            // Scrolls to the last row, which is the newest message.
            binding.rvMessage.scrollToPosition(items.size - 1)
        }
    }

    private fun sendText() {
        val text = binding.etInput.text.toString()
        // Whitespace-only text is not sent.
        if (text.isBlank()) return
        // Each send observes its own LiveData. Success clears the input, the recorded mentions and
        // the reply.
        messageHelper.sendTextMessage(text, replayBean).observe(this) { model ->
            if (model.isSuccess) {
                binding.etInput.setText("")
                // The recorded mentions hold positions in the sent text, so they are dropped along
                // with it.
                AtManager.aitMap.clear()
                clearReply()
                onMessageSent(model.data)
            } else {
                showToast(model.message)
            }
        }
    }

    /**
     * 发送图片
     * @param scrollToEnd 发送成功后是否滚动到底部
     */
    fun sendImage(path: String, scrollToEnd: Boolean) {
        // Unlike text, the input and mentions stay; only the reply is cleared. A message already
        // held by uuid is not added again.
        messageHelper.sendImageMessage(path, replayBean).observe(this) { model ->
            if (model.isSuccess) {
                clearReply()
                val known = messages.any { it.uuid == model.data.uuid }
                if (!known) messages.add(model.data)
                refreshItems()
                if (scrollToEnd) scrollToBottom()
            } else {
                showToast(model.message)
            }
        }
    }

    private fun onMessageSent(message: IMMessage) {
        // Adds the sent message unless its uuid is already held, then rebuilds and scrolls to the
        // newest.
        if (messages.none { it.uuid == message.uuid }) {
            messages.add(message)
        }
        refreshItems()
        scrollToBottom()
    }

    private fun onEmojiClick(emoji: EmojiBean) {
        val editable = binding.etInput.text
        when (emoji.index) {
            // 删除键
            -1 -> {
                // selectionStart is the end of the deleted range. At 0, or with no cursor (-1),
                // nothing is deleted.
                val end = binding.etInput.selectionStart
                if (end > 0) {
                    // A whole emoji tag before the cursor goes at once; otherwise one character.
                    val before = editable.subSequence(0, end).toString()
                    // For "hi[微笑]" with the cursor at the end, the tag matches and four characters
                    // go. With no matching tag or no tag table, one character goes.
                    val tag = EmojiXmlLoader.INSTANCE.getEmojiTagsOrNull()?.values?.firstOrNull { before.endsWith(it) }
                    editable.delete(end - (tag?.length ?: 1), end)
                }
            }
            // 空位
            -2 -> {}
            else -> {
                // The text form is the emoji's tag, e.g. "[微笑]", kept under its file name.
                val tag = EmojiXmlLoader.INSTANCE.getEmojiTagsOrNull()?.get(emoji.title) ?: return
                // selectionStart is -1 without a cursor, so in that case the tag goes at the
                // start.
                val start = binding.etInput.selectionStart.coerceAtLeast(0)
                editable.insert(start, tag)
                // Only the inserted range is turned into emoji spans.
                EmojiHelper.spanEmojisInRange(this, editable, start, tag.length)
            }
        }
    }

    private fun onInputMoreClick(type: ChatInputType) {
        // Panels and keyboard close before any action starts.
        resetInputState()
        when (type) {
            ChatInputType.CAMERA -> PictureHelper.takePhoto(this)
            // Up to 9 images. Each uses its compressed path when compression ran, otherwise its
            // real path, and empty paths are skipped.
            ChatInputType.PHOTO -> PictureHelper.pickImages(this, 9) { list ->
                list.forEach { media ->
                    val path = if (media.isCompressed) media.compressPath else media.realPath
                    if (!path.isNullOrEmpty()) analysisImage(path)
                }
            }
            // Only a failure is shown; success gives no feedback here.
            ChatInputType.QUESTION -> viewModel.postLaunchSubject().observe(this) { model ->
                if (model.isFail) showToast(model.message)
            }
            ChatInputType.RED_PACKET -> SendRedPacketActivity.jump(this, teamId)
        }
    }

    /**
     * 收起表情、更多面板和键盘
     */
    fun resetInputState() {
        binding.rvEmoji.visibility = View.GONE
        binding.rvInputMore.visibility = View.GONE
        hideKeyboard()
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard of the window holding the input field.
        imm.hideSoftInputFromWindow(binding.etInput.windowToken, 0)
    }

    private fun clearReply() {
        replayBean = null
        binding.llReply.visibility = View.GONE
    }

    private fun setReply(message: IMMessage) {
        val bean = ReplayBean(nickName = message.senderNick, id = message.uuid)
        val attachment = message.attachment
        // Image replies keep the thumbnail and full URL and preview as "[图片]". @ messages quote
        // their attachment text, and others quote their content. A text reply "hi" from "Tom"
        // previews as "Tom：hi".
        if (message.msgType == MsgTypeEnum.image && attachment is ImageAttachment) {
            bean.imgContent = attachment.thumbUrl
            bean.imgDetailUrl = attachment.url
        } else if (attachment is ATAttachment) {
            bean.txtContent = attachment.msg
        } else {
            bean.txtContent = message.content
        }
        replayBean = bean
        binding.llReply.visibility = View.VISIBLE
        binding.tvReply.text = EmojiHelper.spanEmojis(
            this,
            SpannableString("${bean.nickName}：${if (bean.imgContent.isNullOrEmpty()) bean.txtContent else "[图片]"}")
        )
        // Focus moves to the input so the reply can be typed.
        binding.etInput.requestFocus()
    }

    /**
     * 插入@某人（account 为 null 时是@所有人）
     */
    private fun insertAt(account: String?, afterAtSign: Boolean) {
        // An account with no profile returns before anything is inserted. A null account means
        // everyone and inserts "所有人".
        val user = if (account == null) null else IMManager.instance.getUserInfo(account) ?: return
        val name = user?.name ?: "所有人"
        val editable = binding.etInput.text
        // After the picker, the remembered '@' index is used while it still lies inside the text.
        // Otherwise the cursor position is used, or 0 when there is no cursor.
        val start = if (afterAtSign && atPosition >= 0 && atPosition < editable.length) atPosition
        else binding.etInput.selectionStart.coerceAtLeast(0)
        // The "@" typed by the user is kept; only the name and a space follow it.
        val text = if (afterAtSign) "$name " else "@$name "
        // Example: in "hi @" with atPosition 3 and name Tom, "Tom " goes in at 4, giving "hi @Tom
        // ". The mention key covers 3 to 7, and the cursor moves to 8.
        val insertAt = if (afterAtSign) start + 1 else start
        editable.insert(insertAt, text)
        val content = "@$name"
        // The value is the user, or null for everyone.
        AtManager.aitMap[AtBean(start, start + content.length, start + content.length, content)] = user
        binding.etInput.setSelection((insertAt + text.length).coerceAtMost(editable.length))
        // Reset so a stale '@' index is not reused by a later picker result.
        atPosition = -1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results change nothing.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            GroupChatMemberActivity.REQUEST_AT -> {
                val account = data?.getStringExtra(GroupChatMemberActivity.MEMBER_ACCOUNT) ?: return
                // The picker returns "all" for everyone, which is passed on as a null account.
                insertAt(if (account == "all") null else account, true)
            }
            REQUEST_CAMERA -> {
                // The camera result is read as a media list, and each path goes through
                // analysisImage as picked images do.
                PictureSelector.obtainMultipleResult(data).forEach { media ->
                    val path = if (media.isCompressed) media.compressPath else media.realPath
                    if (!path.isNullOrEmpty()) analysisImage(path)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // While on screen, this team is named as PushNotifier.currentTeamId and its notification
        // is cleared; onPause unsets it.
        PushNotifier.currentTeamId = teamId
        PushNotifier.cancelNotification(this, teamId)
    }

    override fun onPause() {
        super.onPause()
        PushNotifier.currentTeamId = null
    }

    override fun onDestroy() {
        // False only after the early finish for an empty team id.
        if (::messageHelper.isInitialized) {
            messageHelper.unregisterObservers()
        }
        // AtManager.aitMap is shared static state, so this chat's mentions are cleared when the
        // screen is destroyed.
        AtManager.aitMap.clear()
        // A red packet dialog that is still open closes with the screen, and its reference is
        // dropped.
        redPacketDialog?.dismiss()
        redPacketDialog = null
        super.onDestroy()
    }

    // ---- ChatMessageAdapter.ChatMessageListener ----

    /**
     * 点击他人头像：举报该用户
     */
    override fun onAvatarClick(view: View, message: IMMessage) {
        // A tap on one's own avatar does nothing.
        if (IMManager.instance.isCurrentAccount(message.fromAccount)) return
        ReportDialog.createTeamReport(this, message.fromAccount, teamId).show()
    }

    override fun onBubbleClick(view: View, message: IMMessage) {
        val attachment = message.attachment
        if (attachment is RedPacketAttachment) {
            // A loading dialog shows while the packet page loads. RedPacketPagObserver receives
            // the LiveData, the message and the attachment.
            showLoadingDialog()
            val data = viewModel.getRedPacketPage(teamId, attachment.redPacketId)
            data.observe(this, RedPacketPagObserver(data, this, message, attachment))
        }
    }

    /**
     * 长按他人头像：@该用户
     */
    override fun onAvatarLongClick(view: View, message: IMMessage) {
        if (IMManager.instance.isCurrentAccount(message.fromAccount)) return
        // A long press inserts a mention at the cursor, with its own '@'.
        insertAt(message.fromAccount, false)
    }

    override fun onBubbleLongClick(view: View, message: IMMessage) {
        // No available action means no popup.
        val actions = MessageActionHelper.getAvailableActions(message, teamId)
        if (actions.isEmpty()) return
        // My own messages sit on the right, so their popup lines up with the bubble's end.
        val alignEnd = IMManager.instance.isCurrentAccount(message.fromAccount)
        val popView = MessageManagerPopupView(this, alignEnd, actions.toMutableList())
        popView.setActionCallback(ContentLongClickHandler(this, message, popView))
        popView.showAtAnchor(view)
    }

    /**
     * 展开折叠的通知
     */
    override fun onNotificationClick(view: View, data: NotificationListBean) {
        // Swaps the collapsed row for its messages at the same place: a row at index 4 holding
        // three messages becomes rows 4 to 6. Only items changes; refreshItems rebuilds items from
        // messages.
        val index = items.indexOf(data)
        if (index < 0) return
        items.removeAt(index)
        items.addAll(index, data.messages)
        adapter.notifyDataSetChanged()
    }

    /**
     * 长按消息后选择的操作
     */
    fun onLongClick(action: MessageAction, message: IMMessage) {
        when (action) {
            MessageAction.COPY -> {
                val attachment = message.attachment
                // @ messages copy their attachment text, and others copy their content.
                val text = if (attachment is ATAttachment) attachment.msg else message.content
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("message", text))
                showToast(getString(R.string.im_copied))
            }
            MessageAction.REPLY -> setReply(message)
            MessageAction.WITHDRAW -> lifecycleScope.launch {
                // Runs in lifecycleScope. The message leaves the list only when the revoke
                // succeeds; otherwise the error is shown.
                val result = messageHelper.revokeMessage2(message)
                if (result.isSuccess) {
                    messages.removeAll { it.uuid == message.uuid }
                    refreshItems()
                } else {
                    showToast(result.message)
                }
            }
            MessageAction.REPORT -> GroupChatReportActivity.jump(this, teamId, message)
            // 仅删除本地显示
            MessageAction.DELETE -> {
                messages.removeAll { it.uuid == message.uuid }
                refreshItems()
            }
            MessageAction.MUTE_ON, MessageAction.MUTE_OFF -> lifecycleScope.launch {
                // The chosen action sets the direction: MUTE_ON mutes and MUTE_OFF unmutes.
                val result = messageHelper.muteMember(message.fromAccount, action == MessageAction.MUTE_ON)
                showToast(if (result.isSuccess) getString(R.string.im_operation_success) else result.message)
            }
            // Asks for confirmation. The dialog closes before the removal request is sent.
            MessageAction.REMOVE_USER -> CommonDialog.Builder(this)
                .setTitle(getString(R.string.im_remove_member_confirm))
                .setPositive { dialog ->
                    dialog.dismiss()
                    lifecycleScope.launch {
                        val result = messageHelper.removeMember(message.fromAccount)
                        showToast(if (result.isSuccess) getString(R.string.im_operation_success) else result.message)
                    }
                }
                .show()
        }
    }

    // ---- red packets ----

    fun showRedPacketDialog(message: IMMessage, attachment: RedPacketAttachment, data: RedPacketPagBean?) {
        // A null page shows nothing. Any earlier red packet dialog is closed before the new one
        // replaces it.
        data ?: return
        redPacketDialog?.dismiss()
        val redPacketId = attachment.redPacketId
        // Opening the packet shows a loading dialog, posts the receive request and hands its
        // LiveData to RedPacketOpenObserver.
        val dialog = GetRedPacketDialog(this, teamId, redPacketId, data, teamExtension) {
            showLoadingDialog()
            @Suppress("UNCHECKED_CAST")
            val result = viewModel.postReceiveRedPacket(teamId, redPacketId) as LiveData<BaseDataModel<Any>>
            result.observe(this, RedPacketOpenObserver(result, this, message, teamId, redPacketId))
        }
        redPacketDialog = dialog
        dialog.show()
    }

    /**
     * 标记红包已领取（显示已领取的图标）
     */
    fun markRedPacketOpened(message: IMMessage) {
        // The local extension is copied, or started empty, then flagged and written back whole.
        // Only the message's own row is redrawn, and nothing is redrawn when the message is not in
        // items.
        val extension = message.localExtension?.toMutableMap() ?: HashMap()
        extension["red_packet_status"] = true
        message.localExtension = extension
        val index = items.indexOfFirst { it is IMMessage && it.uuid == message.uuid }
        if (index >= 0) adapter.notifyItemChanged(index)
    }

    // ---- report ----

    fun queryReportData(accid: String): LiveData<BaseDataModel<String>> = viewModel.queryReportData(accid)
}
