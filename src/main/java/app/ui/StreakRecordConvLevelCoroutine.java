/*
 * Coroutine body that saves streak pet data for one conversation. It writes the data string to the
 * repository's kevaRepo under the conversation id, then tells each registered
 * StreakPetFeDataListener that the conversation level was recorded. create copies the repository,
 * id and data into a fresh instance per start, and invoke runs it with Unit; the body does not
 * suspend.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.datasource.StreakPetFeDataRepository$recordConvLevelStreakPetFeData$1", f = "StreakPetFeDataRepository.kt", l = {}, m = "invokeSuspend")
public final class StreakRecordConvLevelCoroutine extends SuspendLambda implements Function2 {
    public final String $conversationId;
    public final String $data;
    public final StreakPetDataStore this$0;

    public StreakRecordConvLevelCoroutine(StreakPetDataStore repository, String convId, String levelData, Continuation<? super StreakRecordConvLevelCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = repository;
        this.$conversationId = convId;
        this.$data = levelData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StreakRecordConvLevelCoroutine(this.this$0, this.$conversationId, this.$data, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.begin("StreakPetFeDataRepository@23f4.recordConvLevelStreakPetFeData$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume rethrows here, before anything is stored or any listener is called.
        ResultUtils.throwOnFailure(invokeSuspend);
        this.this$0.kevaRepo.storeString(this.$conversationId, this.$data);
        // Listeners run after the write, so any that read kevaRepo see the new value.
        for (StreakPetFeDataListener listener : this.this$0.listeners) {
            listener.onConvLevelRecorded(this.$conversationId);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakPetFeDataRepository@23f4.recordConvLevelStreakPetFeData$1");
        return unit;
    }
}
