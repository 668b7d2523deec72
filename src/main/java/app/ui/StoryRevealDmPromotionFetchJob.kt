/*
 * Issues the request for /story_reveal/story_reveal_dm_promotion.png on the channel stored at
 * construction. The job is a two-argument suspend lambda. invoke clones it via create with the new
 * completion, then invokeSuspend sets the shared request flags and hands the RequestParams to
 * requestInvoker. Nothing in the body suspends, and it returns Unit.
 */
package app.ui

import X._07td
import X._0GeD
import com.bytedance.forest.model.RequestParams
import sio.a

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.resource.DMGeckoCommonChannelManager\$fetchStoryRevealDmPromotionImage\$2",
    f = "DMGeckoCommonChannelManager.kt",
    l = [],
    m = "invokeSuspend"
)
class StoryRevealDmPromotionFetchJob(
    val channel: String,
    completion: Continuation<Any?>?,
    val requestInvoker: ThreeArgCallback<String, RequestParams, Function1<ResourceResponse2, Unit>, SyncRequest>
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        TraceLogger.begin("DMGeckoCommonChannelManager@7bf7.fetchStoryRevealDmPromotionImage\$2")
        _07td.LJFF()
        _0GeD.LIZIZ(result)
        // A new RequestParams is built on every run, so no settings carry over between runs of
        // this job or its clones.
        val requestParams = RequestParams()
        requestParams.disableBuiltin = true
        requestParams.resourceScene = ResourceType5.OTHER
        requestParams.enableRequestReuse = true
        requestParams.enableMemoryCache = true
        requestParams.enableCDNCache = true
        requestParams.channel = this.channel
        requestParams.bundle = "/story_reveal/story_reveal_dm_promotion.png"
        this.requestInvoker.invoke("", requestParams) { it as ResourceResponse2 }
        val result2 = Unit
        TraceLogger.end("DMGeckoCommonChannelManager@7bf7.fetchStoryRevealDmPromotionImage\$2")
        return result2
    }

    override fun create(result: Any?, `$completion`: Continuation<*>): Continuation<Unit> {
        // Passes channel first, completion second and requestInvoker last to match this
        // constructor. result is ignored.
        return StoryRevealDmPromotionFetchJob(this.channel, `$completion` as Continuation<Any?>, this.requestInvoker)
    }

    override operator fun invoke(
        p1: Any?,
        completion: Any?
    ): Any? {
        return (create(p1, completion as Continuation<*>) as a).invokeSuspend(Unit)
    }
}
