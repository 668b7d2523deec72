package app.ui

import android.view.View
import com.bytedance.android.live.design.view.icon.LiveIconView

data class SettingsItemViews(
    val container: View? = null,
    val icon: LiveIconView? = null,
    val title: ScalableTextView2? = null,
    val description: ScalableTextView2? = null,
    val status: ScalableTextView2? = null,
    val redDot: View? = null,
    val switchView: SwitchView2? = null,
    val tipsIcon: LiveIconView? = null,
    val chevronIcon:LiveIconView? = null,
) {
    /**
     * The output keeps the SettingsItemVhViews name and labels switchView as "switch", so logs
     * differ from the class and property names.
     */
    override fun toString(): String =
        "SettingsItemVhViews(container=$container, icon=$icon, title=$title, description=$description, status=$status, redDot=$redDot, switch=$switchView, tipsIcon=$tipsIcon, chevronIcon=$chevronIcon)"
}
