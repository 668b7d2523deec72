/*
 * Puts a content view into a FrameLayout and moves a target view vertically with matching alpha.
 * The 250 ms animator uses SoftEaseInOutInterpolator. show() replaces the container's children and
 * posts a deferred step. animate() prepares the listener and the step, then starts the animator
 * with update and end dispatchers that receive the step, this object and the target's measured
 * height.
 */
package app.ui;

import lambda.DispatchingAnimatorListener;
import lambda.DispatchingRunnable;
import lambda.DispatchingUpdateListener;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class SlideInTransition implements EffectPanelListener, TransitionStep {
   public final View content;
   public final FrameLayout container;
   public final View target;
   public TransitionCallback listener = new AnimatorListenerBase();

   public SlideInTransition(View content, View target, FrameLayout container) {
      this.container = container;
      this.content = content;
      this.target = target;
   }

   @Override
   public final void setListener(AnimatorListenerBase listener) {
      this.listener = listener;
   }

   @Override
   public final void show(TransitionStepAdapter step) {
      // Cleared before adding, so the container holds only this content.
      ViewUtils.clearChildren(this.container);
      this.container.addView(this.content);
      HandlerHook.viewPost(this.container, new DispatchingRunnable(step, this, 35));
   }

   @Override
   public final void setVisible() {
      // Only the target is made visible (0 is View.VISIBLE); reset() and prepare() do nothing in
      // this transition.
      ViewUtils.setVisibility(0, this.target);
   }

   @Override
   public final void detach() {
      FrameLayout layout = this.container;
      ViewUtils.detachFromGroup(this.content, layout);
   }

   @Override
   public final void reset() {
   }

   @Override
   public final void prepare() {
   }

   @Override
   public final void onProgress(float progress, int offset, int height) {
      // Translation goes from height at progress 0 to offset at 1, with alpha following progress,
      // e.g. height 400, offset 100, progress 0.5 gives 250 and alpha 0.5.
      ViewUtils.setTranslationY(this.target, height + (offset - height) * progress);
      ViewUtils.setAlpha(this.target, progress);
   }

   @Override
   public final void onReverseProgress(float progress, int offset, int height) {
      // Translation goes from 0 to height - offset with alpha 1 - progress, e.g. height 400,
      // offset 100, progress 0.5 gives 150 and alpha 0.5.
      ViewUtils.setTranslationY(this.target, (height - offset) * progress);
      ViewUtils.setAlpha(this.target, 1.0F - progress);
   }

   @Override
   public final void animate(TransitionStepAdapter step) {
      this.listener.prepare();
      step.prepare();
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(250L);
      animator.setInterpolator(new SoftEaseInOutInterpolator());
      // Read once, so the distance is fixed for the whole run.
      int measuredHeight = this.target.getMeasuredHeight();
      animator.addUpdateListener(new DispatchingUpdateListener(measuredHeight, step, this, 3));
      animator.addListener(new DispatchingAnimatorListener(step, this, 5));
      animator.start();
   }
}
