/*
 * Checks the room status every five seconds while the given scope stays active. Each result goes
 * to FetchUserCallback and each error to ActionConsumer, both on the main scheduler.
 */
package app.ui

import Y.ActionConsumer
import Y.FetchUserCallback
import com.bytedance.android.livesdk.live.api.RoomStatApi
import com.ss.android.ugc.aweme.live.liveshare.LiveShareStickerViewModel
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

internal class ShareStickerPollingCoroutine(
    private val model: LiveShareStickerViewModel,
    private val roomId: Long,
    private val source: String,
) {
    suspend fun startPolling(scope: CoroutineScopeHolder) {
        while (scope.isActive()) {
            val request = ServiceProvider.get().getService(RoomStatApi::class.java)
                .checkRoom(roomId.toString(), "live_share_story")
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.main())
                .subscribe(
                    FetchUserCallback(roomId, source, model, 1), ActionConsumer(model, 201),
                )
            // Keeping each subscription in the view model's composite disposable lets the model
            // dispose outstanding checks.
            model.compositeDisposable.add(request)
            // The next check does not wait for the previous response, so slow responses can
            // overlap.
            delay(TimeUnit.SECONDS.toMillis(5))
        }
    }
}
