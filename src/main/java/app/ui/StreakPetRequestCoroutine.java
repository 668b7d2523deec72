/*
 * Coroutine body that, when the streak config enables inline messages, launches a
 * PetRequestSubmitter for the captured content in a new main-dispatcher scope. It returns Unit
 * right after launching and does not wait for the launched job. When the flag is off, it only
 * records the trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.panel.StreakPetRequestManager$tryInsertPetHatchingRemindInlineMsgWithCoroutine$1", f = "StreakPetRequestManager.kt", l = {}, m = "invokeSuspend")
public final class StreakPetRequestCoroutine extends SuspendLambda implements Function2 {
    public final String content;

    public StreakPetRequestCoroutine(final String content, final Continuation<? super StreakPetRequestCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.content = content;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StreakPetRequestCoroutine(this.content, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((StreakPetRequestCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StreakPetRequestManager@9a09.tryInsertPetHatchingRemindInlineMsgWithCoroutine$1");
        // The suspend marker is not used, because the body never suspends.
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown before the config is read.
        ResultUtils.throwOnFailure(result);
        String str = this.content;
        // The config is read each time the body runs, so a changed flag takes effect on the next
        // run.
        if (StreakSettings.getConfig().enableInlineMsg) {
            // A new scope is built on each run rather than reused, and it uses the main
            // dispatcher.
            CoroutineScope0 scope = CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher);
            PetRequestSubmitter submitter = new PetRequestSubmitter(str, null);
            // Launching returns at once, so the trace section below closes before the submitter's
            // work finishes.
            CoroutineLauncher6.launch(scope, null, null, submitter, 3);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakPetRequestManager@9a09.tryInsertPetHatchingRemindInlineMsgWithCoroutine$1");
        return unit;
    }
}
