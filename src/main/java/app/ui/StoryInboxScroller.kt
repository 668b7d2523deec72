/*
 * Finds the list position of a user's first story item and posts a runnable to the list view
 * carrying that index and the original item animator.
 */
package app.ui

import Y.ARunnableS8S0201000_2
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem

object StoryInboxScroller {

    @JvmStatic
    fun scrollToUser(listView: PowerList?, uid: String?) {
        if (listView != null) {
            val itemAnimator = listView.itemAnimator
            listView.setItemAnimator(null)
            // Stays 0 when state is null; becomes -1 when no item matches the uid.
            var i = 0
            val state = listView.state
            if (state != null) {
                // Position of the first story item of the given user, or -1.
                i = state.items.indexOfFirst { item ->
                    item is StoryInboxItem && item.user?.uid == uid
                }
            }
            HandlerHook.viewPost(listView, ARunnableS8S0201000_2(listView, i, itemAnimator, 0))
        }
    }
}
