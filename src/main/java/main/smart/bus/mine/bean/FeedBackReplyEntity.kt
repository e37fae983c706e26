package main.smart.bus.mine.bean

import com.hengyu.common.adapter.item.MultiItem
import main.smart.bus.mine.R

/** One reply in a feedback thread; replyUserType 1 is the bus company, 2 the passenger. */
data class FeedBackReplyEntity(
    val createTime: String?,
    val replyContent: String?,
    val replyUserType: Int,
) : MultiItem {
    override fun itemLayoutId() = if (replyUserType == 1) R.layout.item_feed_reply else R.layout.item_feed_reply2
}
