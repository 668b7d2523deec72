/*
 * Loads the step's service switch info: it resets the view model state, then launches
 * GetServiceSwitchInfoAction with a new StepErrorHandler. That handler sets an error state whose
 * retry is a new StepLoadAction, so the two repeat the load each time a retry is taken after a
 * failure.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StepLoadAction extends Lambda implements Function0<Unit> {
    public final PcsOnboardingStepFragment<ViewDataBinding> fragment;

    public StepLoadAction(PcsOnboardingStepFragment<ViewDataBinding> fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // The reset runs before the launch, so the new load starts after the state has been reset.
        fragment.getVm().resetState();
        PcsOnboardingStepFragment<ViewDataBinding> pcsOnboardingStepFragment = fragment;
        PcsOnboardingVM vm = pcsOnboardingStepFragment.getVm();
        StepErrorHandler errorHandler = new StepErrorHandler(pcsOnboardingStepFragment);
        // Context and start are left to their defaults (mask 3).
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), null, null, new GetServiceSwitchInfoAction(vm, errorHandler, null), 3);
        return Unit.INSTANCE;
    }
}
