/*
 * Switches the fragment's tab layout to tab mode 0 when the measured tab titles no longer fit its
 * width, and runs that check as a Runnable inside a trace section. Each tab contributes the width
 * of its wbc view plus that view's start and end margins. Tabs without a custom view or without
 * that view add nothing.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment
import com.ss.android.ugc.tiktok.lite.R

class TabModeAdjuster(val fragment: SubscriptionPrivilegeDetailFragment) : Runnable {
    fun adjustTabModeIfOverflow() {
        // Nothing is measured unless the fragment reports mStatusViewValid.
        if (!fragment.mStatusViewValid) return

        val availableWidth: Int = fragment.tabLayout.width
        val tabCount: Int = fragment.tabLayout.tabCount
        var totalWidth = 0

        for (index in 0 until tabCount) {
            val tab = fragment.tabLayout.getTabAt(index)
            val customView: View? = tab?.customView
            val contentView: View? = customView?.findViewById(R.id.wbc)

            var contentViewWidth = 0
            var startMargin = 0
            var endMargin = 0

            if (contentView != null) {
                contentViewWidth = contentView.width
                val layoutParams: ViewGroup.LayoutParams? = contentView.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    startMargin = layoutParams.marginStart
                }
            }

            if (contentView != null && contentView.layoutParams is ViewGroup.MarginLayoutParams) {
                endMargin = (contentView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
            }

            totalWidth += contentViewWidth + startMargin + endMargin
        }

        // Example: a 300px layout holding three tabs, each 120px wide with 8px margins, totals
        // 408px, so the mode changes and the end margin drops to 0. The layout params must be
        // MarginLayoutParams or the cast throws.
        if (totalWidth > availableWidth) {
            fragment.tabLayout.setTabMode(0)
            val tabLayout = fragment.tabLayout
            val layoutParams = tabLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginEnd = 0
            AndroidApiProxy.applyLayoutParams(tabLayout, layoutParams)
        }
    }

    override fun run() {
        TraceSection.begin("SubscriptionPrivilegeDetailFragment@1752.adjustTabModeIfOverFlow\$1")
        try {
            adjustTabModeIfOverflow()
        } catch (throwable: Throwable) {
            // Throwables accepted by ExceptionInterceptor are swallowed and the trace section is
            // then closed; all others are rethrown.
            if (!ExceptionInterceptor.intercept(throwable)) {
                throw throwable
            }
        }
        TraceSection.end("SubscriptionPrivilegeDetailFragment@1752.adjustTabModeIfOverFlow\$1")
    }
}
