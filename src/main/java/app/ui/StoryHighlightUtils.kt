/*
 * Decides whether a feed item carries highlight collection info, gated by the highlight switch.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

object StoryHighlightUtils {
    /**
     * 判断是否有精选合集信息
     */
    @JvmStatic
    fun VideoItemParams.hasHighlightInfo(): Boolean {
        if (StoryHighlightSwitch.instance.isStoryHighlightEnabled()) {
            // 检查是否从精选页进入
            if (this.mFrom == "STORY_ENTRANCE_HIGHLIGHTS") {
                return false
            }
            // Either primary or container collection info is enough.
            val hasHigh =
                this.aweme.storyHighlightInfo?.primaryCollectionInfo != null || this.aweme.storyHighlightInfo?.containerCollectionInfo != null
            return hasHigh
        }
        return false
    }
}
