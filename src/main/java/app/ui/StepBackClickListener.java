/*
 * On click, closes the whole onboarding flow through closeOnboarding instead of stepping back.
 * StepSkipAction makes the same call.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;

public final class StepBackClickListener implements View.OnClickListener {
   public final PcsOnboardingStepFragment technologyStepFragment;

   public StepBackClickListener(PcsOnboardingStepFragment fragment) {
      this.technologyStepFragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.technologyStepFragment.closeOnboarding();
   }
}
