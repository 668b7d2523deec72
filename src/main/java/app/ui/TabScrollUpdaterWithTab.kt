/*
 * Sets each tab item's text and image alpha during a tab scroll: the selected tab gets 1 and the
 * others get alphaRef's current value. It works like TabScrollUpdater, except that image alpha is
 * changed only for items whose tab reports visible.
 */
package app.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class TabScrollUpdaterWithTab(
    private val alphaRef: Ref.FloatRef,
    private val selectedTab: TabItemView4,
    private val tabTheme: TabTheme,
    private val shadowColor: Int
) : Function1<TabItemView4, Unit> {
    override fun invoke(it: TabItemView4) {
        val alpha = if (this.selectedTab == it) 1.0f else this.alphaRef.element

        it.customTextView?.apply {
            setTextAlpha(alpha)
            // The && binds first, so TextShadowStyler is used only on device type 2 or 3 with the
            // DARK theme.
            if (DeviceUtils6.getDeviceType() != 2 && DeviceUtils6.getDeviceType() != 3 || tabTheme != TabTheme.DARK) {
                setShadowLayer(getDefaultAlpha(), 0f, getShadowOffset(), shadowColor)
            } else {
                TextShadowStyler.applyShadow(this, it != selectedTab)
            }
        }

        // A null or invisible tab keeps its previous image alpha.
        if (it.tab?.isVisible() == true) {
            it.customImageView?.setImageAlpha(alpha)
        }

        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().apply {
                append("updateTabScrolledState:")
                append(it.mCustomTextView?.text)
            }
        )
    }
}
