/*
 * Resumption frame for ShareContactListViewModel. On resume it records the result, flags label and
 * re-enters loadContacts with itself as the continuation. It returns that call's value, which is
 * either the final value or the suspension marker.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel", f = "ShareContactListViewModel.kt", l = {148}, m = "doRefresh")
public final class ShareContactListRefreshContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ShareContactListViewModel this$0;

    public ShareContactListRefreshContinuation(ShareContactListViewModel shareContactListViewModel, Continuation<? super ShareContactListRefreshContinuation> ks) {
        super((Continuation) ks);
        this.this$0 = shareContactListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShareContactListViewModel@dcfa.doRefresh$1");
        // Stored first so the re-entered call finds the resumed value on this frame.
        this.result = obj;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        Object objLoadContacts = this.this$0.loadContacts(this);
        TraceLogger.end("ShareContactListViewModel@dcfa.doRefresh$1");
        return objLoadContacts;
    }
}
