/*
 * Holds the suspended state of SetStickerDao's replace-all operation. On resume, it stores the
 * result, marks label as resuming and calls replaceAllImpl again within a tracing section.
 */
package app.ui;

@DebugInfo(
        c = "com.ss.android.ugc.aweme.im.sticker.impl.database.dao.SetStickersDao",
        f = "SetStickersDao.kt",
        l = {36, 37},
        m = "replaceAll$suspendImpl"
)
public final class SetStickersReplaceAllContinuation extends ContinuationImpl {
    public SetStickerDao L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final SetStickerDao outer;

    public SetStickersReplaceAllContinuation(SetStickerDao outer, Continuation<? super SetStickersReplaceAllContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // beginSection and endSection bracket only this re-entry, so the traced span does not
        // cover the whole suspended operation.
        MethodTracer.beginSection("SetStickersDao@eb56.replaceAll$1");
        this.result = result;
        label |= 0x80000000;
        Object res = SetStickerDao.replaceAllImpl(outer, 0L, null, this);
        MethodTracer.endSection("SetStickersDao@eb56.replaceAll$1");
        return res;
    }
}
