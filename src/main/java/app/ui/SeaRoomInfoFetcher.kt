/*
 * Fetches a live room's common info by room and owner id through a Retrofit-created service,
 * returning the response data, or null when the call is unsuccessful or throws.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.audience.sea.api.SeaRoomApi

object SeaRoomInfoFetcher {
    suspend fun fetchRoomCommonInfo(roomId: String, ownerUid: String): SeaRoomApi.GetLiveRoomCommonInfoResponse? {
        return try {
            val request = SeaRoomApi.GetLiveRoomCommonInfoRequest(roomId, ownerUid)
            val response = RetrofitFactory.getService().create(SeaRoomApi::class.java).getLiveRoomCommonInfo(request)
            if (!response.isSuccess) return null
            response.data
        } catch (e: Exception) {
            null
        }
    }
}
