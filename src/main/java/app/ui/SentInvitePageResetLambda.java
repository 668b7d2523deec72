/*
 * Runs a one-shot coroutine body that checks the sent-invite page state. When the state is
 * SentInvitePageSentState, it calls the caller's onReset, sets the view model's sendState to
 * SentInvitePageIdleState and clears countdownResult. Any other state, including idle, leaves
 * everything untouched. invoke builds a fresh instance through create and runs invokeSuspend with
 * Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.org.permissions.SentInvitePageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * 协程 lambda：已发送状态时，先触发上层 onReset 回调，再把本地 viewmodel 复位到 IdleState。
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.account.org.permissions.SentInvitePageKt$SentInvitePage$2$1",
        f = "SentInvitePage.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SentInvitePageResetLambda extends SuspendLambda implements Function2 {
    // Read once per run; the value at that moment decides whether the reset happens.
    public final ValueHolder2<SentInvitePageState> state;
    public final Function0<Unit> onReset;
    public final SentInvitePageViewModel model;

    public SentInvitePageResetLambda(ValueHolder2<? extends SentInvitePageState> stateProvider,
                                     Function0<Unit> onReset,
                                     SentInvitePageViewModel viewModel,
                                     Continuation<? super SentInvitePageResetLambda> completion) {
        super(2, completion);
        // The constructor accepts a holder of any SentInvitePageState subtype and stores it under
        // the wider type; the holder is only read, never written.
        this.state = (ValueHolder2<SentInvitePageState>) stateProvider;
        this.onReset = onReset;
        this.model = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a new instance with the same state holder, callback and view model, bound to the
        // given completion.
        return (Continuation<Unit>) (Continuation) new SentInvitePageResetLambda(state, onReset, model,
                (Continuation<? super SentInvitePageResetLambda>) completion);
    }

    // Takes raw Object arguments and casts completion to Continuation.
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SentInvitePageResetLambda) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SentInvitePageKt@ed91.SentInvitePage$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        SentInvitePageState cur = state.getValue();
        // 仅在真的处于 SentState 时触发 onReset + 复位
        if (cur instanceof SentInvitePageSentState && cur != null) {
            Function0<Unit> resetAction = this.onReset;
            SentInvitePageViewModel vm = this.model;
            // onReset runs before the view model changes, so sendState still holds the sent state
            // during the callback. If onReset throws, the view model is not reset.
            resetAction.invoke();
            // Moving to the idle singleton makes the next run with the same state a no-op.
            vm.sendState.setValue(SentInvitePageIdleState.INSTANCE);
            // Clears any stored countdown result, so the idle page starts without one.
            vm.countdownResult.setValue(null);
        }
        Unit value = Unit.INSTANCE;
        TraceLogger.end("SentInvitePageKt@ed91.SentInvitePage$2$1");
        return value;
    }
}
