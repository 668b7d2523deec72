/*
 * Sets up a two-column grid of secret replies in a story viewer when the replies info asks for the
 * fullscreen list. In that case the lane view is hidden; otherwise the lane is shown and the grid
 * is hidden. The grid's adapter reads a local list that the repository observer appends to,
 * skipping reply ids already present. A scroll listener asks for more replies once the grid can no
 * longer scroll down. isLoading and hasLoaded are shared by the fetch callback and the scroll
 * listener: they block a new request while one is pending and stop paging once the callback
 * reports no more.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel

object SecretReplyBinder {

    @JvmStatic
    fun bind(
        model: StoryViewerListViewModel,
        repliesInfo: SecretRepliesInfo?,
        laneView: PowerList?,
        repliesView: RecyclerView?,
        hostActivity: HostActivity
    ) {
        val repository: DeferredValue<out SecretReplyRepository> =
            LazyFactory.createLazy { SecretReplyRepositoryProvider.get() }

        val replies: MutableList<SecretReplyItem> = ArrayList()
        // A null info object and a null flag both count as off.
        val isFullscreenEnabled = repliesInfo?.shouldShowFullscreenList == true
        var isLoading = false
        // Starts true so that reaching the end may request more. Each fetch callback then replaces
        // it with the callback's flag.
        var hasLoaded = true

        // Toggle list visibility
        laneView?.let { ViewUtils5.setListVisibility(if (isFullscreenEnabled) View.GONE else View.VISIBLE, it) }
        repliesView?.let { ViewUtils5.applyVisibility(it, if (isFullscreenEnabled) View.VISIBLE else View.GONE) }

        // Set up the secret replies grid
        if (isFullscreenEnabled && repliesInfo?.replyItems != null) {
            if (repliesView != null) {
                val adapter = SecretReplyAdapter(model, replies, true, hostActivity)
                repliesView.adapter = adapter
                // Span count 2, orientation 1 (vertical), not reversed.
                repliesView.layoutManager = GridLayoutManager(repliesView.context, 2, 1, false)

                // Requests the replies for the target video
                fun loadReplies() {
                    val repositoryValue = repository.value
                    // The target video is read from the model's current state on every call, not
                    // from the repliesInfo argument.
                    val targetAweme = model.state.secretRepliesInfo?.targetAweme
                    repositoryValue.fetchReplies(targetAweme) { hasMore ->
                        isLoading = false
                        hasLoaded = hasMore
                    }
                }

                // The first fetch runs without setting isLoading, so a scroll before it answers
                // can start a second fetch.
                loadReplies()

                // Observe replies
                repository.value.observeReplies { newReplies ->
                    val baseAwemeId = model.state.secretRepliesInfo?.targetAweme?.aid ?: ""
                    for (reply in newReplies) {
                        // A reply is added only if no stored item has the same id, so a repeated
                        // delivery of the same replies adds nothing.
                        if (replies.none { it.secretReplyId == reply.reply.replyId }) {
                            replies.add(
                                SecretReplyItem(
                                    baseAwemeId,
                                    reply.reply.replyId,
                                    reply.aweme?.let { SecretReplyPrompts.getSecretReplyPrompt(it) } ?: "",
                                    reply.reply.replyText
                                )
                            )
                        }
                    }
                    adapter.notifyDataSetChanged()
                }

                // Keep the parent from intercepting touches on the grid
                repliesView.setOnTouchListener { _, _ ->
                    repliesView.parent?.requestDisallowInterceptTouchEvent(true)
                    // Returning false leaves the touch for the grid itself to handle.
                    false
                }

                // Load more replies when the grid reaches its end
                repliesView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // canScrollVertically(1) is false only at the bottom. Requests are also
                        // skipped while one is pending or after the callback reported false.
                        if (isLoading || !hasLoaded || recyclerView.canScrollVertically(1)) return
                        isLoading = true
                        loadReplies()
                    }
                })
            }

            // Refresh the grid when the observed state changes
            model.selectSubscribe(SecretRepliesInfoReader) {
                repliesView?.adapter?.notifyDataSetChanged()
            }
        }
    }
}
