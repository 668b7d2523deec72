/*
 * Waits for a fixed delay, then asks the short-touch manager to refresh the item from the given
 * message, passing the needRefresh flag through.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.model.message.ext.ECShortItemRefreshMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShortTouchRefreshCoroutine(val delayTime: Long,    val controller: LiveShortTouchManager,    val message: ECShortItemRefreshMessage,    val needRefresh: Boolean) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      TraceLogger.begin("ShortTouchController@79c8.refreshShortTouchItems\$1\$1");
      // The timestamp is taken but not used.
      SystemClock.elapsedRealtime();
      // This suspends without blocking a thread. If the coroutine is cancelled during the delay,
      // refreshItem is never called.
      delay(delayTime);
      controller.refreshItem(message, needRefresh);
      TraceLogger.end("ShortTouchController@79c8.refreshShortTouchItems\$1\$1");
   }
}
