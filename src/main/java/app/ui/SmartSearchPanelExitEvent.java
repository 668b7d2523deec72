/*
 * Sends the smart_search_panel_exit analytics event as a coroutine body. It builds a parameter map
 * with enter_from, impr_id, visual_type and exit_reason, adding each through putSanitized, and
 * hands that map to MobEventReporter.trackEventAll. create copies the four captured values into a
 * new instance bound to the given continuation, and invoke runs it immediately with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.mob.SmartSearchMobHelper$mobSmartSearchPanelExit$1", f = "SmartSearchMobHelper.kt", l = {}, m = "invokeSuspend")
public final class SmartSearchPanelExitEvent extends SuspendLambda implements Function2 {
    public final String $enterFrom;
    public final String $imprId;
    public final SmartSearchExitReason $exitReason;
    public final VisualSearchType $visualType;

    // Parameter order is enterFrom, imprId, visualType, exitReason, and create passes them back in
    // this same order.
    public SmartSearchPanelExitEvent(String enterFrom, String imprId, VisualSearchType visualType, SmartSearchExitReason exitReason, Continuation<? super SmartSearchPanelExitEvent> continuation) {
        super(2, (Continuation) continuation);
        $enterFrom = enterFrom;
        $imprId = imprId;
        $visualType = visualType;
        $exitReason = exitReason;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SmartSearchPanelExitEvent($enterFrom, $imprId, $visualType, $exitReason, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SmartSearchMobHelper@de30.mobSmartSearchPanelExit$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("enter_from", $enterFrom);
        builder.putSanitized("impr_id", $imprId);
        // visualType and exitReason must be non-null because getValue is called on each; the event
        // carries what getValue returns, not the objects themselves.
        builder.putSanitized("visual_type", $visualType.getValue());
        builder.putSanitized("exit_reason", $exitReason.getValue());
        MobEventReporter.trackEventAll("smart_search_panel_exit", builder.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SmartSearchMobHelper@de30.mobSmartSearchPanelExit$1");
        return unit;
    }
}
