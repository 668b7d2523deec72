/*
 * Coroutine body that saves a list of submitted effects, wrapped as CachedEffectList, in the view
 * model's cache under the current user's submitted key. invoke makes a new instance for the given
 * continuation and runs its body immediately with Unit. There is no suspension point, so the save
 * completes within that call and Unit is returned.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.MyEffectsViewModel;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.MyEffectsViewModel$fetchNetworkData$2$1", f = "MyEffectsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SubmittedEffectsSuspendLambda extends SuspendLambdaBase implements Function2 {
	public final MyEffectsViewModel viewModel;
	// Captured at construction and handed unchanged to each copy that create makes.
	public final List<MobileEffect> effects;
	
	public SubmittedEffectsSuspendLambda(MyEffectsViewModel viewModel, List<MobileEffect> effects, CoroutineContinuation<? super SubmittedEffectsSuspendLambda> completion) {
		super(2, completion);
		this.viewModel = viewModel;
		this.effects = effects;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("MyEffectsViewModel@4e1b.fetchNetworkData$2$1");
		CoroutineMarkers.getCoroutineSuspended();
		// If the coroutine was resumed with a failure, this rethrows it, so nothing is cached.
		ResultUtils.throwOnFailure(result);
		
		MyEffectsViewModel myEffectsViewModel = this.viewModel;
		// The key is read when the body executes, so it reflects whichever user is current then,
		// not when the lambda was created.
		String cacheKey = DraftCacheKeys.submittedCacheKey();
		CachedEffectList cachedEffectList = new CachedEffectList(this.effects);
		myEffectsViewModel.saveToCache2(cachedEffectList, cacheKey);
		
		Unit unit = Unit.INSTANCE;
		TraceLogger.end("MyEffectsViewModel@4e1b.fetchNetworkData$2$1");
		return unit;
	}
	
	@Override
	public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
		// Only the view model and list carry over to the new instance. The first argument to
		// create is not used.
		SubmittedEffectsSuspendLambda lambda = new SubmittedEffectsSuspendLambda(this.viewModel, this.effects, (CoroutineContinuation) completion);
		return (CoroutineContinuation<Unit>) (CoroutineContinuation) lambda;
	}
	
	@Override
	public final Object invoke(Object p1, Object p2) {
		Object result = ((SuspendBlock) (Object) create(p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
		return result;
	}
}
