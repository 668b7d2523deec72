/*
 * Resolves a navigation schema for a Spark Lite card bridge call. The "schema" and "entrance"
 * entries of the argument map are passed, together with the view model and the hosting activity,
 * to ButtonResolver.resolveSchema. The outcome comes back as a success result whose map has a
 * single "schema" key. Without a hosting fragment or activity the handler returns an error
 * instead. invoke builds a fresh instance for each call and runs the body synchronously.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.sparklite.PdpSparkLiteCardHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.sparklite.PdpSparkLiteCardHolder$onCreate$1", f = "PdpSparkLiteCardHolder.kt", l = {}, m = "invokeSuspend")
public final class SparkLiteSchemaCoroutine extends CoroutineLambda implements TriFunction {
    public Object args;
    public Object value;
    public final PdpSparkLiteCardHolder holder;

    @Override
    public final Object invokeSuspend(Object obj) {
        BridgeResult result;
        HostActivity activity;
        TraceLogger.begin("PdpSparkLiteCardHolder@c8fa.onCreate$1");
        SuspendIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        Map map = (Map) this.args;
        PdpViewModel viewModel = this.holder.getViewModel();
        Fragment findFragment = ViewTagHelper.findFragment(this.holder.itemView);
        if (findFragment != null && (activity = findFragment.getActivity()) != null) {
            // A null map sends null for both entries. Both values are cast to String, so a
            // non-String entry throws instead of being ignored.
            String schema = ButtonResolver.resolveSchema(viewModel, activity, (String) (map != null ? map.get("schema") : null), (String) (map != null ? map.get("entrance") : null), true);
            // A null resolution becomes the empty string, so every success result carries a
            // non-null schema value.
            if (schema == null) {
                schema = "";
            }
            result = new SuccessResult(MapFactory.mapOf(new Pair<>("schema", schema)), 2);
        } else {
            // A missing fragment and a missing activity are reported with this same message.
            result = new ErrorResult(0, "activity is null", null);
        }
        TraceLogger.end("PdpSparkLiteCardHolder@c8fa.onCreate$1");
        return result;
    }

    @Override
    public final Object invoke(Object args, Object value, Object continuation) {
        SparkLiteSchemaCoroutine sparkLiteSchemaCoroutine = new SparkLiteSchemaCoroutine(this.holder, (CoroutineContinuation) continuation);
        sparkLiteSchemaCoroutine.args = args;
        sparkLiteSchemaCoroutine.value = value;
        return sparkLiteSchemaCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    public SparkLiteSchemaCoroutine(PdpSparkLiteCardHolder pdpSparkLiteCardHolder, CoroutineContinuation<? super SparkLiteSchemaCoroutine> continuation) {
        super(3, (CoroutineContinuation) continuation);
        this.holder = pdpSparkLiteCardHolder;
    }
}
