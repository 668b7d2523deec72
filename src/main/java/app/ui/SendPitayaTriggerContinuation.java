/*
 * Publishes a real-time voucher trigger message to the view model's event owner, carrying the
 * algorithm params, scene and source name, and logs the same values. It runs as a two-argument
 * suspend block: invoke builds a fresh instance through create and runs it with Unit. In debug
 * builds the publish is unguarded, so any error fails the coroutine. In other builds cancellation
 * is rethrown and any other throwable is reported and swallowed.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.assem.vm.EcMixMallDiversionViewModel;

import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import coroutines.ContinuationTask;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.assem.vm.EcMixMallDiversionViewModel$sendPitayaTriggerResultToLynx$1", f = "EcMixMallDiversionViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendPitayaTriggerContinuation extends SuspendTask implements Function2 {
    public final JSONObject $params;
    public final int $scene;
    public final String $sourceName;
    public final EcMixMallDiversionViewModel this$0;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContinuationTask) (Object) create(p1, (SuspendContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("EcMixMallDiversionViewModel@a14a.sendPitayaTriggerResultToLynx$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // In this branch exceptions from logging or publishing are not caught.
        if (AppContextHolder.isDebug()) {
            // action_id is fixed to real_time_voucher, algorithm_params holds the JSONObject,
            // scene is the boxed int, and event_type is the source name.
            Map eventParams = MapUtilsKt.mutableMapOf(new Pair<>("action_id", "real_time_voucher"), new Pair<>("algorithm_params", this.$params), new Pair<>("scene", BoxingUtils.boxInt(this.$scene)), new Pair<>("event_type", this.$sourceName));
            // With scene 3 and source "feed", the log reads "EcUgPitaya sending to lynx 3, feed, "
            // followed by the params' JSON text.
            Logger16.log(StringBuilderUtils.build(StringBuilderUtils.create().append("EcUgPitaya sending to lynx ").append(this.$scene).append(", ").append(this.$sourceName).append(", ").append(this.$params)));
            EcMixMallEventKt.publishEvent(this.this$0.eventOwner, "ec_mix_mall_pitaya_trigger_message", eventParams, true);
            Result2.constructor_impl(Unit.INSTANCE);
        } else {
            EcMixMallDiversionViewModel ecMixMallDiversionViewModel = this.this$0;
            int i = this.$scene;
            String str = this.$sourceName;
            JSONObject jSONObject = this.$params;
            // The work matches the debug branch but runs on locals copied from the fields.
            try {
                Map eventParams2 = MapUtilsKt.mutableMapOf(new Pair<>("action_id", "real_time_voucher"), new Pair<>("algorithm_params", jSONObject), new Pair<>("scene", BoxingUtils.boxInt(i)), new Pair<>("event_type", str));
                Logger16.log(StringBuilderUtils.build(StringBuilderUtils.create().append("EcUgPitaya sending to lynx ").append(i).append(", ").append(str).append(", ").append(jSONObject)));
                EcMixMallEventKt.publishEvent(ecMixMallDiversionViewModel.eventOwner, "ec_mix_mall_pitaya_trigger_message", eventParams2, true);
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable e2) {
                // Other failures are reported and then swallowed, so the block still returns Unit.
                ErrorReporter22.report(e2);
                Result2.constructor_impl(new ResultFailure(e2));
            }
        }
        // Both branches reach here and return Unit after closing the trace section.
        Unit unit = Unit.INSTANCE;
        TraceSection.end("EcMixMallDiversionViewModel@a14a.sendPitayaTriggerResultToLynx$1");
        return unit;
    }

    // The parameter order differs from the field order: scene, view model, source name,
    // continuation, params.
    public SendPitayaTriggerContinuation(int i, EcMixMallDiversionViewModel ecMixMallDiversionViewModel, String str, SuspendContinuation continuation, JSONObject jSONObject) {
        super(2, continuation);
        this.$params = jSONObject;
        this.$scene = i;
        this.$sourceName = str;
        this.this$0 = ecMixMallDiversionViewModel;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        JSONObject jSONObject = this.$params;
        int i = this.$scene;
        String str = this.$sourceName;
        // Captured values are passed back in constructor order, and obj is ignored.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new SendPitayaTriggerContinuation(i, this.this$0, str, continuation, jSONObject);
    }
}
