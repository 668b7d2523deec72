/*
 * Continuation for the suspending saveAllResourcesToAlbum call. It holds the state machine label,
 * the last resumed result, and a pending work item plus two value boxes kept across suspensions.
 * On resumption it re-enters the helper with itself.
 */
package app.ui;

import X._03KS;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarResourceEncodeHelper", f = "SocialAvatarResourceEncodeHelper.kt", l = {521, 522}, m = "saveAllResourcesToAlbum")
public final class SaveAllResourcesContinuation extends SuspendContinuationImpl {
    public Object data;
    public int label;
    public Object result;
    public final SocialAvatarResourceEncodeHelper this$0;
    public PendingWork this$1;
    public ValueBox this$2;
    public ValueBox this$3;

    public SaveAllResourcesContinuation(SocialAvatarResourceEncodeHelper socialAvatarResourceEncodeHelper, _03KS<? super SaveAllResourcesContinuation> continuation) {
        super(continuation);
        this.this$0 = socialAvatarResourceEncodeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarResourceEncodeHelper@5f04.saveAllResourcesToAlbum$1");
        this.result = obj;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null is passed because a resumed call takes its progress from this continuation; the
        // returned value is either the final result or the coroutine suspension marker.
        Object saveResult = this.this$0.saveAllResourcesToAlbum(null, this);
        // This runs only when the call returns, including when it suspends again; a thrown
        // exception propagates past it.
        TraceLogger.end("SocialAvatarResourceEncodeHelper@5f04.saveAllResourcesToAlbum$1");
        return saveResult;
    }
}
