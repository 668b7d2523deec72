/*
 * Makes a step fragment's bottom function view visible inside a trace section, mirroring
 * HideBottomTask. It records the old visibility, sets VISIBLE, and reports both values to
 * VisibilityMonitor.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;

public final class ShowBottomTask implements Runnable {
   public final PcsOnboardingStepFragment technologyStepFragment;

   public ShowBottomTask(PcsOnboardingStepFragment fragment) {
      this.technologyStepFragment = fragment;
   }

   @Override
   public final void run() {
      TraceSection.begin("PcsOnboardingStepFragment@3925.showBottomFunctionView$1");

      try {
         LiveSheetFragment fragment = this.technologyStepFragment;
         View view = fragment.bottomFunctionView;
         // If the fragment has no bottom view yet, the task does nothing.
         if (view != null) {
            int visibility = view.getVisibility();
            view.setVisibility(0);
            VisibilityMonitor.onVisibilityChanged(visibility, 0, view);
         }
      } catch (Throwable e) {
         // Ignorable errors are swallowed so the trace section is still ended; all others are
         // rethrown.
         if (!ThrowableFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("PcsOnboardingStepFragment@3925.showBottomFunctionView$1");
   }
}
