/*
 * Fetches a broadcaster's A/B test result by id, giving the data on success and null otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ServerABSettingsApi

object ServerAbTestFetcher {
    suspend fun fetchAbTestResult(id: String): ServerABSettingsApi.AnchorABTestResult? {
        // Builds the API on every call, and exceptions from the request reach the caller.
        val result: BaseResponse<ServerABSettingsApi.AnchorABTestResult> = LazyServiceHolder.getService().create(
            ServerABSettingsApi::class.java
        ).getABTestResultForBroadcaster(id)
        return if (result.isSuccess) {
            result.getData()
        } else {
            null
        }
    }
}
