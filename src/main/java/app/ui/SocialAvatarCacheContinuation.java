/*
 * Suspension frame for AvatarThoughtsCache.requestAndUpdateCache: on resume it records the
 * incoming result and re-enters that method with a null first argument and itself, inside a
 * TraceLogger span tagged for that call.
 */
package app.ui;

import X._03KS;
import X._03Yr;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.story.note.avatar.AvatarThoughtSocialAvatarService", f = "AvatarThoughtSocialAvatarService.kt", l = {39}, m = "requestAndUpdateCache")
public final class SocialAvatarCacheContinuation extends _03Yr {
    public Object L$0;
    public int label;
    // Cache whose requestAndUpdateCache is re-entered on every resume.
    public final AvatarThoughtsCache this$0;
    public Object result;

    public SocialAvatarCacheContinuation(AvatarThoughtsCache cache, _03KS<? super SocialAvatarCacheContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AvatarThoughtSocialAvatarService@5a8.requestAndUpdateCache$1");
        this.result = obj;
        // Marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        // The result is returned only after the trace span is closed.
        Object obj2RequestAndUpdateCache = this.this$0.requestAndUpdateCache(null, this);
        TraceLogger.end("AvatarThoughtSocialAvatarService@5a8.requestAndUpdateCache$1");
        return obj2RequestAndUpdateCache;
    }
}
