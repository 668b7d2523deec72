/*
 * Wraps the view model's onSearchStickerPanelChange as a one-argument function value so it can be
 * passed as a callback. Calling invoke with a Boolean pushes a new state, built from that flag,
 * into the view model that was given as the receiver.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import kotlin.jvm.internal.AwS23S0010000_10

class SearchPanelChangeHandler(
    model: IMStickerPanelEventViewModel,
) : FunctionReferenceBase(
        arity = 1,
        receiver = model,
        owner = IMStickerPanelEventViewModel::class.java,
        name = "onSearchStickerPanelChange",
        signature = "onSearchStickerPanelChange(Z)V",
        flags = 0,
    ), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Any argument that is not a Boolean, null included, makes this cast throw.
        val booleanValue = p1 as Boolean
        @Suppress("UNCHECKED_CAST")
        val vm = receiver as AssemViewModel<Any>
        // Inlined body of onSearchStickerPanelChange: update the panel state with the new flag
        vm.setState(AwS23S0010000_10(booleanValue, 13))
    }
}
