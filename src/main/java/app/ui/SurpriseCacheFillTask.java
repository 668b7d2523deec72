/*
 * Coroutine body that fills the shared surprise LruCache from a fetched response. For each
 * CommentSurprise it reads the activity id and the effect id from its SurpriseResource, builds a
 * key from them together with the surprise type, and stores the surprise under that key. invoke
 * creates a fresh copy bound to the given continuation and runs it once; create copies only the
 * response.
 */
package app.ui;

import android.util.LruCache;

import com.ss.android.ugc.aweme.comment.easteregg.model.SurpriseResourceResponse;
import com.ss.android.ugc.aweme.comment.model.CommentSurprise;
import com.ss.android.ugc.aweme.comment.model.SurpriseResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.comment.easteregg.util.CommentSurpriseCacheManager$fetchCommentSurprisePreloadData$1$2$1", f = "CommentSurpriseCacheManager.kt", l = {}, m = "invokeSuspend")
public final class SurpriseCacheFillTask extends SuspendLambda implements Function2 {
    // Read once per run; its commentSurprises list must be non-null, or the loop throws
    // NullPointerException.
    public final SurpriseResourceResponse $response;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CommentSurpriseCacheManager@bb43.fetchCommentSurprisePreloadData$1$2$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Entries are put in list order, so when two surprises share type, effect id and activity
        // id, only the later one stays cached.
        for (CommentSurprise commentSurprise : this.$response.commentSurprises) {
            LruCache<String, CommentSurprise> lruCache = SurpriseCache.surpriseCache;
            Integer surpriseType = commentSurprise.getSurpriseType();
            SurpriseResource surpriseResource = commentSurprise.getSurpriseResource();
            // Missing resource ids fall back to 0.
            Long activityId;
            long activityIdValue;
            // Example: a resource with activity id 42 gives 42, and a null resource or a null id
            // gives 0L.
            if (surpriseResource != null && (activityId = surpriseResource.getActivityId()) != null) {
                activityIdValue = activityId;
            } else {
                activityIdValue = 0L;
            }
            Long boxLong = Boxing.boxLong(activityIdValue);
            // The resource is read again here, and the zero fallback applies to the effect id
            // separately.
            SurpriseResource surpriseResource2 = commentSurprise.getSurpriseResource();
            Integer effectId;
            int effectIdValue;
            if (surpriseResource2 != null && (effectId = surpriseResource2.getEffectId()) != null) {
                effectIdValue = effectId;
            } else {
                effectIdValue = 0;
            }
            // Key arguments are ordered type, effect id, activity id. For example, type 1 with
            // effect null and activity 42 builds the key from (1, 0, 42). surpriseType goes in as
            // it is, even when null. A full LruCache evicts its least recently used entry on put.
            SurpriseCache.surpriseCache.put(SurpriseCache.buildCacheKey(surpriseType, Boxing.boxInt(effectIdValue), boxLong), commentSurprise);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CommentSurpriseCacheManager@bb43.fetchCommentSurprisePreloadData$1$2$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Resuming with Unit means throwOnFailure passes.
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SurpriseCacheFillTask(SurpriseResourceResponse surpriseResourceResponse, Continuation<? super SurpriseCacheFillTask> continuation) {
        super(2, (Continuation) continuation);
        this.$response = surpriseResourceResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SurpriseCacheFillTask(this.$response, (Continuation) continuation);
    }
}
