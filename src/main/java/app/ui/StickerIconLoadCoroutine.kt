/*
 * Suspend lambda that loads a sticker's icon bitmap and hands it to a listener. create builds a
 * fresh instance for each run and invoke starts it at once. invokeSuspend does all the work in one
 * step without suspending and returns Unit.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class StickerIconLoadCoroutine(
    val effect: LiveEffect,
    val listener: EffectDownloadListener2,
    completion: Continuation<StickerIconLoadCoroutine>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StickerIconLoadCoroutine(effect, listener, completion as Continuation<StickerIconLoadCoroutine>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as StickerIconLoadCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceSection.begin("LiveStickerListAdapter@834d.createImageLoadListener\$1\$1")
        // Rethrows if the coroutine was resumed with a failure, before any loading starts.
        result.getOrThrow()
        // Null when the effect has no icon or no URL list.
        val url = effect.icon?.urlList?.let { ListUtils17.firstOrNull(it) }
        ImageLoader2.loadBitmap(url, listener::onImageLoaded)
        TraceSection.end("LiveStickerListAdapter@834d.createImageLoadListener\$1\$1")
        return Unit
    }
}
