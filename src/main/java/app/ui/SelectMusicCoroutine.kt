/*
 * Loads the music for a fragment and hands its title back through the shared reference, wrapping
 * any failure in the returned Result.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightViewModel
import kotlin.jvm.internal.Ref

suspend fun selectMusicCoroutine(
    titleRef: Ref.ObjectRef<String>,
    viewModel: LiveHighlightViewModel,
    musicId: Long,
    context: Context
): Result<Unit> {
    TraceLogger.begin("LiveHighlightViewModel@9d4.selectMusic\$1\$6")
    // runCatching lets the trace end marker run even when loading throws.
    val result = runCatching {
        val title = viewModel.loadMusicForFragment(musicId, context)
        titleRef.element = title ?: ""
    }
    TraceLogger.end("LiveHighlightViewModel@9d4.selectMusic\$1\$6")
    return result
}
