/*
 * Sequence step that, when played, starts the next animated step view in its controller's list,
 * and after the last step asks the controller's host for a 340 ms delay; reset does nothing.
 */
package app.ui;

import java.util.List;

public final class TaskStepAdvancer implements SequenceStep {
   public final JourneyStepController owner;
   public final int stepIndex;

   @Override
   public final void reset() {
   }

   public TaskStepAdvancer(JourneyStepController owner, int stepIndex) {
      this.owner = owner;
      this.stepIndex = stepIndex;
   }

   @Override
   public final void play() {
      List<AnimatedTaskProgressView> steps = this.owner.steps;
      AnimatedTaskProgressView next = (AnimatedTaskProgressView)ListUtils17.getOrNull(this.stepIndex + 1, steps);
      // Nothing is played when the lookup past the current step yields null.
      if (next != null) {
         next.play();
      }

      // Only the final step, the one at index size minus one, triggers the delay.
      if (this.stepIndex == this.owner.steps.size() - 1) {
         this.owner.host.delay(340L);
      }

   }
}
