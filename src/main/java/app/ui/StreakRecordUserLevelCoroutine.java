/*
 * Coroutine body that saves streak pet data for the current user. It looks up the user id when it
 * runs, writes the data under that id in the repository's kevaRepo, then tells each listener that
 * the user level was recorded. create makes a fresh instance per start, and invoke runs it with
 * Unit without suspending.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.datasource.StreakPetFeDataRepository$recordUserLevelStreakPetFeData$1", f = "StreakPetFeDataRepository.kt", l = {}, m = "invokeSuspend")
public final class StreakRecordUserLevelCoroutine extends SuspendLambda implements Function2 {
    public final String $data;
    public final StreakPetDataStore this$0;

    public StreakRecordUserLevelCoroutine(StreakPetDataStore repository, String levelData, Continuation<? super StreakRecordUserLevelCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = repository;
        this.$data = levelData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StreakRecordUserLevelCoroutine(this.this$0, this.$data, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.begin("StreakPetFeDataRepository@23f4.recordUserLevelStreakPetFeData$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(invokeSuspend);
        // The id is read at run time, not at creation, so it follows whichever account is current
        // then.
        String user = ((UserSession) AccountServiceLocator.instance.getAccountService()).getCurUserId();
        if (user == null) {
            // A null id becomes an empty string, so storeString and the listeners always get a
            // non-null key.
            user = "";
        }
        this.this$0.kevaRepo.storeString(user, this.$data);
        for (StreakPetFeDataListener listener : this.this$0.listeners) {
            listener.onUserLevelRecorded(user);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakPetFeDataRepository@23f4.recordUserLevelStreakPetFeData$1");
        return unit;
    }
}
