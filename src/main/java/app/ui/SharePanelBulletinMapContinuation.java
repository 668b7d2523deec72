/*
 * Resumes a DispatchCollector's emit. invokeSuspend stores the incoming result in L$0, sets the
 * highest bit of label while keeping its lower bits, then calls emit again with a null value and
 * this object, returning whatever emit returns.
 */
package app.ui;

import Y.DispatchCollector;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.ui.viewholder.SharePanelBulletinBoardViewHolder$special$$inlined$map$2$2", f = "SharePanelBulletinBoardViewHolder.kt", l = 223, m = "emit")
public final class SharePanelBulletinMapContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public int label;
    public final DispatchCollector this$0;

    public SharePanelBulletinMapContinuation(DispatchCollector dispatchCollector, Continuation ks) {
        super(ks);
        this.this$0 = dispatchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SharePanelBulletinBoardViewHolder@6bb.special$$inlined$map$2$2$1");
        this.L$0 = obj;
        this.label |= 0x80000000;
        Object emit = this.this$0.emit(null, this);
        TraceLogger.end("SharePanelBulletinBoardViewHolder@6bb.special$$inlined$map$2$2$1");
        return emit;
    }
}
