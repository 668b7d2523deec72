/*
 * A coroutine lambda that answers a Spark Lite card bridge call. invoke makes a fresh instance
 * bound to the same card holder, stores the two call arguments on it and runs invokeSuspend
 * straight away. The body finds the fragment that hosts the card's item view. If that fragment has
 * an activity, it launches a PdpActivityTask through CoroutineLauncher with the view model and
 * returns a success result. Otherwise it returns an error result.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.sparklite.PdpSparkLiteCardHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import kotlin.Unit;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.sparklite.PdpSparkLiteCardHolder$onCreate$4", f = "PdpSparkLiteCardHolder.kt", l = {}, m = "invokeSuspend")
public final class SparkLiteActionCoroutine extends CoroutineLambda implements TriFunction {
    public Object args;
    public Object value;
    public final PdpSparkLiteCardHolder holder;

    @Override
    public final Object invokeSuspend(Object obj) {
        BridgeResult result;
        HostActivity activity;
        TraceLogger.begin("PdpSparkLiteCardHolder@c8fa.onCreate$4");
        SuspendIntrinsics.getSuspendedMarker();
        // A failure in the resumed value is rethrown here, before any lookup is done or any trace
        // end is recorded.
        ResultUtils.throwOnFailure(obj);
        PdpViewModel viewModel = this.holder.getViewModel();
        Fragment findFragment = ViewTagHelper.findFragment(this.holder.itemView);
        if (findFragment != null && (activity = findFragment.getActivity()) != null) {
            PdpActivityTask task = new PdpActivityTask(viewModel, activity, null);
            // The launched task is not awaited: success is reported as soon as the task has been
            // started, whatever its later outcome.
            CoroutineLauncher.launch(viewModel, LaunchContext.INSTANCE, task);
            result = new SuccessResult(null, 3);
        } else {
            // A missing hosting fragment and a missing activity both end up in this same error.
            result = new ErrorResult(0, "Activity is null", null);
        }
        TraceLogger.end("PdpSparkLiteCardHolder@c8fa.onCreate$4");
        return result;
    }

    @Override
    public final Object invoke(Object args, Object value, Object continuation) {
        SparkLiteActionCoroutine sparkLiteActionCoroutine = new SparkLiteActionCoroutine(this.holder, (CoroutineContinuation) continuation);
        sparkLiteActionCoroutine.args = args;
        sparkLiteActionCoroutine.value = value;
        // The body has no suspension point, so its return value is the bridge result the caller
        // receives.
        return sparkLiteActionCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    public SparkLiteActionCoroutine(PdpSparkLiteCardHolder pdpSparkLiteCardHolder, CoroutineContinuation<? super SparkLiteActionCoroutine> continuation) {
        super(3, (CoroutineContinuation) continuation);
        this.holder = pdpSparkLiteCardHolder;
    }
}
