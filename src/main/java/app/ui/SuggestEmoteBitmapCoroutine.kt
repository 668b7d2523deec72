/*
 * Loads the bitmap for one suggested emote cell. It decodes the cell's media model on the calling
 * dispatcher, then runs SuggestEmoteBitmapScaleCoroutine on IoDispatcher.ioDispatcher with the
 * decoded file, params, view model and cell, but no context.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageViewModel
import kotlinx.coroutines.withContext

suspend fun SuggestEmotePageViewModel.fetchLiveSubMediaModelBitmap(context: Context, suggestItem: SuggestEmoteListEmoteCellData) {
    TraceSection.begin("SuggestEmotePageViewModel@d5d7.fetchLiveSubMediaModelBitmap\$1")
    val params2 = buildParams()
    // Cells with no media model return early, and the trace section is closed first so that it
    // stays balanced.
    if (suggestItem.liveSubMediaModel == null) {
        TraceSection.end("SuggestEmotePageViewModel@d5d7.fetchLiveSubMediaModelBitmap\$1")
        return
    }
    val photoFile = PhotoFileDecoder.decodePhotoFile(context, suggestItem.liveSubMediaModel, params2)
    withContext(
        IoDispatcher.ioDispatcher,
        SuggestEmoteBitmapScaleCoroutine(photoFile, params2, this@SuggestEmotePageViewModel, suggestItem)
    )
    TraceSection.end("SuggestEmotePageViewModel@d5d7.fetchLiveSubMediaModelBitmap\$1")
}
