/*
 * Coroutine body that writes the captured $userFlag into the view model's userFlag through
 * setValue, then completes with Unit without suspending. create copies the view model and the flag
 * into a fresh instance, which invoke then runs. Trace begin and end calls bracket the write.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.more.ShareMoreViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.more.ShareMoreViewModel$getUserFlag$1$1", f = "ShareMoreViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShareMoreUserFlagContinuation extends SuspendLambda implements Function2 {
    // Captured when the coroutine is created and passed unchanged to setValue.
    public final String $userFlag;
    public final ShareMoreViewModel this$0;

    public ShareMoreUserFlagContinuation(ShareMoreViewModel shareMoreViewModel, String str, Continuation<? super ShareMoreUserFlagContinuation> ks) {
        super(2, (Continuation) ks);
        this.this$0 = shareMoreViewModel;
        this.$userFlag = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        return (Continuation<Unit>) (Continuation) new ShareMoreUserFlagContinuation(this.this$0, this.$userFlag, (Continuation) ks);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShareMoreUserFlagContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShareMoreViewModel@e3f8.getUserFlag$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, which leaves userFlag unchanged.
        ResultKt.throwOnFailure(obj);
        this.this$0.userFlag.setValue(this.$userFlag);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ShareMoreViewModel@e3f8.getUserFlag$1$1");
        return unit;
    }
}
