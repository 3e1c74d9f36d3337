/*
 * Implemented by the screen that owns the comment section; the item callbacks receive the tapped
 * row's position.
 */
package app.shared.core.ui.comment.action

/**
 * 专题评论区的操作：写评论、给专题点赞、滚到评论区、给评论点赞、删除评论（按列表位置）。
 */
interface CommentActions {

    fun showCommentDialog()

    fun agreeTopic()

    fun scrollToComment()

    fun onItemAgree(position: Int)

    fun onItemDelete(position: Int)
}
