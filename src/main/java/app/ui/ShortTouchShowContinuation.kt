/*
 * Fetches the room's items with no item ids and no delay, then shows them through the manager with
 * source "refresh_api". Any failure other than cancellation is swallowed.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.EcMessageApi

import java.util.concurrent.CancellationException

internal suspend fun showRoomTouches(
    room: Room,
    manager: LiveShortTouchManager,
    isFingerGesturesTouch: Boolean
) {
    TraceLogger.begin("ShortTouchController@79c8.doShowShortTouchItem$1\$2")
    // If the fetch returns null, showTouches is not called and the current touches are left as
    // they are.
    try {
        EcMessageApi.fetchItems(
            roomId = room.id.toString(),
            ownerId = room.ownerUserId.toString(),
            itemIds = null,
            delayMs = 0L
        )?.let { items ->
            manager.showTouches(
                room = room,
                items = items,
                isFingerGesturesTouch = isFingerGesturesTouch,
                source = "refresh_api"
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine can stop. Every other Throwable is ignored,
        // and execution falls through to the trace end.
        throw e
    } catch (ignore: Throwable) {
    }
    TraceLogger.end("ShortTouchController@79c8.doShowShortTouchItem$1\$2")
}
