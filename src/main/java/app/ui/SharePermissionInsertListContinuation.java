/*
 * Carries the suspended state of SharePermissionDao.insertOrReplaceList. result records the value
 * passed in on resume. invokeSuspend then calls insertOrReplaceList on the dao again with a null
 * list and this continuation, between TraceLogger begin and end calls using one tag.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.SharePermissionDaoErrorReporter", f = "SharePermissionDaoErrorReporter.kt", l = 34, m = "insertOrReplaceList")
public final class SharePermissionInsertListContinuation extends SuspendContinuationImpl {
    public final SharePermissionDao dao;
    public int label;
    public Object result;

    public SharePermissionInsertListContinuation(SharePermissionDao sharePermissionDao, Continuation<? super SharePermissionInsertListContinuation> continuation) {
        super((Continuation) continuation);
        this.dao = sharePermissionDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SharePermissionDaoErrorReporter@16c.insertOrReplaceList$1");
        this.result = obj;
        // The sign bit on label follows the Kotlin coroutine convention for flagging that this
        // call resumes a prior suspension.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.dao.insertOrReplaceList(null, this);
        TraceLogger.end("SharePermissionDaoErrorReporter@16c.insertOrReplaceList$1");
        return returned;
    }
}
