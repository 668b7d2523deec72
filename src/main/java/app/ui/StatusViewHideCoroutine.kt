/*
 * Clears the empty state, waits 2000 ms, then calls onLoadFailed with null, inside one trace
 * section.
 */
package app.ui

import com.ss.android.ugc.feed.platform.panel.pagestate.PageStateCommonComponent

suspend fun PageStateCommonComponent.statusViewHideCoroutine() {
    TraceSection.begin("PageStateCommonComponent@ebfe.setStatusView$1$1$1")
    setEmptyState(false)
    DelayHelper2.delay(2000L)
    onLoadFailed(null)
    TraceSection.end("PageStateCommonComponent@ebfe.setStatusView\$1\$1\$1")
}
