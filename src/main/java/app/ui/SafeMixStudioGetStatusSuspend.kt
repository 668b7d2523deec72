/*
 * Fetches progress from api, runs checkValid on the response and returns it, inside trace markers.
 */
package app.ui

internal suspend fun SafeMixStudioNetworkAPIImpl.getStatusSuspend(): MixStudioResponse {
    MethodTracer.begin("SafeMixStudioNetworkAPIImpl@daff.getStatus\$2")
    val response = api.getProgress()
    response.checkValid()
    MethodTracer.end("SafeMixStudioNetworkAPIImpl@daff.getStatus\$2")
    return response
}
