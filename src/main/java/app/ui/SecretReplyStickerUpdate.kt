/*
 * Acts as a bound function reference to the presenter's secretRepliesStickerDataUpdate. When
 * invoked with new replies, it turns them into SecretReplyItems tagged with the presenter's video
 * id. It appends those whose reply id is not yet stored on the cell and submits the merged list as
 * a single diff item. It then stores that item as the cell's user state, shows or hides the header
 * and sub label, and pushes the list to the viewer list model. Finally it copies the repository's
 * reply count onto the cell.
 */
package app.ui

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel

class SecretReplyStickerUpdate(storyViewerPresenter: Any?) : BoundFunctionReference(
    1, storyViewerPresenter, StoryViewerPresenter::class.java, "secretRepliesStickerDataUpdate", "secretRepliesStickerDataUpdate(Ljava/util/List;)V", 0
), Function1<List<SecretRepliesReplyItem>, Unit> {
    override fun invoke(newReplies: List<SecretRepliesReplyItem>): Unit {
        val presenter = receiver as StoryViewerPresenter
        // Falls back to a new empty list when the cell has no user state or no stored replies.
        val secretReplyItems: MutableList<SecretReplyItem> =
            presenter.getItemCell().userState?.secretReplies ?: ArrayList()

        val newSecretReplyItems: MutableList<SecretReplyItem> = ArrayList(CollectionUtils2.getCapacity(newReplies, 10))
        for (item: SecretRepliesReplyItem in newReplies) {
            newSecretReplyItems.add(
                SecretReplyItem(
                    presenter.aweme?.aid ?: "",
                    item.reply.replyId,
                    item.aweme?.let {
                        SecretReplyPrompts.getSecretReplyPrompt(
                            it
                        )
                    } ?: "",
                    item.reply.replyText
                )
            )
        }

        // Only add unique secret replies to the user's replies
        val secretReplyItemListT: MutableList<SecretReplyItem> = ArrayList()
        // New items are checked only against the stored list, not against each other, so an id
        // repeated within newReplies is added every time. An empty stored list takes every new
        // item.
        loop@for (newItem: SecretReplyItem in newSecretReplyItems) {
            if (secretReplyItems.isEmpty()) {
                secretReplyItemListT.add(newItem)
                continue@loop
            }
            for (item in secretReplyItems) {
                if (item.secretReplyId == newItem.secretReplyId) {
                    continue@loop
                }
            }
            secretReplyItemListT.add(newItem)
        }
        secretReplyItems.addAll(secretReplyItemListT)

        // Converts list to diff item list
        val diffItems: MutableList<DiffItem2> = ArrayList<DiffItem2>()
        val item: Aweme? = presenter.aweme
        // The whole merged list is submitted as one diff item together with the presenter's video.
        diffItems.add(SecretReplyItems(secretReplyItems, item))
        val itemCell = presenter.getItemCell()
        itemCell.diffDispatcher.submit(diffItems, null)

        // Shows/hides the replies header depending on whether there are replies
        when (val seu: DiffItem2? = ListUtils17.getFirst(diffItems)) {
            is SecretReplyItems -> {
                itemCell.userState = seu
                val size = seu.secretReplies.size
                // 0 and 8 are View.VISIBLE and View.GONE. The sub label shows only for two or more
                // replies, so a single reply hides it.
                ViewUtils5.setTextVisibility(itemCell.subLabel.value as TuxTextView, if (size > 1) 0 else 8)
                if (size > 0) {
                    ViewUtils5.setVisibility(0, itemCell.getHeaderView())
                    itemCell.showHeader(itemCell.getHeaderView())
                    // A show event is logged each time this runs with at least one reply, not only
                    // the first time.
                    val eventParams7 = EventParams7()
                    eventParams7.putString("action_type", "show")
                    EventTracker43.trackEventAll("secret_reply_views_list_panel", eventParams7.params)
                } else {
                    ViewUtils5.setVisibility(8, itemCell.getHeaderView())
                    itemCell.hideHeader(itemCell.getHeaderView())
                }
                val listT: StoryViewerListViewModel = itemCell.viewerListModel.value as StoryViewerListViewModel
                val replies = seu.secretReplies
                val disposed = itemCell.disposed
                // The merged list and the cell's disposed value are handed to the viewer list
                // model inside withState.
                listT.withState {
                    listT.updateSecretReplies(true, replies, disposed)
                }
            }
            else -> {
                ViewUtils5.setVisibility(8, itemCell.getHeaderView())
                itemCell.hideHeader(itemCell.getHeaderView())
            }
        }

        // Store the repository's reply count on the cell
        presenter.getItemCell().stateLabel = (presenter.viewerStore.value as SecretReplyRepository).getReplyCount()
        return Unit
    }
}
