/*
 * Reports a show event for a profile tab, wrapped in trace begin and end calls. The event params
 * come from the boxed tab components as they are at call time.
 */
package app.ui

import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.business.tabs.container.AwemePagerAssem
import kotlin.jvm.internal.AwS467S0200000_12

class TabInfoTrackTask(
    private val tabComponents: ValueBox<ProfileComponents>,
    private val pagerAssem: AwemePagerAssem,
    private val tabNameRef: ValueBox<String?>,
) {
    fun trackTabInfo() {
        TraceLogger.begin("AwemePagerAssem@c9ce.tabInfoCollect${'$'}2")
        // An empty components box passes null event params.
        ProfileEventReporter.report(EventType11.TYPE_SHOW.type, tabComponents.element?.eventParams, AwS467S0200000_12(pagerAssem, tabNameRef, 3))
        TraceLogger.end("AwemePagerAssem@c9ce.tabInfoCollect${'$'}2")
    }
}
