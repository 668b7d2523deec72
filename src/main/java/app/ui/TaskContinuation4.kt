/*
 * Runs one task continuation whose branch is picked by mTriggerId, with mTarget holding the
 * context, view cell or callback that branch reports to. Each branch reads the finished task or
 * app state, calls its target, and is wrapped in TraceLogger begin and end calls with the same
 * label, which must stay paired on every exit. Every branch returns null except the two prefetch
 * branches, which return Unit. An unknown id returns null without tracing.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import com.ss.android.ugc.aweme.setting.page.security.SecurityVerificationCell
import com.ss.android.ugc.tiktok.lite.R

open class TaskContinuation4(@JvmField var mTarget: Any?, @JvmField val mTriggerId: Int) : TaskContinuation {
    final override fun then(task: TaskExecutor9): Any? {
        return if (mTriggerId == 0) {
            val activity = mTarget as Context
            TraceLogger.begin("SSWebSettings@8c2a.processSaveImage$1\$saveImage$2L")
            // The result is cast straight to Boolean, so the task must finish with a non-null
            // Boolean, and the toast shows only for true.
            if (task.result as Boolean) {
                ViewUtils5.showToast(
                    Toast.makeText(
                        activity,
                        R.string.u10,
                        Toast.LENGTH_LONG
                    )
                )
            }
            TraceLogger.end("SSWebSettings@8c2a.processSaveImage$1\$saveImage$2L")
            null
        } else if (mTriggerId == 1) {
            TraceLogger.begin("SecurityVerificationCell@7ed3.initTwoStep$1")
            // A failed task closes the trace and leaves the cell untouched.
            if (MainThreadExecutor3.hasError(task)) {
                TraceLogger.end("SecurityVerificationCell@7ed3.initTwoStep$1")
                null
            } else {
                val result = task.result
                // A null result changes nothing. True picks sww as the title and any other value
                // picks swv, and the view is refreshed even when no item is found.
                if (result != null) {
                    val item = (mTarget as SecurityVerificationCell).getItem() as VerificationItem?
                    if (item != null) {
                        item.titleRes = if (result == true) R.string.sww else R.string.swv
                    }
                    (mTarget as SecurityVerificationCell).refreshView()
                }
                TraceLogger.end("SecurityVerificationCell@7ed3.initTwoStep$1")
                null
            }
        } else if (mTriggerId == 2) {
            val callback = mTarget as BoolCallback2?
            TraceLogger.begin("AdOpenBaseUtils@abbc.pendingDeepLinkLog$1L")
            // Counts as opened when the flag is set or the open time is less than 5000 ms old:
            // opened 3 seconds ago gives true, 6 seconds ago gives false.
            callback!!.onResult(AdDeepLinkState.getState().info
                .isOpened || System.currentTimeMillis() - AdDeepLinkState.getState().info
                .openTime < 5000L)
            TraceLogger.end("AdOpenBaseUtils@abbc.pendingDeepLinkLog$1L")
            null
        } else if (mTriggerId == 3) {
            val callback = mTarget as BoolCallback2?
            TraceLogger.begin("AdOpenBaseUtils@abbc.pendingDeepLinkOpened$1L")
            // Unlike id 2, this has no grace period: only the opened flag counts.
            callback!!.onResult(AdDeepLinkState.getState().info
                .isOpened)
            TraceLogger.end("AdOpenBaseUtils@abbc.pendingDeepLinkOpened$1L")
            null
        } else if (mTriggerId == 4) {
            TraceLogger.begin("H5DeepLinkLog@f21e.pendingDeepLinkLog$1")
            // The answer is true while the app is in the background or if it went there less than
            // 5000 ms ago; id 5 below checks only the background flag.
            val callback = mTarget as AdResultCallback?
            callback!!.onResult(
                ActivityTracker.isBackground ||
                        System.currentTimeMillis() - ActivityTracker.lastBackgroundTime < 5000L
            )
            TraceLogger.end("H5DeepLinkLog@f21e.pendingDeepLinkLog$1")
            null
        } else if (mTriggerId == 5) {
            TraceLogger.begin("H5DeepLinkLog@f21e.pendingDeepLinkOpened$1")
            val callback = mTarget as AdResultCallback?
            callback!!.onResult(ActivityTracker.isBackground)
            TraceLogger.end("H5DeepLinkLog@f21e.pendingDeepLinkOpened$1")
            null
        } else if (mTriggerId == 6) {
            TraceLogger.begin("PrefetchNetworkExecutor@3761.get$2")
            // Ids 6 and 7 differ only in their trace label. A success wraps the data in a
            // PrefetchData2 with an empty extras map, and a failure passes the result's error on.
            val result = task.result as NetworkResult2
            if (result.isSuccess) {
                val callback = mTarget as PrefetchCallback3?
                val prefetchResult = PrefetchData2()
                prefetchResult.data = result.data
                prefetchResult.extras = HashMap()
                callback!!.onSuccess(prefetchResult)
            } else {
                val callback = mTarget as PrefetchCallback3?
                callback!!.onFailure(result.error)
            }
            val unit = Unit
            TraceLogger.end("PrefetchNetworkExecutor@3761.get$2")
            unit
        } else if (mTriggerId == 7) {
            TraceLogger.begin("PrefetchNetworkExecutor@3761.post$2")
            val result = task.result as NetworkResult2
            if (result.isSuccess) {
                val callback = mTarget as PrefetchCallback3?
                val prefetchResult = PrefetchData2()
                prefetchResult.data = result.data
                prefetchResult.extras = HashMap()
                callback!!.onSuccess(prefetchResult)
            } else {
                val callback = mTarget as PrefetchCallback3?
                callback!!.onFailure(result.error)
            }
            val unit = Unit
            TraceLogger.end("PrefetchNetworkExecutor@3761.post$2")
            unit
        } else if (mTriggerId == 8) {
            val callback = mTarget as SplashDeepLinkHolder?
            TraceLogger.begin("NormalSplashAdSchemeHelper@1482.pendingDeepLinkLog$1L")
            // The deep link counts as successful when the app is in the background or left the
            // foreground less than 5000 ms ago. Exactly one "splash_ad" event, success or failure,
            // is sent with the ad id as a string and the cid.
            val jumped = (AppStateMonitor.get().isAppBackground()
                    || System.currentTimeMillis() - AppStateMonitor.get()
                .getLastBackgroundTime() < 5000L)
            // The same target is also used as SplashDeepLinkParams, so it must be of that type as
            // well.
            val params = callback as SplashDeepLinkParams
            val id = params.id
            val cid = params.cid
            if (jumped) {
                AdEventFactory2.createEvent(
                    "splash_ad",
                    "deeplink_success",
                    id.toString(),
                    cid,
                    null
                )
                    .send()
            } else {
                AdEventFactory2.createEvent(
                    "splash_ad",
                    "deeplink_failed",
                    id.toString(),
                    cid,
                    null
                )
                    .send()
            }
            TraceLogger.end("NormalSplashAdSchemeHelper@1482.pendingDeepLinkLog$1L")
            null
        } else {
            null
        }
    }
}
