package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia

/** State of a short-video session: the media-list source and its
 *  observable view, the [NLEModel] under construction, and the
 *  ShortVideo context bundle. */
class ShortVideoSessionState(
    val sessionHost: LayoutMediaApi,
    val hostActivity: HostActivity,
    val shortVideoContext: ShortVideoContext,
    val shortVideoComponent: ShortVideoComponent,
    val onFinish: () -> Unit
) {
    val mediaListData: BehaviorSubject2<List<LayoutItemMedia>> = BehaviorSubject2()
    /**
     * Built once from mediaListData; both are vals, so they stay paired for the life of the
     * session.
     */
    val mediaListView: ObserverSet2<List<LayoutItemMedia>> = ObserverSet2(mediaListData)
    /**
     * Null until set after construction.
     */
    var nleModel: NLEModel? = null
}
