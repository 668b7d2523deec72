/*
 * Handles a price picked in a price list. It puts the price into the assembly's
 * seriesDraftViewModel2 state, then reports an analytics event and starts SeriesScrollToBottomJob
 * on a new scope built on IoDispatcher.dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.model.Price
import com.ss.android.ugc.aweme.series.creation.assem.SeriesDraftAdvanceVoucherPriceAssem
import com.ss.android.ugc.aweme.service.MiniDramaETInjectService
import kotlin.jvm.internal.AwS589S0100000_27

class SeriesDraftPriceSelectListener(
    private val assembly: SeriesDraftAdvanceVoucherPriceAssem,
    private val selectedPrice: MutableValueHolder<Price?>
) : PriceListener {
    override fun onPriceSelected(price: Price) {
        assembly.seriesDraftViewModel2.setState(AwS589S0100000_27(price, 352))
        // discount_amount gets the picked price, but collection_price comes from the selectedPrice
        // holder; when that holder is empty, null is passed for it.
        val selectedCollectionPrice = price.priceInUsd
        val currentPrice = selectedPrice.value
        val originalCollectionPrice = currentPrice?.priceInUsd
        // 上报选中的折扣金额与当前合集价格
        val params = ParamsBuilder()
        params.putString("discount_amount", selectedCollectionPrice)
        params.putString("collection_price", originalCollectionPrice)

        val service = MiniDramaETInjectService.getService()
        // When getService returns null, no event is sent.
        service?.onEventV3("click_new_series_select_discount", params.params)

        val dm = CoroutineDispatchers.mainDispatcher
        CoroutineLauncher4.launch(
            CoroutineScopeFactory2.create(IoDispatcher.dispatcher),
            block = SeriesScrollToBottomJob(assembly)
        )
    }
}
