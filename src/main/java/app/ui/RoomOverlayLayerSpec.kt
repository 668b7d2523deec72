/*
 * Builds an overlay layer from two elements; the second is a plain, ungrouped spec whose attach
 * callback is built from the layer context.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS568S0100000_6

class RoomOverlayLayerSpec(context: LayerContext) : LayerSpecImpl(context) {
    init {
        element(GiftTrayOffsetElement(context))
        registerElement(ElementSpecImpl(R.id.ulr).apply {
            // The callback keeps the same context this layer was built with.
            onAttach(AwS568S0100000_6(context, 647))
        })
    }
}
