package com.dalsalor.zero.main.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentMessgaeBinding as MessageListBinding
import app.im.util.getColorRes
import app.ui.callback.ActionCallback
import ui.message.detail.MessageDetailStore
import ui.message.list.adapter.MessageListAdapter
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.message.MessageBean
import com.dalsalor.zero.bean.message.MessageGroupBean
import com.dalsalor.zero.main.game.activity.MessageReplayActivity
import com.dalsalor.zero.main.message.activity.MessageActivity
import com.dalsalor.zero.main.message.helper.MessageType
import com.dalsalor.zero.main.message.viewmodel.MessageViewModel

class ReplyMessageFragment : BTBaseFragment() {
    private lateinit var binding: MessageListBinding
    private lateinit var adapter: MessageListAdapter
    private var actMsgNum = 0
    private var dataLoaded = false

    private var messages = ArrayList<MessageBean>()
    private var firstLoad = true
    private var pageNo = 1
    private val messageType = MessageType.REPLY

    private val viewModel by viewModels<MessageViewModel>()
    private val attachActivity by lazy {
        requireActivity() as MessageActivity
    }

    private fun whenMessageGroupLoaded(): Observer<BaseDataModel<MessageGroupBean>> {
        return Observer {
            binding.page = it.data.page
            pageNo = it.data.page.pageNo
            // Page 1 comes from a refresh or the first load and replaces the list; later pages
            // append to it.
            if (pageNo == 1) {
                messages.clear()
            }
            messages.addAll(it.data.page.result)
            adapter.notifyDataSetChanged()
            dataLoaded = true
            binding.refreshLayout.isRefreshing = false
            adapter.setLoading(it.data.page.isLast)
            // The count view is added once on the first response; later responses, including
            // refreshes, only update its number.
            if (firstLoad) {
                firstLoad = false
                actMsgNum = it.data.actMsgNum
                attachActivity.addMessageNumView(messageType, it.data.actMsgNum)
            } else {
                attachActivity.updateMessageLabelNum(messageType, it.data.actMsgNum)
            }
            hideLoadingView()
        }
    }

    // Marks the matching unread message as read and lowers the unread count
    private fun observeMessageRead() {
        MessageDetailStore.detailLiveData.observe(viewLifecycleOwner, Observer {
            // Search stops at the first message with a matching id.
            val size: Int = messages.size
            if (size > 0) {
                var i = 0
                while (true) {
                    if (messages[i].id == it.data?.id) {
                        // Only an unread message lowers the count, so repeated read events for the
                        // same id never count down twice.
                        if (messages[i].readStatus == 0) {
                            actMsgNum--
                            attachActivity.updateMessageLabelNum(messageType, actMsgNum)
                            messages[i].readStatus = 1
                            adapter.notifyItemChanged(i)
                        }
                        break
                    }
                    i++
                    if (i >= size) {
                        break
                    }
                }
            }
        })
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MessageListBinding.inflate(inflater, container, false)
        initViewProperty()
        initData()
        lazyLoad()

        return binding.root
    }

    override fun onRetry() {
        super.onRetry()
        // Retries the last page number the server returned, which is 1 before any response.
        viewModel.loadMessageList(pageNo, messageType)
    }

    private fun initData() {
        viewModel.data.observe(viewLifecycleOwner, whenMessageGroupLoaded())
        observeMessageRead()
        viewModel.errorMessage().observe(viewLifecycleOwner, Observer {
            showErrorMsg(it)
        })
        viewModel.loadFailed().observe(viewLifecycleOwner, Observer {
            // The error view appears only if no page has loaded yet; after that the shown list
            // stays and only the refresh and footer spinners stop.
            if (!dataLoaded)
                showErrorView()
            binding.refreshLayout.isRefreshing = false
            adapter.setLoading(false)
        })
        viewModel.messageDetail().observe(viewLifecycleOwner, Observer {
            when (it.data.action.type) {
                // Action type 4 opens the comment reply page
                4 -> {
                    val args = it.data.action.args
                    if (args != null) {
                        // A missing game name is passed as an empty string; the page opens only
                        // when args is present.
                        MessageReplayActivity.startWithGameName(requireContext(), args.commentId, args.gameName ?: "", 1, args.relationId)
                    }
                }
            }

            // Runs for every action type, not just type 4.
            viewModel.publishMessageDetail(it)
        })
    }

    private fun initViewProperty() {
        adapter = MessageListAdapter(messages, callback = {
            viewModel.loadMessageDetail(it.id)
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setFooterCallback(object : ActionCallback {
            override fun execute() {
                // pageNo is only set from the server response, so footer triggers before that
                // response arrives request the same next page again.
                viewModel.loadMessageList(pageNo + 1, messageType)
            }
        })
        binding.refreshLayout.setColorSchemeColors(getColorRes(R.color.appColor))
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadMessageList(1, messageType)
        }
        binding.recyclerView.adapter = adapter
    }

    override fun lazyLoad() {
        super.lazyLoad()
        viewModel.loadMessageList(pageNo, messageType)
    }
}
