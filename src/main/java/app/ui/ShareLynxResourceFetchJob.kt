/*
 * Requests /html/index.html from a fixed channel literal, with requestInvoker as the only captured
 * state. invoke rebuilds the job through create with the given completion and runs invokeSuspend.
 * The steps there are: begin the trace, make two calls using the incoming result, build the
 * RequestParams, fire the request, and end the trace.
 */
package app.ui

import X._07td
import X._0GeD
import com.bytedance.forest.model.RequestParams
import sio.a

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.resource.DMGeckoCommonChannelManager\$fetchShareLynxResource\$2",
    f = "DMGeckoCommonChannelManager.kt",
    l = [],
    m = "invokeSuspend"
)
class ShareLynxResourceFetchJob(
    val requestInvoker: ThreeArgCallback<String, RequestParams, Function1<ResourceResponse2, Unit>, SyncRequest>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        TraceLogger.begin("DMGeckoCommonChannelManager@7bf7.fetchShareLynxResource\$2")
        _07td.LJFF()
        // When the job is started via invoke, result is Unit here, because invoke passes Unit
        // straight into invokeSuspend.
        _0GeD.LIZIZ(result)
        val requestParams = RequestParams()
        requestParams.disableBuiltin = true
        requestParams.resourceScene = ResourceType5.OTHER
        requestParams.enableRequestReuse = true
        requestParams.enableMemoryCache = true
        requestParams.enableCDNCache = true
        requestParams.channel = "tiktok_tiktok_im_easter_egg_for_share"
        requestParams.bundle = "/html/index.html"
        // requestInvoker is a three-argument callback whose third argument is the trailing lambda.
        // Its SyncRequest return value is not kept.
        this.requestInvoker.invoke("", requestParams) { it as ResourceResponse2 }
        val result2 = Unit
        TraceLogger.end("DMGeckoCommonChannelManager@7bf7.fetchShareLynxResource\$2")
        return result2
    }

    override fun create(result: Any?, `$completion`: Continuation<*>): Continuation<Unit> {
        return ShareLynxResourceFetchJob(this.requestInvoker, `$completion` as Continuation<Any?>)
    }

    override operator fun invoke(
        p1: Any?,
        completion: Any?
    ): Any? {
        return (create(p1, completion as Continuation<*>) as a).invokeSuspend(Unit)
    }
}
