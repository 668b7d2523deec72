/*
 * Bundles the page host, scene id, feed fragment and video for a shake scene. The host activity is
 * not stored: it is looked up from the page host on every read.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.findHostActivity

data class ShakeSceneContext (
    val rootPageWrapper: ScenePageHost?,
    val sceneId: String?, //场景 id
    val inFeedPage: Fragment?,
    val aweme: Aweme?
) {

    val activity: HostActivity?
        get() = rootPageWrapper?.hostContext?.findHostActivity()

    /**
     * The text leaves out sceneId and shows the video only by its desc and the activity only by
     * its class name.
     */
    override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append("ShakeSceneContext(")
                .append("activity=${activity?.javaClass?.simpleName}, ")
                .append("rootPageWrapper=${rootPageWrapper}, ")
                .append("inFeedPage=${inFeedPage}, ")
                .append("aweme=${aweme?.desc}")
                .append(")")
        )
    }
}
