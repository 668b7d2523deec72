/*
 * Coroutine body that starts loading reward effects. create copies the view model and parameter
 * map into a fresh instance and stores the scope it is given. invoke runs that copy at once.
 * invokeSuspend launches RewardEffectsLoadContinuation in that scope and keeps the resulting job
 * on the view model.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(
   c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel$fetchRewardEffects$1",
   f = "StickerEffectViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class StickerFetchRewardContinuation extends SuspendLambda implements Function2 {
   // Only create sets this field. invokeSuspend casts it to CoroutineScope, so it must be the
   // scope the lambda was invoked with.
   public Object scope;
   public final StickerEffectViewModel viewModel;
   public final Map<String, String> params;

   public StickerFetchRewardContinuation(StickerEffectViewModel viewModel, Map<String, String> params, Continuation<? super StickerFetchRewardContinuation> continuation) {
      super(2, (Continuation) continuation);
      this.viewModel = viewModel;
      this.params = params;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      StickerFetchRewardContinuation copy = new StickerFetchRewardContinuation(this.viewModel, this.params, (Continuation) continuation);
      copy.scope = value;
      return (Continuation<Unit>) (Continuation) copy;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((BaseContinuation) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("StickerEffectViewModel@d809.fetchRewardEffects$1");
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      StickerEffectViewModel viewModel = this.viewModel;
      // The new job is stored in fetchJob, overwriting any job held there before. This body then
      // returns Unit without waiting for the load to finish.
      viewModel.fetchJob = CoroutineLauncher6.launch(coroutineScope, null, null, new RewardEffectsLoadContinuation(viewModel, this.params, null), 3);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("StickerEffectViewModel@d809.fetchRewardEffects$1");
      return unit;
   }
}
