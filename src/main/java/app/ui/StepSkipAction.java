/*
 * Closes the onboarding flow when invoked and returns Unit. StepBackClickListener makes the same
 * closeOnboarding call on click.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StepSkipAction extends Lambda implements Function0 {
   public final PcsOnboardingStepFragment stepFragment;

   public StepSkipAction(PcsOnboardingStepFragment fragment) {
      super(0);
      this.stepFragment = fragment;
   }

   @Override
   public final Object invoke() {
      this.stepFragment.closeOnboarding();
      return Unit.INSTANCE;
   }
}
