/*
 * Coroutine body that, when run, saves a message's order index under the key
 * streak_reminder_last_allowed_order, sets the owner's countdownHidden flag, then asks the owner's
 * data source to refresh. create makes a new instance bound to the same owner and message, and
 * invoke runs create followed by invokeSuspend with Unit, so each invocation starts on a fresh
 * instance. No step suspends, so it returns Unit directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.data.datasource.StreakInlineMsgModel$checkFrequencyControl$1$1$1", f = "StreakInlineMsgModel.kt", l = {}, m = "invokeSuspend")
public final class StreakReminderContinuation extends SuspendLambda implements Function2 {
    public final /* synthetic */ StreakInlineMsgModel owner;
    public final /* synthetic */ FakeMessage message;

    public StreakReminderContinuation(StreakInlineMsgModel model, FakeMessage message, Continuation<? super StreakReminderContinuation> continuation) {
        super(2, (Continuation) continuation);
        owner = model;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StreakReminderContinuation(owner, message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StreakReminderContinuation) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreakInlineMsgModel@79c4.checkFrequencyControl$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown here, before any preference or flag is changed.
        ResultUtils.throwOnFailure(obj);

        FrequencyControlKeva prefs = (FrequencyControlKeva) owner.prefsLazy.getValue();
        long orderIndex = message.getOrderIndex();
        prefs.store.storeLong("streak_reminder_last_allowed_order", orderIndex);
        owner.countdownHidden = true;

        // When no data source is set, the index and flag are still updated but nothing is
        // refreshed.
        RefreshAction2 action = owner.dataSource;
        if (action != null) {
            action.invoke();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakInlineMsgModel@79c4.checkFrequencyControl$1$1$1");
        return unit;
    }
}
