/*
 * Applied to each tab item during a tab scroll, this sets text and image alpha. The selected tab
 * stays at 1 and the others take alphaRef's value at the time of the call. Text shadow comes from
 * setShadowLayer, except on device type 2 or 3 in the DARK theme, where TextShadowStyler styles
 * selected and unselected tabs differently.
 */
package app.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class TabScrollUpdater(
    private val alphaRef: Ref.FloatRef,
    private val selectedTab: TabItemView4,
    private val tabTheme: TabTheme,
    private val shadowColor: Int
) : Function1<TabItemView4, Unit> {
    override fun invoke(it: TabItemView4) {
        val alpha = if (this.selectedTab == it) 1.0f else this.alphaRef.element
        it.customTextView?.apply {
            setTextAlpha(alpha)
            // The && binds first, so the else branch runs only when the device type is 2 or 3 and
            // the theme is DARK.
            if (DeviceUtils6.getDeviceType() != 2 && DeviceUtils6.getDeviceType() != 3 || tabTheme != TabTheme.DARK) {
                setShadowLayer(getDefaultAlpha(), 0f, getShadowOffset(), shadowColor)
            } else {
                TextShadowStyler.applyShadow(this, it != selectedTab)
            }
        }
        it.customImageView?.setImageAlpha(alpha)
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().apply {
                this.append("updateTabScrolledState:")
                this.append(it.mCustomTextView?.text)
            }
        )
    }
}
