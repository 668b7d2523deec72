/*
 * Suspend lambda that resets the message list component before a fetch. It clears the fetcher,
 * sets the load state to LOADING and sets the fetch outcome to empty, then returns Unit without
 * suspending. create copies the receiver into scope on the new instance; the body does not read
 * scope.
 */
package app.ui;

import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageListComponent;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@ContinuationDebugInfo(c = "com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageListComponent$startFetchMessageList$2$1", f = "PigeonMessageListComponent.kt", l = {}, m = "invokeSuspend")
public final class StartFetchMessageListCoroutine2 extends SuspendLambda2 implements Function2 {
    public Object scope;
    public final PigeonMessageListComponent component;

    public StartFetchMessageListCoroutine2(PigeonMessageListComponent pigeonMessageListComponent, Continuation2<? super StartFetchMessageListCoroutine2> continuation) {
        super(2, (Continuation2) continuation);
        this.component = pigeonMessageListComponent;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        // A fresh instance is made for each run, bound to the same component, so runs do not share
        // state.
        StartFetchMessageListCoroutine2 startFetchMessageListCoroutine2 = new StartFetchMessageListCoroutine2(this.component, (Continuation2) continuation);
        startFetchMessageListCoroutine2.scope = obj;
        return (Continuation2<Unit>) (Continuation2) startFetchMessageListCoroutine2;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseContinuation) (Object) create(obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PigeonMessageListComponent@9fc5.startFetchMessageList$2$1");
        // The body never suspends, so the suspended marker is not needed.
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown before any state is reset.
        ResultUtils.throwOnFailure(obj);
        PigeonMessageListComponent pigeonMessageListComponent = this.component;
        // Clearing comes first, so the fetcher holds no old messages by the time LOADING is
        // published.
        pigeonMessageListComponent.getMessageFetcher().clear();
        pigeonMessageListComponent.loadState.setValue(LoadState23.LOADING);
        // Setting the outcome to empty drops any earlier fetch result while the new load is under
        // way.
        pigeonMessageListComponent.fetchOutcome.setValue(EmptyOutcome.INSTANCE);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PigeonMessageListComponent@9fc5.startFetchMessageList$2$1");
        return unit;
    }
}
