/*
 * Starts a random match with a single request and maps the result onto model.lazyScope: loading
 * before the request, then either success with the recommended rooms and the response extra, or
 * failure. The request is built from the host app context's app and live ids, the room's match key
 * and the aggregation id.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.RandomMatchStartReq
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLiveRandomMatchViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CancellationException

internal suspend fun startRandomMatchCoroutine(model: MultiTopLiveRandomMatchViewModel, roomId: String, matchAggId: Long) {
    TraceLogger.begin("MultiTopLiveRandomMatchViewModel@9357.startRandomMatch\$1")

    val result = runCatching {
        model.lazyScope.value = StartRandomMatchLoading
        val req = RandomMatchStartReq()
        req.appId = (ServiceLocator26.get(IHostAppContext::class.java) as IHostAppContext).appId()
        req.liveId = (ServiceLocator26.get(IHostAppContext::class.java) as IHostAppContext).liveId()
        req.reqFrom = MultiLiveEnterHelper.buildMatchKey(roomId)
        req.aggId = matchAggId
        model.operatorHolder.value.operator.startRandomMatch(req)
    }

    if (result.isSuccess) {
        val response = result.getOrThrow()
        // Rooms are logged as roomId|ownerUserId pairs joined by commas, such as 1|2,3|4.
        Logger26.info("MultiTopLiveRandomMatchVM", "startRandomMatch success, recommendedRooms= ${(response.data)?.recommendedRooms?.let { ListUtils17.join(it, ",") { recommendedRoom -> "${recommendedRoom.roomId}|${recommendedRoom.ownerUserId}" } ?: "" }}")
        // The room list is also posted to the LiveData, so its observers receive it even when it
        // is null.
        model.recommendedRoomsLiveData.postValue(response.data?.recommendedRooms)
        model.lazyScope.value = StartRandomMatchSucceed(response.data?.recommendedRooms, response.extra)
    }

    result.exceptionOrNull()?.let { throwable ->
        Logger26.error("MultiTopLiveRandomMatchVM", "startRandomMatch failed, throwable=", throwable)
        // A cancellation is only logged: no error is shown and lazyScope is not updated here.
        if (throwable !is CancellationException) {
            throwable.let { FollowErrorDisplayer.showFollowError(AppThreadUtils.getAppContext(), it, DisplayUtils3.getStringResource(R.string.omh)) }
            model.lazyScope.value = StartRandomMatchFailed(throwable)
        }
    }

    TraceLogger.end("MultiTopLiveRandomMatchViewModel@9357.startRandomMatch\$1")
}
