/*
 * Turns a mixed list of chat items (time stamps, notifications and IMMessage records) into rows of
 * nine kinds. getItemViewType picks a view type from 1 to 9, onCreateViewHolder builds the
 * matching holder and onBindViewHolder fills it. The three must agree, because onBindViewHolder
 * casts the item according to the holder's class, so an item routed to the wrong type throws a
 * ClassCastException there. Clicks and long presses on bubbles, avatars and notification rows are
 * not handled here but forwarded to the ChatMessageListener given at construction.
 */
package app.im.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.im.adapter.viewholder.ChatTimeViewHolder
import app.im.adapter.viewholder.ImageMessageViewHolder
import app.im.adapter.viewholder.MessageTipViewHolder
import app.im.adapter.viewholder.RedPacketLeftViewHolder
import app.im.adapter.viewholder.RedPacketRightViewHolder
import app.im.adapter.viewholder.SimpleViewHolder
import app.im.adapter.viewholder.TextMessageLeftViewHolder
import app.im.adapter.viewholder.TextMessageRightViewHolder
import app.databinding.ItemChatMessageTimeBinding
import app.databinding.GenericItemBinding
import app.databinding.ItemBaseLeftChatMessageBinding
import app.databinding.ItemBaseRightChatMessageBinding
import app.databinding.ItemChatMessageRemindBinding
import app.common.ViewClickListener
import com.dalsalor.zero.bean.im.ATAttachment
import com.dalsalor.zero.bean.im.ChatMessageTimeBean
import com.dalsalor.zero.bean.im.NotificationListBean
import com.dalsalor.zero.bean.im.RedPacketAttachment
import com.dalsalor.zero.bean.im.RedPacketSystemAttachment
import com.dalsalor.zero.main.im.adapter.viewholder.BaseLeftChatMessageViewHolder
import com.dalsalor.zero.main.im.adapter.viewholder.BaseRightChatMessageViewHolder
import com.dalsalor.zero.main.im.adapter.viewholder.ChatRightImageViewHolder
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 类名:ChatMessageAdapter.kt
 *
 * 描述:聊天的adapter
 */
