/*
 * Keeps the saved state of a suspended shareLiveRoom call. invokeSuspend stores the resumed value
 * in result, sets bit 31 of label, and re-enters repository.publishLiveRoom with this object as
 * its continuation. It returns that call's result inside a named trace section.
 */
package app.ui;

/**
 * Coroutine state of BulletinPublishManager.shareLiveRoom.
 */
@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinPublishManager",
        f = "BulletinPublishManager.kt",
        l = {1218},
        m = "shareLiveRoom"
)
public final class ShareLiveRoomContinuation extends ContinuationBase {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    // The repository whose publishLiveRoom is re-entered on each resume.
    public final BulletinRepository repository;

    public ShareLiveRoomContinuation(BulletinRepository bulletinRepository, CoroutineContinuation<? super ShareLiveRoomContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.repository = bulletinRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BulletinPublishManager@9c10.shareLiveRoom$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE changes only the top bit of label.
        this.label |= Integer.MIN_VALUE;
        Object publishLiveRoom = repository.publishLiveRoom(null, null, null, this);
        TraceSection.end("BulletinPublishManager@9c10.shareLiveRoom$1");
        return publishLiveRoom;
    }
}
