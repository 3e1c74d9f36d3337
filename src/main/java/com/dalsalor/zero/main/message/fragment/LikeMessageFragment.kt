package com.dalsalor.zero.main.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentMessgaeBinding as FragmentLikeMessageBinding
import ui.message.list.adapter.MessageListAdapter
import ui.message.detail.MessageDetailStore
import app.ui.callback.ActionCallback
import app.im.util.getColorRes
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.message.MessageBean
import com.dalsalor.zero.bean.message.MessageGroupBean
import com.dalsalor.zero.main.game.activity.MessageReplayActivity
import com.dalsalor.zero.main.message.activity.MessageActivity
import com.dalsalor.zero.main.message.helper.MessageType
import com.dalsalor.zero.main.message.viewmodel.MessageViewModel

class LikeMessageFragment : BTBaseFragment() {
    private lateinit var mBinding: FragmentLikeMessageBinding

    private lateinit var adapter: MessageListAdapter
    private var praiseMsgNum = 0
    private var loaded = false
    private val viewModel : MessageViewModel by viewModels()
    private val messages = ArrayList<MessageBean>()
    private var firstLoad = true
    private var pageNo = 1
    private val messageType = MessageType.LIKE
    private val messageActivity: MessageActivity by lazy {
        requireActivity() as MessageActivity
    }

    private fun createGroupObserver(): Observer<BaseDataModel<MessageGroupBean>> {
        return Observer {
            mBinding.setPage(it.data.page)
            pageNo = it.data.page.pageNo
            if (pageNo == 1){
                messages.clear()
            }
            messages.addAll(it.data.page.result)
            adapter.notifyDataSetChanged()
            loaded = true
            mBinding.refreshLayout.isRefreshing = false
            adapter.setLoading(it.data.page.isLast)

            if (firstLoad) {
                firstLoad = false
                praiseMsgNum = it.data.praiseMsgNum
                messageActivity.addMessageNumView(messageType, it.data.praiseMsgNum)
            }else{
                messageActivity.updateMessageLabelNum(messageType, it.data.praiseMsgNum)
            }
            hideLoadingView()
        }
    }

    // Marks the opened message as read and lowers the unread count
    private fun observeReadStatus(){
        MessageDetailStore.detailLiveData.observe(viewLifecycleOwner) { dataModel ->
            val size = messages.size
            if (size <= 0) return@observe
            for (i in 0 until size) {
                val messageBean = messages[i]
                if (messageBean.id == dataModel.data?.id) {
                    if (messageBean.readStatus == 0) {
                        praiseMsgNum--
                        messageActivity.updateMessageLabelNum(messageType, praiseMsgNum)
                        messageBean.readStatus = 1
                        adapter.notifyItemChanged(i)
                    }
                    break
                }
            }
        }
    }

    private fun initData() {
        viewModel.data.observe(viewLifecycleOwner, createGroupObserver())
        observeReadStatus()
        viewModel.errorMessage().observe(viewLifecycleOwner){
            showErrorMsg(it)
        }
        viewModel.loadFailed().observe(viewLifecycleOwner){
            if (!loaded) {
                showErrorView()
            }
            mBinding.refreshLayout.isRefreshing = false
            adapter.setEndState(false)
        }
        viewModel.messageDetail().observe(viewLifecycleOwner) {
            // Action type 4 opens the comment reply page
            if (it.data.action.type == 4) {
                it.data.action.args?.let { args->
                    MessageReplayActivity.startWithGameName(
                        requireContext(),
                        args.commentId,
                        args.gameName ?: "",
                        1,
                        args.relationId
                    )
                }
            }
            viewModel.publishMessageDetail(it)
        }
    }

    private fun initViewProperty() {
        adapter = MessageListAdapter(messages) {
            viewModel.loadMessageDetail(it.id)
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setFooterCallback(object : ActionCallback {
            override fun execute() {
                viewModel.loadMessageList(pageNo + 1, messageType)
            }
        })

        mBinding.refreshLayout.setColorSchemeColors(getColorRes(R.color.appColor))
        mBinding.refreshLayout.setOnRefreshListener {
            viewModel.loadMessageList(1, messageType)
        }
        mBinding.recyclerView.adapter = adapter
    }

    override fun lazyLoad() {
        super.lazyLoad()
        viewModel.loadMessageList(pageNo, messageType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentLikeMessageBinding.inflate(inflater, container, false)
        initViewProperty()
        initData()
        lazyLoad()
        return mBinding.root
    }

    override fun onRetry() {
        super.onRetry()
        viewModel.loadMessageList(pageNo, messageType)
    }
}
