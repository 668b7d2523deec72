/*
 * Keeps the saved state of a suspended shareLiveEvent call. invokeSuspend stores the resumed value
 * in result, sets bit 31 of label, and re-enters manager.publishLiveEvent with this object as its
 * continuation. It passes back that call's return value unchanged.
 */
package app.ui;

/**
 * Coroutine state of BulletinPublishManager.shareLiveEvent.
 */
@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinPublishManager",
        f = "BulletinPublishManager.kt",
        l = {1272},
        m = "shareLiveEvent"
)
public final class ShareLiveEventContinuation extends ContinuationBase {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    // The repository whose publishLiveEvent is re-entered on each resume.
    public final BulletinRepository manager;

    public ShareLiveEventContinuation(BulletinRepository bulletinRepository, CoroutineContinuation<? super ShareLiveEventContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.manager = bulletinRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BulletinPublishManager@9c10.shareLiveEvent$1");
        this.result = obj;
        // Setting the top bit leaves the lower bits of label untouched.
        this.label |= Integer.MIN_VALUE;
        Object publishLiveEvent = manager.publishLiveEvent(null, null, null, this);
        TraceSection.end("BulletinPublishManager@9c10.shareLiveEvent$1");
        return publishLiveEvent;
    }
}
