/*
 * Reacts to a switch between top-level tabs and ignores notifications where the tab did not
 * change. Types 0 and 1 set a CANCEL dismiss callback on an upvote panel or a repost panel. Type 2
 * reads the video's event type and toggles its isInSelectedTab flag when the matching tab is
 * entered or left, then refreshes its visibility.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelFragment
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostInteractPanel
import com.ss.android.ugc.aweme.upvote.detail.whitebar.UpvoteVideoAssemNew

class TabChangeListener(
    @JvmField var assem: Any?,
    @JvmField val type: Int,
) : TabChangeObserver {
    override fun onTabChanged(oldTab: String, newTab: String) {
        // An unchanged tab returns early, so no callback is set and no visibility update happens.
        if (oldTab == newTab) return
        when (type) {
            0 -> SheetUtils.setFragmentDismissCallback(assem as UpvotePanelFragment, SuccessSheetState.CANCEL)
            1 -> SheetUtils.setFragmentDismissCallback(assem as RepostInteractPanel, SuccessSheetState.CANCEL)
            2 -> {
                // A null event type ends handling here and leaves the video assem unchanged.
                val eventType = (AssemUtils.getItem(assem as UpvoteVideoAssemNew) as VideoItemParams).mEventType ?: return
                // Entering the feed tab of this video marks it as in the selected tab, leaving it clears the mark.
                if (eventType == "homepage_hot") {
                    val videoAssem = assem as UpvoteVideoAssemNew
                    // Changes happen only while the assem is active; an inactive one keeps its
                    // previous flag. For example, going from Following to For You sets the flag
                    // for a homepage_hot video, and going back clears it.
                    if (newTab == "For You" && videoAssem.isActive) {
                        videoAssem.isInSelectedTab = true
                        videoAssem.updateVisibility()
                    } else if (oldTab == "For You" && videoAssem.isActive) {
                        videoAssem.isInSelectedTab = false
                        videoAssem.updateVisibility()
                    }
                }
                // These three checks are independent, but eventType can equal only one value, so
                // at most one block acts.
                if (eventType == "homepage_follow") {
                    val videoAssem = assem as UpvoteVideoAssemNew
                    if (newTab == "Following" && videoAssem.isActive) {
                        videoAssem.isInSelectedTab = true
                        videoAssem.updateVisibility()
                    } else if (oldTab == "Following" && videoAssem.isActive) {
                        videoAssem.isInSelectedTab = false
                        videoAssem.updateVisibility()
                    }
                }
                if (eventType == "homepage_friends") {
                    val videoAssem = assem as UpvoteVideoAssemNew
                    // The friends tab is matched by the key FRIENDS_FEED, while the other two tabs
                    // use display names.
                    if (newTab == "FRIENDS_FEED" && videoAssem.isActive) {
                        videoAssem.isInSelectedTab = true
                        videoAssem.updateVisibility()
                    } else if (oldTab == "FRIENDS_FEED" && videoAssem.isActive) {
                        videoAssem.isInSelectedTab = false
                        videoAssem.updateVisibility()
                    }
                }
            }
        }
    }
}
