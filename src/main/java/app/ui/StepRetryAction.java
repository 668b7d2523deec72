/*
 * Retries an onboarding step submission. It first schedules a layout refresh on the fragment, then
 * calls submitOptIn with the flags captured at construction. StepErrorAction builds it with the
 * flags of the failed attempt.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StepRetryAction extends Lambda implements Function0 {
   public final PcsOnboardingStepFragment<ViewDataBinding> $this_apply;
   public final boolean $isFirst;
   public final boolean $isLast;
   public final boolean $showSkip;
   public final boolean $isRetry;

   public StepRetryAction(PcsOnboardingStepFragment<ViewDataBinding> fragment, boolean isFirst, boolean isLast, boolean showSkip, boolean isRetry) {
      super(0);
      this.$this_apply = fragment;
      this.$isFirst = isFirst;
      this.$isLast = isLast;
      this.$showSkip = showSkip;
      this.$isRetry = isRetry;
   }

   @Override
   public final Object invoke() {
      this.$this_apply.scheduleLayoutRefresh();
      this.$this_apply.submitOptIn(this.$isFirst, this.$isLast, this.$showSkip, this.$isRetry);
      return Unit.INSTANCE;
   }
}
