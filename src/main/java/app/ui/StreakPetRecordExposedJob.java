/*
 * Increments a per-source exposure counter kept in the repository's key-value store, and logs the
 * value from before the increment. invoke clones the job through create with the same repository
 * and source id, then runs invokeSuspend with Unit. The read, the log and the write all happen in
 * one step.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.streak.impl.pet.acb.StreakPetAcbButtonExposeRepository$recordExposed$1",
   f = "StreakPetAcbButtonExposeRepository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class StreakPetRecordExposedJob extends SuspendLambda implements Function2 {
   public final StreakPetExposeRepository repository;
   public final String sourceId;

   public StreakPetRecordExposedJob(StreakPetExposeRepository repository, String sourceId, Continuation<? super StreakPetRecordExposedJob> continuation) {
      super(2, (Continuation)continuation);
      this.repository = repository;
      this.sourceId = sourceId;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      StreakPetRecordExposedJob job = new StreakPetRecordExposedJob(this.repository, this.sourceId, (Continuation)continuation);
      return (Continuation)job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((StreakPetRecordExposedJob)(Object)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("StreakPetAcbButtonExposeRepository@8e69.recordExposed$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failure result is rethrown here, before the counter is read or written.
      ResultKt.throwOnFailure(result);
      // The repository derives the key from sourceId, so each source keeps its own counter.
      String key = StreakPetExposeRepository.getExposeKey(this.sourceId);
      // A missing key reads as 0, so the first recording stores 1. For example, a stored 2 is
      // logged as 2 and written back as 3.
      int count = this.repository.kevaProvider.invoke().getInt(key, 0);
      boolean debugEnabled = StreakPetLogger.DEBUG_ENABLED;
      StringBuilder message = StringBuilderUtils.newBuilder();
      message.append("StreakPetAcbButtonExposeRepository recordExposed ");
      message.append(key);
      message.append(' ');
      message.append(count);
      StreakPetLogger.logDebug(StringBuilderUtils.build(message));

      this.repository.kevaProvider.invoke().storeInt(key, count + 1);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("StreakPetAcbButtonExposeRepository@8e69.recordExposed$1");
      return unit;
   }
}
