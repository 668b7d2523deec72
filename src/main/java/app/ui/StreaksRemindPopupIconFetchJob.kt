/*
 * Fetches the streak reminder icon /streaks_push_reminder/Streak_Grey_Dark.png on a configurable
 * channel. invoke produces a fresh instance through create and runs invokeSuspend right away. That
 * body wraps one requestInvoker call in TraceLogger begin and end calls and returns Unit with no
 * suspension point.
 */
package app.ui

import X._07td
import X._0GeD
import com.bytedance.forest.model.RequestParams
import sio.a

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.resource.DMGeckoCommonChannelManager\$fetchStreaksRemindPopupIcon\$2",
    f = "DMGeckoCommonChannelManager.kt",
    l = [],
    m = "invokeSuspend"
)
class StreaksRemindPopupIconFetchJob(
    val channel: String,
    completion: Continuation<Any?>?,
    val requestInvoker: ThreeArgCallback<String, RequestParams, Function1<ResourceResponse2, Unit>, SyncRequest>
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        TraceLogger.begin("DMGeckoCommonChannelManager@7bf7.fetchStreaksRemindPopupIcon\$2")
        _07td.LJFF()
        _0GeD.LIZIZ(result)
        val requestParams = RequestParams()
        requestParams.disableBuiltin = true
        requestParams.resourceScene = ResourceType5.OTHER
        requestParams.enableRequestReuse = true
        requestParams.enableMemoryCache = true
        requestParams.enableCDNCache = true
        // Only the channel comes from the instance; the bundle path is fixed, so fetching another
        // icon needs a different job or a different bundle string.
        requestParams.channel = this.channel
        requestParams.bundle = "/streaks_push_reminder/Streak_Grey_Dark.png"
        this.requestInvoker.invoke("", requestParams) { it as ResourceResponse2 }
        val result2 = Unit
        TraceLogger.end("DMGeckoCommonChannelManager@7bf7.fetchStreaksRemindPopupIcon\$2")
        return result2
    }

    override fun create(result: Any?, `$completion`: Continuation<*>): Continuation<Unit> {
        return StreaksRemindPopupIconFetchJob(this.channel, `$completion` as Continuation<Any?>, this.requestInvoker)
    }

    override operator fun invoke(
        p1: Any?,
        completion: Any?
    ): Any? {
        // Returns whatever invokeSuspend of the new instance returns, which in this class is Unit.
        return (create(p1, completion as Continuation<*>) as a).invokeSuspend(Unit)
    }
}
