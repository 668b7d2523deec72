/*
 * Fetches detail for the sticker action's aweme by its id. It then runs the second execute step on
 * the main dispatcher with the result, the time reference and the caller's inputs.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.ss.android.ugc.aweme.im.common.model.AwemeDetailList
import kotlinx.coroutines.withContext

internal suspend fun stickerActionExecuteCoroutine(
    stickerActionState: StickerActionState,
    activity: Activity,
    startTime: Long,
    dialog: LoadingDialog3,
    context: Context,
) {
    val timeRef = ElapsedTime()
    timeRef.element = SystemClock.elapsedRealtime()
    // begin origin StickerAction.execute
    val detailList = try {
        // The aid is bracketed into a one-element list string, so 7 becomes "[7]".
        AwemeDetailRepository.queryDetail(buildString {
            append('[')
            append(stickerActionState.aweme.aid)
            append(']')
        }, "") as AwemeDetailList?
    } catch (e: Exception) {
        // A failed query passes null on instead of ending the call.
        null
    }
    withContext(CoroutineDispatchers.mainDispatcher) {
        StickerActionExecuteCoroutine2(
            detailList,
            timeRef,
            stickerActionState,
            activity,
            startTime,
            dialog,
            context,
        )
    }
    // end origin StickerAction.execute
}
