/*
 * Registers four selectSubscribe2 subscriptions on the assembly's seriesDraftViewModel2, one each
 * for selected price, discount checkmark, selected discount price and price list. Each
 * subscription gets a callback object built around its own holder.
 */
package app.ui

import com.ss.android.ugc.aweme.model.Price
import com.ss.android.ugc.aweme.model.PricesResponse
import com.ss.android.ugc.aweme.series.creation.assem.SeriesDraftAdvanceVoucherPriceAssem
import kotlin.jvm.internal.AwS623S0100000_27

class SeriesDraftVoucherPriceCollector(
    private val assembly: SeriesDraftAdvanceVoucherPriceAssem,
    private val selectedPrice: MutableValueHolder<Price?>,
    private val discountCheckmark: MutableValueHolder<Boolean>,
    private val selectedDiscountPrice: MutableValueHolder<Price?>,
    private val prices: MutableValueHolder<PricesResponse?>
) {
    fun collect() {
        // The begin and end labels are identical, so all four registrations fall in one trace
        // section.
        TraceSection.begin("SeriesDraftAdvanceVoucherPriceAssem@36b5.onViewCreated\$1\$1\$1\$1")
        // The holders are passed by reference, so other code that shares the same
        // MutableValueHolder instance works with the same object, such as the selectedPrice of
        // SeriesDraftPriceSelectListener.
        SubscribeHelper.selectSubscribe2(assembly, assembly.seriesDraftViewModel2, SelectedPricePropertyRefCopy.instance, null, AwS623S0100000_27(selectedPrice, 31))
        SubscribeHelper.selectSubscribe2(assembly, assembly.seriesDraftViewModel2, DiscountCheckmarkPropertyRefCopy.instance, null, AwS623S0100000_27(discountCheckmark, 32))
        SubscribeHelper.selectSubscribe2(assembly, assembly.seriesDraftViewModel2, SelectedDiscountPricePropertyRefCopy.instance, null, AwS623S0100000_27(selectedDiscountPrice, 33))
        SubscribeHelper.selectSubscribe2(assembly, assembly.seriesDraftViewModel2, PricesPropertyRef.instance, null, AwS623S0100000_27(prices, 34))
        TraceSection.end("SeriesDraftAdvanceVoucherPriceAssem@36b5.onViewCreated\$1\$1\$1\$1")
    }
}
