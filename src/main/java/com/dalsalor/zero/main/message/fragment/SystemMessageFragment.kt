package com.dalsalor.zero.main.message.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentMessgaeBinding as FragmentSystemMessageBinding
import app.ui.callback.ActionCallback
import ui.message.list.adapter.SystemMessageAdapter
import ui.message.detail.MessageDetailStore
import app.util.ScreenUtils
import app.im.util.getColorRes
import app.im.util.getFormattedString
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.message.ActionBean
import com.dalsalor.zero.bean.message.MessageBean
import com.dalsalor.zero.bean.message.MessageDetailBean
import com.dalsalor.zero.bean.message.MessageGroupBean
import com.dalsalor.zero.main.game.activity.GameCommentActivity
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.game.activity.GameTopicActivity
import com.dalsalor.zero.main.game.activity.MessageReplayActivity
import com.dalsalor.zero.main.game.activity.OpenServerActivity
import com.dalsalor.zero.main.gift.activity.GiftListActivity
import com.dalsalor.zero.main.message.activity.MessageActivity
import com.dalsalor.zero.main.message.activity.MessageDetailActivity
import com.dalsalor.zero.main.message.helper.MessageType
import com.dalsalor.zero.main.message.viewmodel.MessageViewModel
import com.dalsalor.zero.main.transaction.activity.TransactionCollectionActivity
import com.dalsalor.zero.main.transaction.activity.TransactionRecordActivity
import com.dalsalor.zero.main.user.activity.VoucherListActivity
import com.dalsalor.zero.main.web.WebActivity
import com.dalsalor.zero.main.welfare.activity.WelfareListActivity
import com.yanzhenjie.recyclerview.SwipeMenuItem

class SystemMessageFragment : BTBaseFragment() {

    private lateinit var binding : FragmentSystemMessageBinding

    private val viewModel by viewModels<MessageViewModel>()

    private val activity by lazy { requireActivity() as MessageActivity }

    private val messages = arrayListOf<MessageBean>()

    private lateinit var adapter : SystemMessageAdapter

    private var firstLoad = true

    private var pageNo = 1

    private val messageType = MessageType.SYSTEM

    private var unreadCount = 0

    private var hasLoaded = false

    fun initData() {
        viewModel.data.observe(viewLifecycleOwner, createPageObserver())
        observeDetail()
        viewModel.errorMessage().observe(viewLifecycleOwner) {
            showErrorMsg(it)
        }
        viewModel.loadFailed().observe(viewLifecycleOwner) {
            if (!hasLoaded) {
                showErrorView()
            }
            binding.refreshLayout.isRefreshing = false
            adapter.setEndState(false)
        }
        viewModel.messageDetail().observe(viewLifecycleOwner) {
            handleAction(it)
        }
        viewModel.deletedMessage().observe(viewLifecycleOwner) {
            if (it.readStatus == 0) {
                unreadCount--
                activity.updateMessageLabelNum(messageType, unreadCount)
            }
            val index = messages.indexOf(it)
            messages.remove(it)
            if (messages.size > 0) {
                adapter.notifyItemRemoved(index)
            } else {
                adapter.notifyDataSetChanged()
                viewModel.loadMessageList(1, messageType)
            }
        }
    }

