/*
 * Waits one second, then builds a banner item for the room and records its effect id under the
 * room's hash code. If the banner has a widget, the item is registered with it as a rule.
 */
package app.ui

import com.bytedance.android.livesdk.model.BannerInRoom
import kotlinx.coroutines.delay

internal class StartMarqueeTask(
    private val banner: NativeBannerViewImpl,
    private val room: BannerInRoom,
) {

    internal suspend fun run() {
        TraceLogger.beginSection("NativeBannerViewImpl@d53e.startMarqueeJob\$1")
        delay(1000L)
        val selectedPosition = banner.buildItem(room, null)
        // Rooms with equal hash codes share one entry, so the later effect id replaces the earlier
        // one.
        banner.logKeyMap.put(room.hashCode(), selectedPosition.effectId)
        val newTopRightBannerWidget = banner.widget
        if (newTopRightBannerWidget != null) {
            newTopRightBannerWidget.registerBannerRule(selectedPosition)
        }
        TraceLogger.endSection("NativeBannerViewImpl@d53e.startMarqueeJob\$1")
    }

}
