/*
 * Waits one second, then refreshes the adapter's header with 0, its current headerType, true and
 * its current headerData.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun SeaHeaderImageCompleteCoroutine(
  SeaHeaderPagerAdapterV2: HeaderPagerAdapter2,
) {
  TraceLogger.begin("SeaHeaderPagerAdapterV2@e973.displayImage$2$1\$onComplete$1")
  delay(1000L)
  SeaHeaderPagerAdapterV2.refreshHeader(
    0, SeaHeaderPagerAdapterV2.headerType, true,
    SeaHeaderPagerAdapterV2.headerData
  )
  TraceLogger.end("SeaHeaderPagerAdapterV2@e973.displayImage$2$1\$onComplete$1")
}
