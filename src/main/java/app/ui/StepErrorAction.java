/*
 * Receives a failure from a step submission and passes it, with a new StepRetryAction, to the view
 * model's error state. The four flags captured here are handed on unchanged, so a retry repeats
 * submitOptIn with the original arguments.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StepErrorAction extends Lambda implements Function1 {
   public final PcsOnboardingStepFragment $this_apply;
   public final boolean $isFirst;
   public final boolean $isLast;
   public final boolean $showSkip;
   public final boolean $isRetry;

   public StepErrorAction(PcsOnboardingStepFragment fragment, boolean isFirst, boolean isLast, boolean showSkip, boolean isRetry) {
      super(1);
      this.$this_apply = fragment;
      this.$isFirst = isFirst;
      this.$isLast = isLast;
      this.$showSkip = showSkip;
      this.$isRetry = isRetry;
   }

   @Override
   public final Object invoke(Object value) {
      Throwable error = (Throwable)value;
      this.$this_apply.getViewModel().setErrorState(error, new StepRetryAction(this.$this_apply, this.$isFirst, this.$isLast, this.$showSkip, this.$isRetry));
      return Unit.INSTANCE;
   }
}
