/*
 * Sends a cancel request carrying the given task status, runs checkValid on the response and
 * returns it, between begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioCancelRequest

internal suspend fun SafeMixStudioNetworkAPIImpl.cancelSuspend(
    taskStatus: String
): MixStudioResponse {
    MethodTracer.begin("SafeMixStudioNetworkAPIImpl@daff.cancel\$2")
    SafeMixStudioNetworkAPIImpl.logger.d("MixStudioNetworkApi", "cancel latest generation task")
    val response = api.cancel(MixStudioCancelRequest(taskStatus))
    response.checkValid()
    MethodTracer.end("SafeMixStudioNetworkAPIImpl@daff.cancel\$2")
    return response
}
