/*
 * Same R.id.xgo and onAttach check as OnAttachElementSpec, but built on ConstrainedElementSpec
 * instead of LayerElementSpec.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R

class SecondaryOnAttachElementSpec(context: LayerContext) : ConstrainedElementSpec(R.id.xgo) {

    init {
        onAttach(this) { shouldHideWhenPlayScreenScaleAnimation(context.dataChannel) }
    }
}
