package com.dalsalor.zero.main.message.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivityMessageDetailBinding
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.main.message.viewmodel.MessageViewModel
import ui.message.list.adapter.HtmlListAdapter

/**
 * 消息详情
 */
class MessageDetailActivity : BaseBindingActivity<ActivityMessageDetailBinding>() {

    companion object {

        private const val MESSAGE_ID = "messageId"

        /**
         * The id travels as an Int extra under MESSAGE_ID.
         */
        fun start(context: Context, messageId: Int) {
            context.startActivity(Intent(context, MessageDetailActivity::class.java).putExtra(MESSAGE_ID, messageId))
        }
    }

    private val viewModel by viewModels<MessageViewModel>()

    private lateinit var adapter: HtmlListAdapter

    override fun initViewProperty() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun createBinding(): ActivityMessageDetailBinding {
        return ActivityMessageDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Each emission builds a new adapter whose only item is the message content, then passes
        // the result back to the view model.
        viewModel.messageDetail().observe(this) {
            binding.item = it.data
            adapter = HtmlListAdapter(arrayListOf(it.data.content))
            binding.recyclerView.adapter = adapter
            viewModel.publishMessageDetail(it)
        }
        // When the activity was started without an id, -1 is passed.
        viewModel.loadMessageDetail(intent.getIntExtra(MESSAGE_ID, -1))
    }
}
