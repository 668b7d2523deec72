/*
 * Scrolls the video feed to the item with the given id, or only relayouts it when the item is
 * already in place near the top.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard

class ScrollToItemTask(val card: VideoFeedCard, val videoId: String) : Runnable {
    override fun run() {
        val traceName = "VideoFeedCard@7810.setupVideoFeedConfig\$scrollCallback\$1\$1"
        TraceSection.begin(traceName)
        try {
            // Released cards and unknown ids do nothing.
            if (!card.released) {
                val index = card.videoItems.indexOfFirst { itemDataWrapper ->
                    itemDataWrapper.itemInfo.id == videoId
                }
                if (index >= 0) {
                    // With integers this holds only when index equals layoutType and is 0 or 1:
                    // for layoutType 1 and index 1 the card only relayouts, while index 5 scrolls
                    // without a relayout.
                    if (Math.abs(index - card.layoutType) < 1 && index < 2) {
                        card.relayoutContainer()
                    } else {
                        card.sendEvent(null, "try_expand_page")
                        Logger.info("VideoFeedCard", "smoothScrollToPosition =${index} ")
                        // Errors from the scroll are swallowed here; other errors pass through
                        // ExceptionFilter.
                        runCatching {
                            card.recyclerView?.smoothScrollToPosition(index)
                        }
                        if (index < 2) {
                            card.relayoutContainer()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            val t = e
            if (!ExceptionFilter.shouldSwallow(t)) {
                throw t
            }
        }
        TraceSection.end(traceName)
    }
}
