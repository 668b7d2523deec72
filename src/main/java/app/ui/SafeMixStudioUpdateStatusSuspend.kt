/*
 * Posts a task status update, which may be null, through api, runs checkValid on the response and
 * returns it between matching trace begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioStatusUpdateRequest

internal suspend fun SafeMixStudioNetworkAPIImpl.updateStatusSuspend(
    taskStatus: Int?
): MixStudioResponse {
    MethodTracer.begin("SafeMixStudioNetworkAPIImpl@daff.updateStatus\$2")
    val response = api.updateTaskStatus(MixStudioStatusUpdateRequest(taskStatus))
    response.checkValid()
    MethodTracer.end("SafeMixStudioNetworkAPIImpl@daff.updateStatus\$2")
    return response
}
