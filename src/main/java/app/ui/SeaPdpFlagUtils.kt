package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AwS580S0100000_18

internal object SeaPdpFlagUtils {
    private val SEA_FLAG_TYPE: DeferredValue2 = LazyFactory2.lazyValue(
        AFwS178S0000000_4.`get$arr$`(2629)
    )

    internal fun isFlagEnabled(viewModel: SeaPdpViewModel): Boolean {
        when ((SEA_FLAG_TYPE.value as Number).toInt()) {
            1 -> return true
            2 -> { }
            3 -> return true
            else -> {
                return false
            }
        }
        val booleanHolder = BooleanHolder()
        viewModel.withPdpState(
            AwS580S0100000_18(booleanHolder, 541)
        )
        return booleanHolder.element
    }
}
