/*
 * Starts the enter motion, waits 100 ms, then starts the exit motion, all in one traced section; a
 * null motion is skipped.
 */
package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.label.ui.SearchTop1OnlineCardLabelOptAssem

suspend fun searchTop1TitleChangeAnimation(assem: SearchTop1OnlineCardLabelOptAssem) {
  return TraceLogger.section("SearchTop1OnlineCardLabelOptAssem@39ef.initializeTitleChangeAnimation\$1") {
    assem.enterMotion?.startMotion(true)
    DelayHelper2.delay(100L)
    assem.exitMotion?.startMotion(true)
  }
}
