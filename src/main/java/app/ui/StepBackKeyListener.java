/*
 * Handles the hardware back key on an onboarding step by calling navigateBackOrClose, the same
 * call StepNextClickListener makes on click.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;

public final class StepBackKeyListener implements View.OnKeyListener {
   public final PcsOnboardingStepFragment<ViewDataBinding> technologyStepFragment;

   public StepBackKeyListener(PcsOnboardingStepFragment<ViewDataBinding> fragment) {
      this.technologyStepFragment = fragment;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      // Back key released
      if (keyCode == 4) {
         // Acting only on ACTION_UP handles each press once. The key-down event, and every other
         // key, returns false so the event continues to other handlers.
         if (event.getAction() == 1) {
            this.technologyStepFragment.navigateBackOrClose();
            return true;
         }
      }

      return false;
   }
}