    fun initViewProperty() {
        binding.recyclerView.setOnItemMenuClickListener{bridge, adapterPosition ->
            bridge.closeMenu()
            viewModel.deleteMessage(messages[adapterPosition])
        }
        binding.recyclerView.setSwipeMenuCreator{_, rightMenu, position ->
            if (position < messages.size) {
                val menu = SwipeMenuItem(requireActivity()).apply {
                    setBackgroundColor(getColorRes(R.color.color_ee5251))
                    setText(getStringRes(R.string.delete))
                    setTextSize(14)
                    setTextColor(Color.WHITE)
                    setWidth(ScreenUtils.dpToPx(requireActivity(), 68))
                    setHeight(FrameLayout.LayoutParams.MATCH_PARENT)
                }
                rightMenu.addMenuItem(menu)
            }
        }
        adapter = SystemMessageAdapter(messages, {
            val messageBean = messages[it]
            when (messageBean.msgType) {
                1 -> {
                    MessageDetailActivity.start(requireActivity(), messageBean.id)
                }
                2 -> {
                    viewModel.loadMessageDetail(messageBean.id)
                }
            }
        })
        adapter.setFooterCallback(object : ActionCallback{
            override fun execute() {
                viewModel.loadMessageList(pageNo + 1, messageType)
            }
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.refreshLayout.setColorSchemeColors(getColorRes(R.color.appColor))
        //下拉刷新监听
        binding.refreshLayout.setOnRefreshListener{
            viewModel.loadMessageList(1, messageType)
        }
    }

    private fun createPageObserver(): Observer<BaseDataModel<MessageGroupBean>> {
        return Observer {
            binding.setPage(it.data.page)
            pageNo = it.data.page.pageNo
            if (pageNo == 1) {
                messages.clear()
            }
            messages.addAll(it.data.page.result)
            adapter.notifyDataSetChanged()
            hasLoaded = true
            binding.refreshLayout.isRefreshing = false
            adapter.setLoading(it.data.page.isLast)
            if (firstLoad) {
                unreadCount = it.data.systemMsgNum
                firstLoad = false
                activity.addMessageNumView(messageType, it.data.systemMsgNum)
            } else {
                activity.updateMessageLabelNum(messageType, it.data.systemMsgNum)
            }
            hideLoadingView()
        }
    }

    private fun observeDetail() {
        MessageDetailStore.detailLiveData.observe(viewLifecycleOwner) {
            for (index in 0 until messages.size) {
                if (messages[index].id == it.data?.id) {
                    if (messages[index].readStatus == 0) {
                        unreadCount--
                        activity.updateMessageLabelNum(messageType, unreadCount)
                        messages[index].readStatus = 1
                        adapter.notifyItemChanged(index)
                    }
                    break
                }
            }
        }
    }

    private fun handleAction(it: BaseDataModel<MessageDetailBean>) {
        when(it.data.action.type) {
            1 -> {
                it.data.action.args?.let {
                    WebActivity.jump(requireActivity(), it.url)
                }
            }
            2 -> {
                it.data.action.args?.let {
                    GameTopicActivity.start(requireActivity(), it.link_id.toString())
                }
            }
            3 -> {
                it.data.action.args?.let {
                    jumpToGameTab(it)
                }
            }
            4 -> {
                it.data.action.args?.let {
                    MessageReplayActivity.startWithGameName(requireContext(), it.commentId, it.gameName, 1, it.objId)
                }
            }
            5 -> {
                it.data.action.args?.let {
                    GameCommentActivity.start(requireContext(), getFormattedString(R.string.comment_title, it.gameName ?: ""), it.relationId.toInt(), it.gameName ?: "", it.commentId)
                }
            }
            6 -> {
                it.data.action.args?.let {
                    if (it.objType == 3) {
                        TransactionCollectionActivity.jump(requireContext())
                    } else {
                        TransactionRecordActivity.jump(requireContext(), if (it.objType == 2) 1 else 0)
                    }
                }
            }
            else -> {
                showToast(getStringRes(R.string.not_support_skip_message))
            }
        }
        viewModel.publishMessageDetail(it)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        viewModel.loadMessageList(pageNo, messageType)
    }

    private fun jumpToGameTab(args: ActionBean) {
        when (args.gametab) {
            0 -> {
                GameInfoActivity.jump(requireActivity(), args.gameid)
            }
            1 -> {
                WelfareListActivity.jump(requireActivity(), args.gameid, args.gameName)
            }
            2 -> {
                GiftListActivity.jump(requireActivity(), args.gameid, args.gameName)
            }
            3 -> {
                OpenServerActivity.start(requireActivity(), args.gameid)
            }
            4 -> {
                VoucherListActivity.start(requireActivity(), args.gameid, args.gameName)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentSystemMessageBinding.inflate(inflater, container, false)
        initViewProperty()
        initData()
        lazyLoad()
        return binding.root
    }

    override fun onRetry() {
        super.onRetry()
        viewModel.loadMessageList(pageNo, messageType)
    }
}
