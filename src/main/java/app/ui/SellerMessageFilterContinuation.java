/*
 * Continuation for a filtering flow emitter. Resuming it stores the value, flags label and calls
 * FlowEmitter.emit again with a null item and itself, returning that result.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0CUF;
import X._0myo;

import Y.FlowEmitter;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.base.messagecenter.SellerMessageListViewModel$onPrepared$1$invokeSuspend$$inlined$filter$1$2", f = "SellerMessageListViewModel.kt", l = {223}, m = "emit")
public final class SellerMessageFilterContinuation extends _03Yr {
    public Object result;
    public int label;
    // Emitter that is re-entered on resume; fixed at construction.
    public final FlowEmitter emitter;

    public SellerMessageFilterContinuation(FlowEmitter emitter, _03KS continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        _0CUF.LIZ("SellerMessageListViewModel@16a7.onPrepared$1$invokeSuspend$$inlined$filter$1$2$1");
        this.result = obj;
        // Sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        Object emit = this.emitter.emit((Object) null, this);
        _0CUF.LIZIZ("SellerMessageListViewModel@16a7.onPrepared$1$invokeSuspend$$inlined$filter$1$2$1");
        return emit;
    }
}
