/*
 * Singleton that answers whether tablet comment auto scroll is on and available, and how its
 * button and icon look, reading several settings objects. Most checks first ask SettingsKeyChecker
 * whether a named key should be skipped, and fall back to a disabled or default answer when it
 * should. canShowAutoScroll combines login state, screen size against the threshold fixed at init,
 * the icon position and the enabled check. The default icon position is read lazily once, while
 * getIconPosition rereads its setting on every call.
 */
package app.ui

import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

object TabletAutoScrollImpl : ITabletAutoScroll {

    val threshold: Double

    val iconPosition: Lazy<AutoScrollIconPosition> = lazy {
        // The setting is 1-based: 1 maps to the first enum constant, 2 to the second; a value of 0
        // or one past the end throws on first access.
        AutoScrollIconPosition.values()[(DefaultIconPositionSetting.value.value as Int) - 1]
    }

    init {
        // Larger layouts need a taller screen before auto scroll is offered
        threshold = if (CommentLayoutConfig.getSizeLevel() != SizeLevel.DEFAULT) {
            720.0
        } else {
            650.0
        }
    }

    override fun ensureDefaultAutoScroll() {
        if (SettingsKeyChecker.shouldSkip("ITabletAutoScroll.isDefaultOnAutoScroll")) {
            return
        }
    }

    override fun isDefaultAutoScroll(): Boolean {
        if (SettingsKeyChecker.shouldSkip("ITabletAutoScroll.isDefaultAutoScroll")) {
            return false
        }
        return AutoScrollHelper.isAutoScrollOn()
    }

    override fun getAutoScrollButtonStyle(): AutoScrollButtonStyle {
        // Unknown style numbers, including 0, map to DISABLED.
        return when((AutoScrollButtonStyleSetting.value.value as Number).toInt()) {
            2 -> AutoScrollButtonStyle.SWITCH
            1 -> AutoScrollButtonStyle.DEFAULT
            3 -> AutoScrollButtonStyle.BUTTON_2
            4 -> AutoScrollButtonStyle.BUTTON_2_NO_TEXT
            else -> AutoScrollButtonStyle.DISABLED
        }
    }

    override fun canShowAutoScroll(
        screenWidth: Int?,
        screenHeight: Int?
    ): Boolean {
        // Screen size is fetched even when both sizes are passed; it is used only for a null
        // argument.
        val s = ScreenMetrics.getScreenSize(null, null)
        val width = screenWidth ?: s.width
        val height = screenHeight ?: s.height
        // Every condition must hold: with threshold 720, a logged-in screen of width 600 and
        // height 700 fails on height even though its width clears 550.
        return (AccountProxy.getUserService() as AccountUserServiceImpl).isLogin() && height > threshold && width > 550.0 && getIconPosition() != AutoScrollIconPosition.DISABLED && isAutoScrollEnabled(false)
    }

    override fun isAutoScrollExperimentOn(): Boolean {
        return AutoScrollExperimentSetting.value.value as Boolean
    }

    override fun isAutoScrollEnabled(defaultValue: Boolean): Boolean {
        if (SettingsKeyChecker.shouldSkip("ITabletAutoScroll.isAutoScroll")) {
            // A skipped key returns the caller's default rather than a fixed false.
            return defaultValue
        }
        return AutoScrollHelper.isAutoScrollOn()
    }

    override fun showIconOptimizeTip() {
        SettingsKeyChecker.shouldSkip("ITabletAutoScroll.showIconOptimizeAutoScroll")
    }

    override fun getIconOptimizeValue(raw: Int): Int {
        SettingsKeyChecker.shouldSkip("ITabletAutoScroll.getIconOptimizeAutoScroll")
        // The raw resource is returned unchanged whatever the check returns.
        return raw
    }

    override fun getIconPosition(): AutoScrollIconPosition {
        // Setting 1 gives BOTTOM and 2 gives TOP; other values, a skipped key or auto scroll being
        // off give DISABLED.
        return if (!SettingsKeyChecker.shouldSkip("ITabletAutoScroll.getAutoScrollV3IconPosition") && isAutoScrollEnabled(false)) {
            val p = (AutoScrollIconPositionSetting.value.value as Number).toInt()
            when (p) {
                1 -> AutoScrollIconPosition.BOTTOM
                2 -> AutoScrollIconPosition.TOP
                else -> AutoScrollIconPosition.DISABLED            }
        } else {
            AutoScrollIconPosition.DISABLED
        }
    }

    override fun isAutoScrollInitialized(): Boolean {
        return !SettingsKeyChecker.shouldSkip("ITabletAutoScroll.needInitAutoScroll")
    }

    override fun bindAutoScrollIcon(
        context: HostActivity?,
        titleView: TuxTextView?,
        iconView: TuxIconView?
    ) {
        if (titleView != null) {
            // A missing context or resources leaves the title empty.
            titleView.setText(context?.getResources()?.getString(R.string.m8x) ?: "")
        }
        val icon = getIconOptimizeValue(R.raw.icon_auto_scroll_fill)
        if (iconView != null) {
            iconView.setIconRes(icon)
        }
    }

    override fun getIconPositionFor(position: Int): AutoScrollIconPosition {
        // Only index 0 uses the lazily read default; every other index is DISABLED.
        return if (position == 0) {
            iconPosition.value
        } else {
            AutoScrollIconPosition.DISABLED
        }
    }

    override fun hasIconPosition(): Boolean {
        return iconPosition.value != AutoScrollIconPosition.DISABLED
    }

    override fun setAutoScrollBackground(view: View?) {
        (view?: return).setBackgroundResource(R.drawable.dey)
    }
}
