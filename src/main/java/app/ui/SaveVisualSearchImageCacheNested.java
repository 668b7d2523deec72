/*
 * Suspend block launched by BitmapSaveCallback2 that hands its bitmap to the search service's
 * image cache, keyed by the holder's request id and the Aweme's aid. A null Aweme or null aid is
 * replaced with an empty string, and the call is wrapped in trace begin and end markers.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * VisualSearchStrategyAction$saveVisualSearchImageCache$2$1
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.share.improve.adapter.strategy.VisualSearchStrategyAction$saveVisualSearchImageCache$2$1", f = "VisualSearchStrategyAction.kt", l = {}, m = "invokeSuspend")
public final class SaveVisualSearchImageCacheNested extends SuspendLambda implements Function2 {
    public final Aweme aweme;
    public final AvatarHolder3 avatarHolder;
    public final Bitmap bitmap;

    public SaveVisualSearchImageCacheNested(Aweme aweme, AvatarHolder3 avatarHolder, Bitmap bitmap, Continuation<? super SaveVisualSearchImageCacheNested> ks) {
        super(2, (Continuation) ks);
        this.aweme = aweme;
        this.avatarHolder = avatarHolder;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        // create ignores the scope and copies the three captured values into a new instance.
        return (Continuation<Unit>) (Continuation) new SaveVisualSearchImageCacheNested(aweme, avatarHolder, bitmap, (Continuation) ks);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates and immediately runs a new instance, passing Unit as the value to resume
        // with.
        return ((CoroutineScope) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VisualSearchStrategyAction@c7de.saveVisualSearchImageCache$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown here, so the cache is not written in that case.
        ResultUtils.throwOnFailure(obj);
        Aweme aweme = this.aweme;
        String aid;
        if (aweme == null || (aid = aweme.getAid()) == null) {
            aid = "";
        }
        SearchServiceDelegate.INSTANCE.saveImageCache(avatarHolder.requestId, bitmap, aid);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VisualSearchStrategyAction@c7de.saveVisualSearchImageCache$2$1");
        return unit;
    }
}