class ChatMessageAdapter(private val messages: List<Any>,
                         private val listener: ChatMessageListener // 添加一个接口回调
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callbacks the hosting screen implements; every click or long press wired in onBindViewHolder
     * ends in one of these, with the touched view and the item of that row.
     */
    interface ChatMessageListener {

        /**
         * 消息左边头像的点击事件
         * @param view view
         * @param message 当前的消息
         */
        fun onAvatarClick(view: View, message: IMMessage)

        /**
         * 消息气泡的点击事件
         * @param view view
         * @param message 当前的消息
         */
        fun onBubbleClick(view: View, message: IMMessage)

        /**
         * 消息左边头像的长按事件
         * @param view view
         * @param message 当前的消息
         */
        fun onAvatarLongClick(view: View, message: IMMessage)

        /**
         * 消息气泡的长按事件
         * @param view view
         * @param message 当前的消息
         */
        fun onBubbleLongClick(view: View, message: IMMessage)

        /**
         * 通知的点击事件
         * @param view View
         * @param data 消息内容
         */
        fun onNotificationClick(view: View, data: NotificationListBean)
    }

    /**
     * 右边气泡的长按事件监听
     * @param message 消息
     * @param view View
     */
    private fun onRightBubbleLongClick(message: IMMessage, view: View?): Boolean {
        // The view is nullable here, so the listener is called only for a non-null view, yet true
        // is returned either way.
        if (view != null) {
            listener.onBubbleLongClick(view, message)
        }
        // Returning true consumes the long press, so the bubble's ordinary click listener does not
        // also fire after it.
        return true
    }

    /**
     * 左边气泡的长按事件监听
     * @param message IMMessage
     * @param view View
     */
    private fun onLeftBubbleLongClick(message: IMMessage, view: View?): Boolean {
        // Left and right bubbles reach the same listener method, so the listener can tell the
        // sides apart only through the message itself.
        if (view != null) {
            listener.onBubbleLongClick(view, message)
        }
        return true
    }

    /**
     * 关于左边头像的长按事件监听
     * @param message 消息实体类
     * @param view View
     */
    private fun onLeftAvatarLongClick(message: IMMessage, view: View): Boolean {
        // True marks the avatar long press as handled, so the avatar click listener set in
        // onBindViewHolder does not fire as well.
        listener.onAvatarLongClick(view, message)
        return true
    }

    /**
     * 关于左边头像的点击事件监听
     */
    private fun onLeftAvatarClick(message: IMMessage, view: View) {
        listener.onAvatarClick(view, message)
    }

    /**
     * 通知的点击事件
     */
    private fun onNotificationClick(data: NotificationListBean, view: View) {
        listener.onNotificationClick(view, data)
    }

    // 1、3、8：收到的文本、图片、红包；2、4、9：发出的文本、图片、红包；5：提示；6：时间；7：通知
    override fun getItemViewType(position: Int): Int {
        // RecyclerView only asks for positions below getItemCount, so this index stays inside
        // messages while the list is unchanged.
        val curData = messages[position]
        // Time and notification items are checked first, so their view types never depend on
        // message direction or message type.
        if (curData is ChatMessageTimeBean) {
            return 6
        } else if (curData is NotificationListBean) {
            return 7
        } else if (curData is IMMessage) {
            val message: IMMessage = curData
            // 检查消息类型并解析
            if (message.msgType == MsgTypeEnum.notification || message.attachment is RedPacketSystemAttachment) {
                return 5
            }

            // Incoming messages (direction In) take the first branch and get types 1, 3 and 8,
            // which onCreateViewHolder inflates with the left-side layout; outgoing ones get 2, 4
            // and 9 with the right-side layout.
            val isRight = message.direct == MsgDirectionEnum.In
            val msgTypeEnum: MsgTypeEnum? = message.msgType
            // Collapses the SDK type into a local code: 1 text, 2 image, 3 custom, -1 anything
            // else; -1 later falls to the tip type 5.
            val messageType = when (msgTypeEnum) {
                MsgTypeEnum.text -> 1
                MsgTypeEnum.image -> 2
                MsgTypeEnum.custom -> 3
                else -> -1
            }
            return if (isRight) {
                when (messageType) {
                    1 -> 1
                    2 -> 3
                    // Custom messages are told apart by attachment: an ATAttachment is shown as a
                    // text row, a RedPacketAttachment as a red-packet row. Example: an incoming
                    // custom message with a RedPacketAttachment gives messageType 3, then 8, and
                    // so a RedPacketLeftViewHolder.
                    3 -> {
                        when (message.attachment) {
                            is ATAttachment -> 1
                            is RedPacketAttachment -> 8
                            else -> 5  //其他类型均不展示
                        }
                    }
                    else -> 5
                }
            } else {
                when (messageType) {
                    1 -> 2
                    2 -> 4
                    3 -> {
                        // Same split for outgoing messages: an outgoing custom message with an
                        // ATAttachment gives 2, the outgoing text type, so it is drawn by
                        // TextMessageRightViewHolder.
                        when (message.attachment) {
                            is ATAttachment -> 2
                            is RedPacketAttachment -> 9
                            else -> {
                                //其他类型均不展示
                                5
                            }
                        }
                    }
                    else -> 5
                }
            }
        } else {
            // Items of any other class also become tip rows, but onBindViewHolder binds a tip only
            // when its item is an IMMessage, so such a row is left unbound.
            return 5
        }
    }

    override fun getItemCount() = messages.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are matched by class in this order. Listeners are set anew on every bind because
        // the lambdas capture this position's message, and a recycled holder would otherwise
        // report the message it showed before.
        when (holder) {
            is BaseRightChatMessageViewHolder -> {
                // The cast relies on getItemViewType having routed an IMMessage to this holder; a
                // list changed without a notify call can break it.
                val message = messages[position] as IMMessage
                holder.bindMessage(message)
                // Right-side rows get no avatar listeners; only the bubble is wired.
                holder.binding.bubble.setOnLongClickListener {
                    onRightBubbleLongClick(message, it)
                }
                // Right-side image rows get only the long press; no bubble click listener is set
                // for them here.
                if (holder !is ChatRightImageViewHolder) {
                    // 非图片消息的bubble
                    holder.binding.bubble.setOnClickListener(object : ViewClickListener() {
                        override fun onClick(view: View?) {
                            if (view != null) {
                                listener.onBubbleClick(view, message)
                            }
                        }
                    })
                }
            }
            is BaseLeftChatMessageViewHolder -> {
                // Left rows get up to four listeners: bubble long press, avatar long press, avatar
                // click and, except for image rows, bubble click.
                val message = messages[position] as IMMessage
                holder.bindMessage(message)

                holder.binding.bubble.setOnLongClickListener {
                    onLeftBubbleLongClick(message, it)
                }

                holder.binding.avatar.setOnLongClickListener {
                    onLeftAvatarLongClick(message, it)
                }

                if (holder !is ImageMessageViewHolder) {
                    // 非图片消息的bubble
                    holder.binding.bubble.setOnClickListener(object : ViewClickListener() {
                        override fun onClick(view: View?) {
                            if (view != null) {
                                listener.onBubbleClick(view, message)
                            }
                        }
                    })
                }

                holder.binding.avatar.setOnClickListener {
                    onLeftAvatarClick(message, it)
                }
            }
            is MessageTipViewHolder -> {
                // The type check avoids a cast failure for tip rows built from non-IMMessage
                // items; those rows are left unbound.
                if (messages[position] is IMMessage) {
                    holder.bind(messages[position] as IMMessage)
                }
            }
            is ChatTimeViewHolder -> {
                if (messages[position] is ChatMessageTimeBean) {
                    holder.bindTime(messages[position] as ChatMessageTimeBean)
                }
            }
            is SimpleViewHolder -> {
                // Only the click target is wired here; the notification content itself is not
                // bound by this adapter.
                val bean = messages[position] as NotificationListBean
                holder.binding.content.setOnClickListener {
                    onNotificationClick(bean, it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1, 3 and 8 use the left message layout, 2, 4 and 9 the right one, 5 the remind
        // layout, 6 the time layout and 7 the generic item layout. getItemViewType only yields 1
        // to 9, so it never leads to the else branch.
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            1 -> {
                val binding = ItemBaseLeftChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextMessageLeftViewHolder(binding)
            }
            2 -> {
                val binding = ItemBaseRightChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextMessageRightViewHolder(binding)
            }
            3 -> { // 左边都是对方发送的消息
                val binding = ItemBaseLeftChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageMessageViewHolder(binding)
            }
            4 -> {
                val binding = ItemBaseRightChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChatRightImageViewHolder(binding)
            }
            5 -> {
                val binding = ItemChatMessageRemindBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MessageTipViewHolder(binding)
            }
            6 -> {
                val binding = ItemChatMessageTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChatTimeViewHolder(binding)
            }
            7 -> {
                val binding = GenericItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SimpleViewHolder(binding)
            }
            8 -> {
                val binding = ItemBaseLeftChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RedPacketLeftViewHolder(binding)
            }
            9 -> {
                val binding = ItemBaseRightChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RedPacketRightViewHolder(binding)
            }
            else -> {
                val binding = ItemBaseRightChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChatRightImageViewHolder(binding)
            }
        }
        return viewHolder
    }

    companion object
}
