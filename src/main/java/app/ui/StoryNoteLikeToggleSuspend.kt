/*
 * Handles a like click. It loads the Aweme for the data collection's aid, or calls toggleExpanded
 * when no aid or Aweme is found. Otherwise it records a "like" or "unlike" marker and sends the
 * digg with 1 or 0. Any exception is caught, and the trace section still ends.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserVM
import kotlin.jvm.internal.AwS567S0100000_5

suspend fun StoryNotePanelUserVM.toggleLikeSuspend() {
    TraceSection.begin("StoryNotePanelUserVM@e1c1.onLikeClicked\$1")
    try {
        val dataSourceService = this.dataCollection
        val aid: String? = dataSourceService?.getAid()
        val aweme: Aweme? = if (aid == null) null else loadAweme(aid)

        if (aweme == null) {
            toggleExpanded()
        } else {
            val liked: Int
            // Only an explicit false becomes an unlike; true or null counts as a like and is also
            // reported.
            if (this.expandedData.value == false) {
                this.pendingIds.add("unlike")
                liked = 0
            } else {
                this.pendingIds.add("like")
                reportLike(aweme)
                liked = 1
            }

            diggAweme(
                aweme,
                aweme.getAid() ?: "",
                liked,
                AwS567S0100000_5(this, 598)
            )
        }
    } catch (e: Exception) {
        // Failures are dropped; the click then has no effect.
    }
    TraceSection.end("StoryNotePanelUserVM@e1c1.onLikeClicked\$1")
}
