/*
 * For a self-video share, records the params in the progress holder and runs
 * QsbSelfShareHasHandleSuspend on the IO dispatcher. If that returns true and a host resolves, it
 * asks SchemeRouter to show the quick share button.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun QuickExternalShareAssem.tryToShowQSBForSelfAwemeShare(params: VideoItemParams?, extra: String) {
    CoroutineScope(Dispatchers.Main).launch {
        // Null params, as before onBind, end the coroutine before anything is stored.
        if (params == null) {
            return@launch
        }
        progressHolder?.extraInfo?.put("video_item_params", params)
        val shouldShow = withContext(Dispatchers.IO) {
            QsbSelfShareHasHandleSuspend(params, extra)
        }
        if (!shouldShow) {
            return@launch
        }
        val host = progressHolder?.cellContext?.invoke()?.let { ParamsSupervisorHelper.resolve(it) }
        if (host != null) {
            SchemeRouter.instance.showQuickShareButton(
                params.aweme, host, params.mEventType
            ) { }
        }
    }
}
