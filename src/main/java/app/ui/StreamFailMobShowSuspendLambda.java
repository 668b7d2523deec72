/*
 * Coroutine body for the visual search stream-fail cell that, when it runs, sets show_status retry
 * as the track params on the cell's mob ability. It follows the suspend-lambda pattern: create
 * copies the cell into a fresh instance, invoke runs invokeSuspend with Unit, and the body never
 * suspends, so it completes within that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter$MobAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.powercell.VisualSearchStreamFailCell;

import coroutines.ContinuationImpl;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.powercell.VisualSearchStreamFailCell$initMobShowLogic$3$1", f = "VisualSearchStreamFailCell.kt", l = {}, m = "invokeSuspend")
public final class StreamFailMobShowSuspendLambda extends SuspendLambda implements Function2 {
    // The cell whose tag supplies the ability host used to find the mob ability.
    public final VisualSearchStreamFailCell cell;

    public StreamFailMobShowSuspendLambda(VisualSearchStreamFailCell visualSearchStreamFailCell, Continuation<? super StreamFailMobShowSuspendLambda> continuation) {
        super(2, continuation);
        this.cell = visualSearchStreamFailCell;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StreamFailMobShowSuspendLambda(this.cell, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("VisualSearchStreamFailCell@df7b.initMobShowLogic$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows any failure carried in the resume value before the lookup.
        ResultUtils.throwOnFailure(result);
        // Both lookups can come back empty. With no tag on the cell, or no mob ability registered
        // on it, the body does nothing beyond tracing.
        AbilityHost abilityHost = CellTagHelper.getCellTag(this.cell);
        if (abilityHost != null) {
            SearchServiceCenter$MobAbility mobAbility = AbilityRegistry.getAbility(abilityHost, SearchServiceCenter$MobAbility.class, null);
            if (mobAbility != null) {
                // Sets a map with only show_status retry as the track params.
                mobAbility.setTrackParams(MapsKt.mapOf(new Pair<>("show_status", "retry")));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VisualSearchStreamFailCell@df7b.initMobShowLogic$3$1");
        return unit;
    }
}
