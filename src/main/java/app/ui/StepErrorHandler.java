/*
 * Handles a failed step load: it schedules a layout refresh, then puts the view model into an
 * error state that holds the error and a StepLoadAction as its retry, so retrying re-runs the load
 * for the same fragment.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StepErrorHandler extends Lambda implements Function1<Throwable, Unit> {
    public final PcsOnboardingStepFragment<ViewDataBinding> fragment;

    public StepErrorHandler(PcsOnboardingStepFragment<ViewDataBinding> fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Throwable error) {
        fragment.scheduleLayoutRefresh();
        fragment.getVm().setErrorState(error, new StepLoadAction(fragment));
        return Unit.INSTANCE;
    }
}
