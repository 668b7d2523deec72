/*
 * Adapts a suspend lambda to a paged source: each fetch ignores the page number, reruns the lambda
 * and reports hasData false.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

class StickerListFetcher(
    val fetcher: suspend () -> List<StickerItem>,
) : StickerSearchSource {
    override suspend fun fetch(page: Int): StickerPageResult {
        return StickerPageResult(
            items = fetcher(),
            hasData = false,
            result = 0,
        )
    }
}
