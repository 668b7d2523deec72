/*
 * Awaits a shared room profile card response and lets one profile card section parse its data. The
 * await and the parse are wrapped in trace begin and end markers.
 */
package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.model.Extra

import kotlinx.coroutines.Deferred

import webcast.api.room.GetRoomProfileCardResponse

suspend fun roomProfileCellsCoroutine(
    roomProfileCardResponseDeferred: Deferred<BaseResponse<GetRoomProfileCardResponse.ResponseData, Extra>>,
    profileCardCell: ProfileCardSection<*>
): Any? {
    val asyncBlock = roomProfileCardResponseDeferred.asyncRequest(profileCardCell)
    return asyncBlock
}

private suspend fun Deferred<BaseResponse<GetRoomProfileCardResponse.ResponseData, Extra>>.asyncRequest(
    cell: ProfileCardSection<*>
): Any? {
    TraceLogger.begin("LiveProfileRepositoryForAudience@66ce.asyncRequest\$cellsDeferredMap\$1\$1")
    val value = this
    // If the response has no data, the section's parser is skipped and null is returned. If await
    // or the parse throws, the end marker is never written.
    return value.await().data?.let {
        val value1 = cell.parseDataSuspend(it)
        value1
    }.also {
        TraceLogger.end("LiveProfileRepositoryForAudience@66ce.asyncRequest\$cellsDeferredMap\$1\$1")
    }
}
