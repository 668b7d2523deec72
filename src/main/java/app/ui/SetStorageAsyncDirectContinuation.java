/*
 * Resume state for MiniGameStorage.setStorage; invokeSuspend saves the resume value, flags label
 * and re-enters setStorage with two null arguments and this object, bracketed by trace markers.
 */
package app.ui;

public final class SetStorageAsyncDirectContinuation extends SuspendContinuationImpl {
    /**
     * L$0 to L$2 are public slots not written in this class; only result and label are set here.
     */
    public MiniGameStorage L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final MiniGameStorage service;

    public SetStorageAsyncDirectContinuation(MiniGameStorage miniGameStorage, CoroutineContinuation<? super SetStorageAsyncDirectContinuation> continuation) {
        super(continuation);
        this.service = miniGameStorage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StorageKevaService@753b.setStorageAsyncDirect$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object storage = this.service.setStorage(null, null, this);
        TraceLogger.end("StorageKevaService@753b.setStorageAsyncDirect$1");
        return storage;
    }
}
