/*
 * Moves a content view into place and animates a target view's vertical offset, using a given
 * duration and a tag for the animation tracker. show() reuses the content's current parent when it
 * is a ViewGroup; otherwise it swaps the content into the container. Either way it posts a
 * deferred step on the group that holds the content. animate() notifies the optional listener,
 * builds the animator from the stored duration and tag, applies extraInterpolator when set, and
 * starts it with dispatchers receiving this object, the step and the target's measured height.
 */
package app.ui;

import lambda.DispatchingAnimatorListener;
import lambda.DispatchingTripleRunnable;
import lambda.DispatchingUpdateListener;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Pair;

public final class TaggedTransition extends AnimatorListenerBase implements EffectPanelListener {
   public final Interpolator extraInterpolator;
   public final boolean alphaEnabled;
   public final ViewGroup container;
   public final View content;
   public final long delay;
   public final long duration;
   public final Interpolator interpolator;
   public final View target;
   /**
    * Only its second value is read here, as the tracker tag.
    */
   public final Pair<String, String> tagPair;
   public boolean active;
   /**
    * Null until setListener is called, so animate() checks it.
    */
   public TransitionCallback listener;

   public TaggedTransition(ViewGroup container, View content, View target, long delay, long duration, Interpolator interpolator, Pair tagPair) {
      this.container = container;
      this.content = content;
      this.target = target;
      this.delay = delay;
      this.duration = duration;
      this.interpolator = interpolator;
      this.extraInterpolator = null;
      this.alphaEnabled = false;
      this.tagPair = tagPair;
      this.active = true;
   }

   @Override
   public final void setListener(AnimatorListenerBase listener) {
      this.listener = listener;
   }

   @Override
   public final void show(TransitionStepAdapter step) {
      ViewParent parent = this.content.getParent();
      ViewGroup group;
      // Content already in a group stays there and that group is used for posting; only otherwise
      // is the container emptied and filled.
      if (parent instanceof ViewGroup) {
         group = (ViewGroup) parent;
      } else {
         ViewUtils.removeAllChildren(this.container);
         this.container.addView(this.content);
         group = this.container;
      }

      HandlerHook.viewPost(group, new DispatchingTripleRunnable(group, this, step, 13));
   }

   @Override
   public final void onProgress(float progress, int offset, int height) {
      // Translation goes from height at progress 0 to offset at 1; alpha follows only when
      // alphaEnabled is set, and the constructor sets it false.
      ViewUtils.setTranslationY(this.target, height + (offset - height) * progress);
      if (this.alphaEnabled) {
         ViewUtils.setAlpha(this.target, progress);
      }

   }

   @Override
   public final void onReverseProgress(float progress, int offset, int height) {
      ViewUtils.setTranslationY(this.target, (height - offset) * progress);
      if (this.alphaEnabled) {
         ViewUtils.setAlpha(this.target, 1 - progress);
      }

   }

   @Override
   public final void animate(TransitionStepAdapter step) {
      TransitionCallback callback = this.listener;
      if (callback != null) {
         callback.prepare();
      }

      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(this.duration);
      Pair<String, String> pair = this.tagPair;
      String tag;
      // A missing pair or a null second value gives an empty tag, so the tracker call always
      // receives a non-null string.
      if (pair == null || (tag = pair.getSecond()) == null) {
         tag = "";
      }

      AnimatorBinder.attachAnimationTracker(animator, tag, false);
      Interpolator extra = this.extraInterpolator;
      if (extra != null) {
         animator.setInterpolator(extra);
      }

      // Read once before start, so the distance is fixed for the whole run.
      int measuredHeight = this.target.getMeasuredHeight();
      animator.addUpdateListener(new DispatchingUpdateListener(measuredHeight, this, step, 8));
      animator.addListener(new DispatchingAnimatorListener(this, step, 16));
      animator.start();
   }
}
