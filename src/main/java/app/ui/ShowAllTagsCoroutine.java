/*
 * Coroutine body for a visual search tag view model. It follows abilityHost to the player ability
 * and then to its player manager, and when that player is paused it calls
 * showTagIfNotPaused(true). invoke creates a new instance through create and runs it with Unit.
 * The body never suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.entry.visualsearch.v2.vm.VisualSearchTagVMV2;
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "VisualSearchTagVMV2.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.search.entry.visualsearch.v2.vm.VisualSearchTagVMV2$activelyTryShowAllTags$1$1$1")
public final class ShowAllTagsCoroutine extends SuspendLambda implements Function2 {
    public final VisualSearchTagVMV2 viewModel;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((BaseContinuation) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("VisualSearchTagVMV2@7265.activelyTryShowAllTags$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows the failure carried in result, if any, before reading the view model.
        ResultUtils.throwOnFailure(result);
        AbilityRegistry abilityRegistry = this.viewModel.abilityHost;
        // Each link in the chain may be null, and any null ends the body without action.
        if (abilityRegistry != null) {
            IPlayerComponentAbility ability = abilityRegistry.getPlayerAbility();
            if (ability != null) {
                PlayerManager playerManager = ability.getPlayerManager();
                // A player that is not paused also leads to no call.
                if (playerManager != null && playerManager.isPaused()) {
                    this.viewModel.showTagIfNotPaused(true);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VisualSearchTagVMV2@7265.activelyTryShowAllTags$1$1$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Passes the same view model to the new instance, so every run acts on it.
        return (Continuation) new ShowAllTagsCoroutine(this.viewModel, (Continuation) continuation);
    }

    public ShowAllTagsCoroutine(VisualSearchTagVMV2 visualSearchTagVMV2, Continuation<? super ShowAllTagsCoroutine> continuation) {
        super(2, continuation);
        this.viewModel = visualSearchTagVMV2;
    }
}
