/*
 * Wraps the short-touch message API in two entry points: a fire-and-forget task registration that
 * reports through a callback, and a suspending refresh that returns refreshed items to its caller.
 * Both wait the given delay before sending.
 */
package app.ui

import X.DispatcherHolder
import X.EcApiProvider
import X.EcRetrofit
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.EcMessageApi
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.RefreshShortTouchRequestBody
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.RegisterTaskRequestBody
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.SlimShortTouch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ShortTouchRepository {

    fun registerTask(
        scope: String?,
        targetId: String,
        sender: String,
        delay: Long = 0,
        callback: ((BaseResponse<Any>?) -> Unit)? = null
    ) {
        // Launches its own coroutine on mainPool, so registerTask returns at once and the callback
        // runs later.
        CoroutineScope(DispatcherHolder.mainPool).launch {
            delay(delay)
            try {
                val response = EcApiProvider.create(EcMessageApi::class.java).registerTask(
                    RegisterTaskRequestBody(scope, targetId, sender)
                )
                callback?.invoke(response)
            } catch (e: Exception) {
                // Any Exception from the request reaches the callback as a null response.
                callback?.invoke(null)
            }
        }
    }

    suspend fun refreshShortTouches(
        roomId: String,
        anchorNickname: String,
        refreshItems: List<String>?,
        delay: Long
    ): List<SlimShortTouch>? {
        if (delay > 0) delay(delay)
        // Request errors are not caught here and reach the caller; a null data field makes the
        // result null.
        val response = EcRetrofit.get().create(EcMessageApi::class.java).refreshShortTouch(
            RefreshShortTouchRequestBody(roomId, anchorNickname, refreshItems)
        )
        return response.data?.shortTouchItems
    }
}
