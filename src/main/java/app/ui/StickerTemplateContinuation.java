/*
 * Coroutine body that records a sticker sent from a template as recently used. It captures the
 * cache, the item and a template id. invoke builds a fresh copy for the given continuation through
 * create and runs invokeSuspend at once. invokeSuspend pairs the item with the boxed id in a
 * StickerV2, adds it to the cache, and returns Unit without suspending, with trace markers around
 * the work.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.favsticker.RecentStickersCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.favsticker.RecentStickersCache$processStickerTemplate$2", f = "RecentStickersCache.kt", l = {}, m = "invokeSuspend")
public final class StickerTemplateContinuation extends SuspendLambda implements Function2 {
    public final RecentStickersCache cache;
    public final StickerItem item;
    public final long templateId;

    public StickerTemplateContinuation(RecentStickersCache cache, StickerItem item, long templateId, Continuation<? super StickerTemplateContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.cache = cache;
        this.item = item;
        this.templateId = templateId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is unused, so copies differ only in their continuation.
        return (Continuation<Unit>) (Continuation) new StickerTemplateContinuation(this.cache, this.item, this.templateId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StickerTemplateContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecentStickersCache@2d0b.processStickerTemplate$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failure passed in as the resume value is thrown before the cache changes.
        ResultUtils.throwOnFailure(obj);
        RecentStickersCache cache = this.cache;
        StickerItem item = this.item;
        long templateId = this.templateId;
        // The id is boxed because StickerV2 takes a nullable id; the GIF path passes null here
        // instead.
        cache.addRecentSticker(new RecentStickersCache.StickerV2(item, BoxingUtils.boxLong(templateId)));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RecentStickersCache@2d0b.processStickerTemplate$2");
        return unit;
    }
}
