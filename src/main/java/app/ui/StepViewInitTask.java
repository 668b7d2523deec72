/*
 * Applies edge-to-edge handling to the captured root view inside a trace section. Errors that
 * ThrowableFilter marks as ignorable are swallowed, and all others are rethrown.
 */
package app.ui;

import android.view.View;

public final class StepViewInitTask implements Runnable {
   public final View $root;

   public StepViewInitTask(View root) {
      this.$root = root;
   }

   @Override
   public final void run() {
      TraceSection.begin("PcsOnboardingStepFragment@3925.initView$2");

      try {
         EdgeToEdgeUtils.apply(this.$root);
      } catch (Throwable e) {
         if (!ThrowableFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("PcsOnboardingStepFragment@3925.initView$2");
   }
}
