/*
 * Fetches AI sticker data through the view model's lazy repository, then saves it to the album or
 * posts an error. isSaving stays true, and a trace span stays open, while this runs.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.ui.SaveAiMojiStickersViewModel

suspend fun saveAiMojiToAlbum(model: SaveAiMojiStickersViewModel, context: Context) {
    val label: String = "SaveAiMojiStickersViewModel@b6f4.saveAiMojiToAlbum$1"
    TraceLogger.begin(label)

    model.isSaving = true
    model.statusLiveData.postValue(SaveProgress(0f))

    val stickersRepository = model.dispatcherLazy.value
    val result = stickersRepository.fetchAiMojiStickers()
    val stickers = if (result.isSuccess) result.getOrNull() else null

    // A failed fetch, or a successful one returning null or empty, posts SaveError; the cause is
    // null for an empty success.
    if (stickers.isNullOrEmpty()) {
        model.statusLiveData.postValue(
            SaveError(
                0,
                Throwable("Failed to load API", result.exceptionOrNull())
            )
        )
    } else {
        model.saveStickersToAlbum(context, stickers)
    }
    model.isSaving = false

    TraceLogger.end(label)
}
