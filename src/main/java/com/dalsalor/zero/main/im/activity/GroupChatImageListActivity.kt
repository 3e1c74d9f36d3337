/*
 * Shows a team's image messages in a three-column grid under date headers, loading them page by
 * page from the view model. initData observes the view model's results and requests the first
 * page, and each result is merged into the shared messages list that both the adapter and the span
 * lookup read. The footer asks for the next page from the time of the last loaded message, and
 * tapping an image opens a viewer with every image URL and the tapped one's index.
 */
package com.dalsalor.zero.main.im.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.main.im.viewmodel.GroupChatImageViewModel
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.databinding.ActivityGroupChatImageListBinding
import app.im.adapter.ImageListAdapter
import app.ui.callback.ActionCallback
import chat.decoration.GridSpacingDecoration
import app.util.TimeUtils

class GroupChatImageListActivity : BaseBindingActivity<ActivityGroupChatImageListBinding>() {

    companion object {
        @JvmStatic
        fun jump(activity: Activity, teamId: String) {
            val starter = Intent(activity, GroupChatImageListActivity::class.java)
            starter.putExtra("team_id", teamId)
            activity.startActivity(starter)
        }
    }

    private val viewModel : GroupChatImageViewModel by viewModels()

    /**
     * Mixed list in which String items are date headers and IMMessage items are images; the
     * adapter wraps this same list, so adding to it and calling notifyDataSetChanged updates the
     * grid.
     */
    private val messages = mutableListOf<Any>()
    private val adapter = ImageListAdapter(messages)

    private val teamId: String by lazy {
        intent.getStringExtra("team_id")!!
    }

    override fun createBinding(): ActivityGroupChatImageListBinding {
        return ActivityGroupChatImageListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewModel.imageMessages.observe(this, ::onMessagesLoaded)
        viewModel.loadImageMessages(teamId)
    }

    override fun initViewProperty() {
        val layoutManager = GridLayoutManager(this, 3)
        // Date headers (String items) and the footer take the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // position == messages.size is the footer slot after the last item, and it is
                // tested first so that messages[position] is never read out of range.
                return if (position == messages.size || messages[position] is String) {
                    3
                } else {
                    1
                }
            }
        }

        adapter.setEndState(false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(GridSpacingDecoration())

        initListeners()
    }

    private fun initListeners() {
        adapter.setPositionCallback { position ->
            var index = 0
            val urls = mutableListOf<String>()
            var fp = 0
            // Only image messages go into urls, and fp records how many URLs come before the
            // tapped position, giving its index in urls; for [header, img, img, header, img],
            // tapping position 4 gives fp = 2.
            for (message in messages) {
                if (position == index) {
                    fp = urls.size
                }
                if (message is IMMessage) {
                    // Casts every IMMessage to ImageAttachment, and a null URL is stored as "" so
                    // the indices stay aligned.
                    val attachment = message.attachment as ImageAttachment
                    urls.add(attachment.url ?: "")
                }
                index++
            }

            val array = urls.toTypedArray()
            GroupChatImageActivity.jump(this@GroupChatImageListActivity, teamId, array, fp, true)
        }

        adapter.setFooterCallback(object : ActionCallback {
            override fun execute() {
                val message = messages.findLast { it is IMMessage }
                if (message == null) {
                    // With no message loaded there is no time to page from, so only the adapter's
                    // loading flag is set.
                    adapter.setLoading(true)
                } else {
                    val endTime = (message as IMMessage).time
                    // Passes one millisecond below the last message's time as the end time for the
                    // next request.
                    viewModel.loadImageMessages(teamId, endTime - 1L)
                }
            }
        })
    }

    override fun onRetry() {
        // Asks again for the first page, and the existing messages are not cleared first.
        viewModel.loadImageMessages(teamId)
        super.onRetry()
    }

    private fun onMessagesLoaded(response: BaseDataModel<*>) {
        // A code of 0 counts as success, and both null and empty data end paging through
        // setLoading(true).
        if (response.code == 0) {
            if (response.data == null || (response.data as List<*>).isEmpty()) {
                hideLoadingView()
                adapter.setLoading(true)
            } else {
                val lastMsg = messages.findLast { it is IMMessage } as? IMMessage
                // The date of the last shown message lets groupMessagesByDate skip a header that
                // is already on screen.
                val time = lastMsg?.let { TimeUtils.formatTime(it.time, TimeUtils.DATE_FORMAT) }
                val mergeMessages = groupMessagesByDate(time, response.data as List<IMMessage>)
                messages.addAll(mergeMessages)
                adapter.setLoading(false)
                adapter.notifyDataSetChanged()
                hideLoadingView()
            }
        } else {
            hideLoadingView()
            adapter.setLoading(true)
            showToast(response.message)
        }
    }

    private fun groupMessagesByDate(lastTime: String?, messages: List<IMMessage>): List<Any> {
        val result = mutableListOf<Any>()
        // mutableMapOf keeps insertion order, so the date groups follow the order in which each
        // date first appears in the input.
        val dateMap = mutableMapOf<String, MutableList<IMMessage>>()
        for (message in messages) {
            val date = TimeUtils.formatTime(message.time, TimeUtils.DATE_FORMAT)
            dateMap.getOrPut(date) {
                mutableListOf()
            }.add(message)
        }

        // The first group skips its date header when it continues the last shown date
        dateMap.entries.forEachIndexed { index, (date, imMessages) ->
            if (!(index == 0 && lastTime == date)) {
                result.add(date)
            }
            result.addAll(imMessages)
        }
        return result
    }
}
