/*
 * Loads the bitmap for one emote cell. It decodes the cell's media model on the calling
 * dispatcher, then runs SubWaveEmoteBitmapScaleCoroutine on IoDispatcher.ioDispatcher with the
 * decoded file, the params, the view model, the cell and the context.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel
import kotlinx.coroutines.withContext

suspend fun SubWaveEmotePageViewModel.fetchLiveSubMediaModelBitmap(context: Context, emoteItem: SubWaveEmoteCellData) {
    TraceSection.begin("SubWaveEmotePageViewModel@2b86.fetchLiveSubMediaModelBitmap\$1")
    val params2 = buildParams()
    // Cells with no media model return early, and the trace section is closed here so that begin
    // and end stay paired.
    if (emoteItem.liveSubMediaModel == null) {
        TraceSection.end("SubWaveEmotePageViewModel@2b86.fetchLiveSubMediaModelBitmap\$1")
        return
    }
    val photoFile = PhotoFileDecoder.decodePhotoFile(context, emoteItem.liveSubMediaModel, params2)
    withContext(
        IoDispatcher.ioDispatcher,
        SubWaveEmoteBitmapScaleCoroutine(photoFile, params2, this@SubWaveEmotePageViewModel, emoteItem, context)
    )
    TraceSection.end("SubWaveEmotePageViewModel@2b86.fetchLiveSubMediaModelBitmap\$1")
}
