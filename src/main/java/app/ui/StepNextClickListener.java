/*
 * On click, calls the step fragment's navigateBackOrClose, the same call the back-key listener
 * makes when the key is released; the clicked view is not used.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;

public final class StepNextClickListener implements View.OnClickListener {
   public final PcsOnboardingStepFragment technologyStepFragment;

   public StepNextClickListener(PcsOnboardingStepFragment fragment) {
      this.technologyStepFragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.technologyStepFragment.navigateBackOrClose();
   }
}
