/*
 * Parses a promotion response through the assem's controller, view model, loader and converter
 * chain, and posts the parsed state to the biz view model. Each parsed card is then offered to the
 * assem for insertion. If the state has items and no card insertion returned true,
 * PromotionItemsCoroutine is launched with the state.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem

/**
 * MixShopVerticalAssem 的 handleSearchPromotionInterface 协程体：
 * 解析推广接口返回并逐个插入卡片
 */
class SearchPromotionCoroutine(
    private val assem: MixShopVerticalAssem,
    private val jsonResponse: n
) {

    suspend operator fun invoke() {
        TraceSection.begin("MixShopVerticalAssem@5940.handleSearchPromotionInterface\$1")
        val converter = assem.mixPageController
        val vm = converter?.mixPageViewModel
        val loader = vm?.mixSearchLoader
        val parser = loader?.resultConverter
        // If any link in the chain is null, searchState is null: nothing is posted, no card is
        // offered and no follow-up coroutine starts.
        val searchState = if (converter != null && vm != null && loader != null && parser != null) {
            val pageInfo = MixPageInfo(0)
            val result = parser.convert(jsonResponse, pageInfo)
            result?.let {
                // postValue is used, so this may run off the main thread; a null parse result is
                // not posted.
                assem.mixShopBizVM2.responseLiveData.postValue(it)
            }
            result
        } else null

        // The flag starts true only when the state has at least one item.
        var cardFlag = searchState?.items?.let { it.size > 0 } ?: false

        searchState?.cards?.forEach { card ->
            if (assem.handleCardInsert(card)) {
                cardFlag = false
            }
        }

        // 有结果项且没有卡片被处理时，另起协程处理
        if (cardFlag && searchState != null) {
            val promotionCoroutine = PromotionItemsCoroutine(searchState, assem)
            CoroutineLauncher6.launch(promotionCoroutine)
        }
        TraceSection.end("MixShopVerticalAssem@5940.handleSearchPromotionInterface\$1")
    }
}
