/*
 * Forwards scroll state from a Lynx content list to its component as named events and logs each
 * one.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.component.lynx.icon.BaseLynxComponent

/**
 * listen slash content list scroll state
 */
class SlashScrollListener(
    private val component: BaseLynxComponent<ComponentUrlData>
) : PoiLynxScrollListener {
    override fun onScrolled(index: Int) {
        // Index 0 sends the end-of-scroll event and 1 the begin-of-scroll event; any other value
        // is ignored, as are visible item changes.
        when (index) {
            0 -> {
                component.dispatchEvent("slash_body_end_scroll", null)
                SlashComponentRegistry.getInstance().log { "slash body end scroll" }
            }
            1 -> {
                component.dispatchEvent("slash_body_begin_scroll", null)
                SlashComponentRegistry.getInstance().log { "slash body begin scroll" }
            }
        }
    }

    override fun onVisibleItemsChanged(items: MutableList<VisibleItemInfo>?) {

    }
}
