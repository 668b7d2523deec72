/*
 * Builds and maintains the comment entries of a sub-space post detail list. The companion locates
 * comments and resolves a reply to its top-level comment. The build methods turn a comment into
 * list entries unless its root is already shown. loadNextPage fetches further comments using the
 * offset, draft id and post held in detailState. The adapter and recyclerView are assigned from
 * outside; updatePost, notifyCommentChanged and the remove methods act on the adapter's items and
 * do nothing while it is null.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem
import com.bytedance.android.livesdk.chatroom.api.SpacePost
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM
import com.bytedance.mt.protector.impl.collections.ListProtector

internal class SubSpaceCommentListManager(
    private val viewModel: SubSpaceDetailVM,
    private val detailState: PgcPostDetailState?
) : PagingLoader {
    private val detailVmLazy = LazyFactory2.createLazy(DetailVmFactory(this))
    var adapter: SubSpaceDetailAdapter? = null
    var recyclerView: RecyclerView? = null

    companion object {
        /**
         * Returns the first matching index, or -1. Top-level comments are matched on the entry's
         * own commentId, and replies on its inner commentItem's id. Both cases also require the
         * same postId.
         */
        fun indexOfComment(comment: SpaceCommentItem, items: ArrayList<SpaceFeedItem>): Int {
            items.forEachIndexed { index, item ->
                if (item is CommentItem4) {
                    if (comment.commentType == CommentType.COMMENT.value) {
                        if (item.commentId == comment.commentId && item.commentItem.postId == comment.postId) {
                            return index
                        }
                    } else if (item.commentItem.commentId == comment.commentId && item.commentItem.postId == comment.postId) {
                        return index
                    }
                }
            }
            return -1
        }

        // Top-level comment of a reply chain: the comment itself, or the comment a reply belongs to.
        fun SpaceCommentItem?.toRootComment(): SpaceCommentItem? {
            if (this == null) return null
            return when (this.commentType) {
                CommentType.COMMENT.value -> this
                // Both reply depths resolve to replyCommentInfo, which may itself be null; unknown
                // comment types give null.
                CommentType.REPLY.value, CommentType.REPLY_TO_REPLY.value -> this.replyCommentInfo
                else -> null
            }
        }
    }

    /**
     * True whenever the source still has more pages; a null state or flag counts as false.
     */
    override fun isLoading(): Boolean = detailState?.sourceInfo?.hasMore.isTrue()

    /**
     * Returns null when the comment's root is already an entry in items. Otherwise it returns the
     * parent, if any, then the comment, then a see-more entry. For example, a reply whose root has
     * replyCount 5 gives [root, reply, seeMore(4)], since the shown parent is subtracted.
     */
    fun buildReplyEntries(comment: SpaceCommentItem?, items: ArrayList<SpaceFeedItem>): ArrayList<SpaceFeedItem>? {
        if (comment == null) return null
        for (item in items) {
            val rootComment = comment.toRootComment()
            if (item is CommentItem4 && rootComment != null && item.commentId == rootComment.commentId) {
                return null
            }
        }
        val result = ArrayList<SpaceFeedItem>()
        var hasReplyTo = false
        comment.replyCommentInfo?.let {
            result.add(CommentItem4(it, detailState?.post))
            hasReplyTo = true
        }
        result.add(CommentItem4(comment, detailState?.post))
        comment.toRootComment()?.let { root ->
            val rootReplyCount = root.replyCount
            if (rootReplyCount > 0) {
                result.add(ReplySeeMoreItem(root, rootReplyCount - if (hasReplyTo) 1 else 0))
                return result
            }
            return result
        }
        return result
    }

    override fun loadNextPage(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        if (!detailState?.sourceInfo?.hasMore.isTrue()) {
            // Without more pages the caller is told through onError rather than silently ignored.
            onError(IllegalArgumentException("has more is false"))
            return
        }
        val draftId = detailState?.draftId
        val offset = detailState?.sourceInfo?.offset
        val post = detailState?.post
        // A missing draft id, offset or post returns without calling either callback.
        if (draftId == null || offset == null || post == null) return
        // A null page request from the service also ends here without a callback.
        val commentPages = LazyServiceHolder2.getService()
            .getCommentPages(post.postId, offset, draftId, CommentType.COMMENT.value, 0L) ?: return
        // Wraps the request in monitoring, reading statusCode from each response; a null result
        // skips the subscription.
        RequestMonitor.monitor(
            commentPages,
            RequestMonitorScene.GENERAL,
            SubSpaceCommentListManager::class.java.simpleName,
            "sub/space/comment/page",
            RequestMonitorConfig.get()
        ) { it.statusCode }?.let {
            // The request runs on the IO scheduler and results arrive on the main thread. The
            // subscription is disposed with the view model's lifecycle.
            it.subscribeOn(IoScheduler2.getScheduler())
                .compose(IoMainSchedulerTransformer())
                .observeOn(MainScheduler.getScheduler())
                .autoDispose(LifecycleBinder5.bind(this.viewModel))
                ?.subscribe(
                    NextPageResponseHandler(onSuccess, this),
                    DetailFeedPageErrorConsumer(onError)
                )
        }
    }

    /**
     * Returns null when this comment is the root of replyComment, since it is already represented.
     * Otherwise returns the comment plus a see-more entry carrying its full replyCount, e.g.
     * replyCount 3 gives [comment, seeMore(3)].
     */
    fun buildCommentEntries(comment: SpaceCommentItem, replyComment: SpaceCommentItem?): ArrayList<SpaceFeedItem>? {
        val rootComment = replyComment.toRootComment()
        if (rootComment?.commentId == comment.commentId) return null
        val commentEntries = ArrayList<SpaceFeedItem>()
        commentEntries.add(CommentItem4(comment, detailState?.post))
        val replyCount = comment.replyCount
        if (replyCount > 0) {
            commentEntries.add(ReplySeeMoreItem(comment, replyCount))
        }
        return commentEntries
    }

    fun updatePost(updatedPost: SpacePost?) {
        if (updatedPost == null) return
        // Every adapter item of the updated post is refreshed. Poll entries take the new post,
        // while topic entries are only redrawn.
        adapter?.items?.forEachIndexed { index, item ->
            if (item.getPostId() == updatedPost.postId) {
                when (item) {
                    is PollOptionItem -> item.updatePost(updatedPost)
                    is PollFeedItem -> item.post = updatedPost
                    is TopicFeedItem -> {
                    }
                    else -> return@forEachIndexed
                }
                adapter?.notifyItemChanged(index)
            }
        }
    }

    fun notifyCommentChanged(commentEntry: CommentItem4) {
        // Matches by equality; a null adapter returns early and a missing entry gives -1, which is
        // ignored.
        val index = adapter?.items?.indexOfFirst { it == commentEntry } ?: return
        if (index >= 0) {
            adapter?.notifyItemChanged(index)
        }
    }

    fun removeLoadingFooter() {
        // Removes every CategoryHeaderItem, one per call, notifying each removal separately so
        // adapter positions stay in step with the list.
        val index = adapter?.items?.indexOfFirst { it is CategoryHeaderItem }
        if (index != null && index >= 0) {
            adapter?.items?.let { ListProtector.remove(it, index) }
            adapter?.notifyItemRemoved(index)
            // Recurses until no such item remains; depth equals the number of matches.
            removeLoadingFooter()
        }
    }

    fun removeErrorItem() {
        // Unlike the footer removal, only the first EmptyItem is removed.
        val index = adapter?.items?.indexOfFirst { it is EmptyItem }
        if (index != null && index >= 0) {
            adapter?.items?.let { ListProtector.remove(it, index) }
            adapter?.notifyItemRemoved(index)
        }
    }
}
