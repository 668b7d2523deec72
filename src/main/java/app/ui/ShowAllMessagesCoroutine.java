/*
 * Suspend lambda that records a message key as done and then displays the message. invokeSuspend
 * writes "1" under the key's decimal string in the intelligence storage, then hands the context,
 * content and notification id to MessageShowHandler.showMessage with true. It never suspends and
 * returns Unit. create makes a fresh copy with the same captured values, and invoke calls create
 * and then invokeSuspend.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.awemepushlib.manager.MessageShowHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(f = "IntelligencePushHelper.kt", c = "com.ss.android.ugc.awemepushlib.interaction.IntelligencePushHelper$doShowAllMessageFromDB$1$1$2$2", l = {}, m = "invokeSuspend")
public final class ShowAllMessagesCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final long key;
    public final String content;
    public final int notifyId;

    public ShowAllMessagesCoroutine(
            long key,
            Context context,
            String content,
            int notifyId,
            Continuation<? super ShowAllMessagesCoroutine> $completion
    ) {
        super(2, (Continuation) $completion);
        this.key = key;
        this.context = context;
        this.content = content;
        this.notifyId = notifyId;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("IntelligencePushHelper@722a.doShowAllMessageFromDB$1$1$2$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult($result);
        IntelligenceStorage storage = IntelligencePushManager.getStorage();
        // The store happens before the message is shown, so a failure in showMessage still leaves
        // the key written; for example, key 42 is stored under "42".
        storage.storeString(String.valueOf(this.key), "1");
        MessageShowHandler.showMessage(this.context, this.content, this.notifyId, true);
        TraceLogger.end("IntelligencePushHelper@722a.doShowAllMessageFromDB$1$1$2$2");

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Copies the four captured values; the value argument is not used.
        return (Continuation<Unit>) (Continuation) new ShowAllMessagesCoroutine(this.key, this.context, this.content, this.notifyId, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Starts the fresh copy with Unit as its initial result.
        return ((ShowAllMessagesCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
