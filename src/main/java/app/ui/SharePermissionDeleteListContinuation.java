/*
 * Carries the suspended state of SharePermissionDao.deleteList. result stores what a resume passes
 * in. invokeSuspend calls deleteList on the dao again with a null list and this continuation,
 * inside a TraceLogger begin and end pair using one fixed tag.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.SharePermissionDaoErrorReporter", f = "SharePermissionDaoErrorReporter.kt", l = 130, m = "deleteList")
public final class SharePermissionDeleteListContinuation extends SuspendContinuationImpl {
    public final SharePermissionDao dao;
    public int label;
    public Object result;

    public SharePermissionDeleteListContinuation(SharePermissionDao sharePermissionDao, Continuation<? super SharePermissionDeleteListContinuation> continuation) {
        super((Continuation) continuation);
        this.dao = sharePermissionDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SharePermissionDaoErrorReporter@16c.deleteList$1");
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that flags the
        // call as a resumption.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.dao.deleteList(null, this);
        TraceLogger.end("SharePermissionDaoErrorReporter@16c.deleteList$1");
        return returned;
    }
}
