/*
 * A suspend lambda that saves a SeaUseEffectRecord as the billboard for the author named in a
 * SeaLiveEffectRootData. create copies the captured helper, record and data into a new instance
 * bound to a fresh completion, and invoke builds that instance and runs it at once with Unit.
 * invokeSuspend never pauses: after checking for a failed start, it hands the record and author id
 * to BillboardStateOperator.setBillboard and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(
   fileName = "SeaLiveBillboardImageEffectHelper.kt",
   lines = {},
   methodName = "invokeSuspend",
   className = "com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.utils.SeaLiveBillboardImageEffectHelper$setEffect$3"
)
public final class SeaLiveSetEffectLambda extends SuspendLambda implements Function2 {

   public final SeaBillboardEffectApplier helper;
   public final SeaUseEffectRecord record;
   public final SeaLiveEffectRootData data;


   public SeaLiveSetEffectLambda(SeaBillboardEffectApplier helper, SeaUseEffectRecord record, SeaLiveEffectRootData data, Continuation completion) {
      // Arity 2 lets the lambda be run as a Function2 taking a scope and a completion.
      super(2, completion);
      this.helper = helper;
      this.record = record;
      this.data = data;
   }

   public final Continuation create(Object value, Continuation completion) {
      SeaBillboardEffectApplier helper = this.helper;
      SeaUseEffectRecord record = this.record;
      SeaLiveEffectRootData data = this.data;
      // A new instance per run keeps the captured record and data unchanged if the lambda is
      // launched more than once.
      return (Continuation)(new SeaLiveSetEffectLambda(helper, record, data, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      // The scope value is not used; only the completion is passed on.
      return ((SeaLiveSetEffectLambda)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      TraceSection.begin("SeaLiveBillboardImageEffectHelper@6ebc.setEffect$3");
      CoroutineSingletons.getCoroutineSuspended();
      // A failed start result is rethrown here, so setBillboard is then never reached.
      ResultUtils.throwOnFailure(result);
      SeaUseEffectRecord record = this.record;
      // data is read without a null check, so it must be non-null, unlike the lookup in
      // CancelEffectRecordLambda, which allows null data.
      String authorId = this.data.authorId;
      BillboardStateOperator.setBillboard(record, authorId);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("SeaLiveBillboardImageEffectHelper@6ebc.setEffect$3");
      return unit;
   }
}
