/*
 * Loads /key_config.json from a fixed channel literal, so unlike the jobs that take a channel, it
 * captures only requestInvoker. invoke creates a fresh job tied to the new completion and runs
 * invokeSuspend. invokeSuspend configures a RequestParams, calls requestInvoker once and returns
 * Unit.
 */
package app.ui

import X._07td
import X._0GeD
import com.bytedance.forest.model.RequestParams
import sio.a

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.resource.DMGeckoCommonChannelManager\$fetchShareEasterEggResource\$2",
    f = "DMGeckoCommonChannelManager.kt",
    l = [],
    m = "invokeSuspend"
)
class ShareEasterEggResourceFetchJob(
    val requestInvoker: ThreeArgCallback<String, RequestParams, Function1<ResourceResponse2, Unit>, SyncRequest>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        TraceLogger.begin("DMGeckoCommonChannelManager@7bf7.fetchShareEasterEggResource\$2")
        _07td.LJFF()
        _0GeD.LIZIZ(result)
        val requestParams = RequestParams()
        requestParams.disableBuiltin = true
        requestParams.resourceScene = ResourceType5.OTHER
        requestParams.enableRequestReuse = true
        requestParams.enableMemoryCache = true
        requestParams.enableCDNCache = true
        // Channel and bundle are both literals, so this job always requests the same resource
        // however it is created.
        requestParams.channel = "im_easter_egg_for_share_text_image"
        requestParams.bundle = "/key_config.json"
        this.requestInvoker.invoke("", requestParams) { it as ResourceResponse2 }
        val result2 = Unit
        TraceLogger.end("DMGeckoCommonChannelManager@7bf7.fetchShareEasterEggResource\$2")
        return result2
    }

    override fun create(result: Any?, `$completion`: Continuation<*>): Continuation<Unit> {
        // The constructor order here is requestInvoker then completion, whereas the jobs that take
        // a channel place the invoker last.
        return ShareEasterEggResourceFetchJob(this.requestInvoker, `$completion` as Continuation<Any?>)
    }

    override operator fun invoke(
        p1: Any?,
        completion: Any?
    ): Any? {
        return (create(p1, completion as Continuation<*>) as a).invokeSuspend(Unit)
    }
}
