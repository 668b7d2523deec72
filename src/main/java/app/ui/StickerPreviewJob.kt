/*
 * Favorites the current sticker by handing the assem's content view to the results view model,
 * inside a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsBaseAssem

suspend fun stickerPreviewJob(assem: MixStudioResultsBaseAssem) {
    TraceLogger.begin("MixStudioResultsBaseAssem@327b.stickerResultCTA\$1\$1\$1\$1")
    assem.getResultsVM().onFavoriteSticker(assem.getContentView())
    TraceLogger.end("MixStudioResultsBaseAssem@327b.stickerResultCTA\$1\$1\$1\$1")
}
