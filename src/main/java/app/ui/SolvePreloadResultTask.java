/*
 * Coroutine body that either handles a preload result now or defers it until the inbox is entered.
 * When the preload delay flag is on and the data source is not yet resumed, it stores a runnable
 * for the result in the data source's pending slot. It then posts an "enter_inbox" runnable after
 * the flag's delay. Otherwise it calls solvePreload directly. It never suspends and returns Unit.
 */
package app.ui;

import Y.InboxEnterRunnable;
import Y.PreloadRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.datasource.conversation.ChatListConversationDataSource$solvePreloadResult$1", f = "ChatListConversationDataSource.kt", l = {}, m = "invokeSuspend")
public final class SolvePreloadResultTask extends SuspendLambda implements Function2 {
    public final ChatListConversationDataSource this$0;
    public final ChatListData data;
    public final ChatListPage page;
    public final PreloadListener4 callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ChatListConversationDataSource@6f28.solvePreloadResult$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Both conditions must hold for deferral; if resumed is already true, the result is solved
        // immediately even with the flag on.
        if (((Boolean) FeatureFlags17.inboxPreloadDelayEnabled.getValue()).booleanValue() && !this.this$0.resumed) {
            // The deferred work captures page, callback, data source and data, so nothing is
            // solved on this path until that runnable runs.
            this.this$0.pendingRunnable.set(new PreloadRunnable(this.page, this.callback, this.this$0, this.data, 3));
            // The flag value is read as a Number and boxed to a Long for the delay call.
            Long delay = Boxing.boxLong(((Number) FeatureFlags17.inboxPreloadDelayMillis.getValue()).longValue());
            // Only the enter-inbox runnable is scheduled here; the stored pending runnable is not
            // run by this body.
            DelayedExecutor.postDelayed(delay, "enter_inbox", new InboxEnterRunnable(this.this$0, 35));
        } else {
            this.this$0.solvePreload(this.data, this.page, this.callback);
        }
        Unit unit = Unit.INSTANCE;

        TraceSection.end("ChatListConversationDataSource@6f28.solvePreloadResult$1");
        return unit;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ContinuationImpl) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The completion is the only new input; data source, data, page and callback are copied
        // unchanged.
        return (Continuation<Unit>) (Continuation) new SolvePreloadResultTask(this.this$0, this.data, this.page, this.callback, (Continuation) completion);
    }

    public SolvePreloadResultTask(ChatListConversationDataSource chatListConversationDataSource, ChatListData chatListData, ChatListPage listPage, PreloadListener4 listener, Continuation<? super SolvePreloadResultTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = chatListConversationDataSource;
        this.data = chatListData;
        this.page = listPage;
        this.callback = listener;
    }
}
