package app.ui

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem
import com.bytedance.android.livesdk.chatroom.api.SpacePost
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.model.repository.SubOnlySpaceApi
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.jvm.internal.AFwS219S0000000_2

/**
 * 帖子详情页评论列表的数据层管理类
 */
class SubSpaceCommentList(
    val vm: SubSpaceDetailVM,
    val sessionInfo: SessionInfo?,
) : PagingLoaderV2 {

    var adapter: SubSpaceDetailAdapter2? = null

    var recyclerView: RecyclerView? = null

    val footer = lazy { MemberFooterSource(this) }

    override val isLoading: Boolean
        get() = sessionInfo?.pageCursor?.hasMore.isTrue

    override fun loadNextPage(onAddItems: () -> Unit, onFail: (Throwable) -> Unit) {
        val sessionInfo = sessionInfo
        if (sessionInfo?.pageCursor?.hasMore.isNotTrue) {
            onFail(IllegalArgumentException("has more is false"))
            return
        }
        val draftId = sessionInfo?.draftId ?: return
        val offset = sessionInfo.pageCursor?.offset ?: return
        val postId = sessionInfo.lastUpdateTime?.postId ?: return
        RequestMonitor.monitor(
            ApiServiceFactory.get()
                .create(SubOnlySpaceApi::class.java)
                .getCommentPages(postId,
                                 offset,
                                 draftId,
                                 CommentType2.COMMENT.value,
                                 0L),
            RequestScene.GENERAL,
            SubSpaceCommentList::class.java.simpleName,
            "sub/space/comment/page",
            RequestContext.get(),
            AFwS219S0000000_2.`get$arr$`(19))
            .subscribeOn(WorkSchedulers.io())
            .LJIIL(ResponseTransformer())
            .observeOn(UiSchedulers.main())
            .`as`(LifecycleBinder.bind(vm))
            ?.subscribe(DetailFeedPageConsumer(onAddItems, this),
                        DetailFeedPageErrorConsumerAlt(onFail))
    }

    fun createCommentRows(
        commentItem: SpaceCommentItem,
        parentItem: SpaceCommentItem?,
    ): ArrayList<SpaceItem>? {
        // 与父评论是同一条时不创建
        if(parentItem != null && commentItem.commentId == resolveComment(parentItem)?.commentId) {
            return null
        }

        val result = ArrayList<SpaceItem>()
        result.add(SubSpaceCommentItem(commentItem, sessionInfo?.lastUpdateTime))
        val replyCount: Long = commentItem.replyCount
        if (replyCount > 0) {
            result.add(SeeMoreRepliesItem(commentItem, replyCount))
        }

        return result
    }

    fun createReplyRows(item: SpaceCommentItem?, allRows: ArrayList<SpaceItem>): ArrayList<SpaceItem>? {
        if(item == null) return null

        // 已存在于列表中时不再创建
        for(row in allRows) {
            val resolved = resolveComment(item)
            if(row is SubSpaceCommentItem && resolved != null
                && row.commentId == resolved.commentId) {
                return null
            }
        }
        val createdRows = ArrayList<SpaceItem>()
        // 1. 创建一级评论头
        var parentFlg = 0
        val replyCommentInfo = item.replyCommentInfo
        if(replyCommentInfo != null) {
            ++parentFlg
            createdRows.add(SubSpaceCommentItem(replyCommentInfo,
                                                sessionInfo?.lastUpdateTime))
        }
        // 2. 创建二级评论
        createdRows.add(SubSpaceCommentItem(item, sessionInfo?.lastUpdateTime))
        // 3. 创建回复更多
        val resolved = resolveComment(item)
        if(resolved != null && resolved.replyCount > 0L) {
            createdRows.add(SeeMoreRepliesItem(resolved, resolved.replyCount - parentFlg))
        }

        return createdRows
    }

    fun updatePostInRows(post: SpacePost?) {
        if(post == null) return

        val rows = adapter?.items ?: return
        rows.forEachIndexed { index, item ->
            if (item.postId == post.postId) {
                when (item) {
                    is PollItem2 -> {
                        item.updatePost(post)
                    }
                    is PollPostItem, is TopicPostItem -> {
                        if (item is PollPostItem) {
                            item.post = post
                        }
                    }
                    else -> {
                        return@forEachIndexed
                    }
                }
                adapter?.notifyItemChanged(index)
            }
        }
    }

    fun notifyCommentChanged(comment: SubSpaceCommentItem) {
        val rows = adapter?.items ?: return
        rows.find { it == comment }
            ?.let { rows.indexOf(it) }
            ?.takeIf { it >= 0 }
            ?.let { adapter?.notifyItemChanged(it) }
    }

    fun removeLoadMoreRow() {
        val rows = adapter?.items ?: return
        val index = rows.indexOfFirst { it is DetailCommentCategoryItem }.takeIf { it >= 0 } ?: return
        adapter?.items?.let { ListProtector.remove(it, index) }
        adapter?.notifyItemRemoved(index)
        removeLoadMoreRow()
    }

    fun removeLoadingRow() {
        val rows = adapter?.items ?: return
        val index = rows.indexOfFirst { it is EmptyItem2 }.takeIf { it >= 0 } ?: return
        adapter?.items?.let { ListProtector.remove(it, index) }
        adapter?.notifyItemRemoved(index)
    }

    companion object {
        fun resolveComment(item: SpaceCommentItem?): SpaceCommentItem? {
            val parentItem = item ?: return null
            return when (parentItem.commentType) {
                CommentType2.COMMENT.value -> {
                    parentItem
                }
                CommentType2.REPLY.value,
                CommentType2.REPLY_TO_REPLY.value -> {
                    parentItem.replyCommentInfo
                }

                else -> {
                    null
                }
            }
        }

        fun indexOfComment(comment: SpaceCommentItem, rows: ArrayList<SpaceItem>): Int {
            return rows.indexOfFirst {
                if (it is SubSpaceCommentItem) {
                    if (comment.commentType == CommentType2.COMMENT.value) {
                        it.commentId == comment.commentId
                                && it.commentItem.postId == comment.postId
                    } else {
                        it.commentItem.commentId == comment.commentId
                                && it.commentItem.postId == comment.postId
                    }
                } else {
                    false
                }
            }
        }
    }
}
