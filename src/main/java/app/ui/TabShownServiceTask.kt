/*
 * Notifies the pluggable HomeTabNUJService, when one is available, that the home tab was shown for
 * the strip's activity, all inside a trace section. Ignorable throwables are swallowed; others are
 * rethrown.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.MainTabStrip
import com.ss.android.ugc.aweme.spi.HomeTabNUJService

class TabShownServiceTask(val tabStrip: MainTabStrip) : Runnable {
    override fun run() {
        TraceSection.begin("MainTabStrip@28b8.tabShownStatics\$reportRunnable\$1\$4")
        try {
            val service = pluggableSpi(HomeTabNUJService::class.java) as HomeTabNUJService?
            service?.onHomeTabShown(tabStrip.getActivity())
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceSection.end("MainTabStrip@28b8.tabShownStatics\$reportRunnable\$1\$4")
    }
}
