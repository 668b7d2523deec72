/*
 * Turns a callback-driven task-info request into a suspending call. The request callback and the
 * session handle both get the same deferred, plus the pull type, start time, request time and web
 * id. The caller then suspends until the deferred is completed. A null response becomes a failure
 * and any other value becomes a success.
 */
package app.ui

import android.os.SystemClock
import java.util.HashMap
import kotlinx.coroutines.CompletableDeferred

/**
 * Suspending wrapper: starts the task-info request and surfaces the awaited response
 * as a [Result]; an empty response becomes a failure.
 */
internal suspend fun fetchTaskInfosAwaitable(
    dataStartTime: Long,
    pullType: Int,
    taskId: Int,
    taintedAccess: Int,
    requestTime: Long,
    requestScene: Int,
    pathLinks: String,
    extraInfo: String,
    forceRefresh: Boolean,
    extraParams: HashMap<String, Any?>,
    webId: String,
    reportEnabled: Boolean,
): Result<Any> {
    // The time since boot is monotonic, so wall-clock changes do not skew the start time passed to
    // both handlers.
    val startTime = SystemClock.elapsedRealtime()
    val deferred = CompletableDeferred<Any?>()
    fetchTaskInfos(
        dataStartTime,
        pullType,
        taskId,
        taintedAccess,
        requestTime,
        requestScene,
        pathLinks,
        extraInfo,
        forceRefresh,
        extraParams,
        TaskInfoRequestCallback(pullType, startTime, requestTime, webId, deferred, reportEnabled),
        TaskInfoSessionHandle(pullType, startTime, requestTime, webId, deferred, reportEnabled),
    )
    val response = deferred.await()
        ?: return Result.failure(
            IllegalStateException("The response of task info request is empty"),
        )
    return Result.success(response)
}
