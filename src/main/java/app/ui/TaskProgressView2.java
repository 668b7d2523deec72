/*
 * Row view for one FinishEncourageTask: a title, a progress value over a target, and progress
 * bars. bind fills it with the task name, zero progress and the formatted target, stores the
 * callback and makes the row visible. startProgressAnimation then animates the bar from 0 to the
 * capped completion percentage, while cancel ends that animation and writes the final numbers and
 * bar value immediately. formatProgress turns raw values into compact text such as 1.5K. The
 * running animators are held in fields so cancel can stop them.
 */
package app.ui;

import Y.ALAdapterS8S0101000_34;
import Y.AUListenerS211S0200000_34;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;

import kotlin.text.StringsKt;

import alrelin.api.anchor_data.FinishEncourageTask;

public final class TaskProgressView2 extends ConstraintLayout {
   public FinishEncourageTask task;
   public IncentiveCallback callback;
   /**
    * Chooses percentage or plain-number formatting; bind always resets it to NUMBER.
    */
   public ProgressMode progressMode;
   public ScalableTextView2 progressTextView;
   public ScalableTextView2 progressTargetTextView;
   public ProgressBar subTaskProgressBar;
   public ProgressBar taskProgressBar;
   public ValueAnimator progressAnimator;
   public ScalableTextView2 titleTextView;
   /**
    * Completion on a 0 to 100 scale, capped at 100; set by startProgressAnimation and read by
    * cancel to choose the final bar value.
    */
   public float progressPercent;
   /**
    * Bar animation set read by cancel, which cancels it and then clears the field.
    */
   public AnimatorSet barAnimator;

   public TaskProgressView2(Context context) {
      this(context, (AttributeSet)null, 0);
   }

   public TaskProgressView2(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.progressMode = ProgressMode.NUMBER;
      // Inflates the layout into this view using a context themed with the shared theme resource,
      // then caches the child views by id.
      ViewGroup.inflate(new ThemedContext(context, StaticInstanceHolder.INSTANCE.getThemeRes()), R.layout.gy7, this);
      this.progressTextView = (ScalableTextView2)this.findViewById(R.id.mdf);
      this.progressTargetTextView = (ScalableTextView2)this.findViewById(R.id.mdi);
      this.subTaskProgressBar = (ProgressBar)this.findViewById(R.id.vuw);
      this.taskProgressBar = (ProgressBar)this.findViewById(R.id.wqk);
      this.titleTextView = (ScalableTextView2)this.findViewById(R.id.xd8);
   }

   public final ScalableTextView2 getTitleTextFromXml() {
      ScalableTextView2 titleView = this.titleTextView;
      // Falls back to a second id when the cached view is null, and caches whatever that lookup
      // finds, which can still be null.
      if (titleView == null) {
         titleView = (ScalableTextView2)this.findViewById(R.id.xd5);
         this.titleTextView = titleView;
      }

      return titleView;
   }

   public final ProgressBar getTaskProgressBarFromXml() {
      return this.taskProgressBar;
   }

   public final void setTaskProgressBarFromXml(ProgressBar bar) {
      this.taskProgressBar = bar;
   }

   public final ProgressBar getSubTaskProgressBarFromXml() {
      return this.subTaskProgressBar;
   }

   public final void setSubTaskProgressBarFromXml(ProgressBar bar) {
      this.subTaskProgressBar = bar;
   }

   public final ScalableTextView2 getProgressTargetTextView() {
      return this.progressTargetTextView;
   }

   public final void setProgressTargetTextView(ScalableTextView2 textView) {
      this.progressTargetTextView = textView;
   }

   public final ScalableTextView2 getProgressTextView() {
      return this.progressTextView;
   }

   public final void setProgressTextView(ScalableTextView2 textView) {
      this.progressTextView = textView;
   }

   public final void setTitleTextFromXml(ScalableTextView2 textView) {
      this.titleTextView = textView;
   }

   /**
    * All six animators run together, staged by start delays, with the pivot on the left edge so
    * the bar grows rightward. From 0 to 230 ms it stretches to 1.05x width and 2x height, from 610
    * to 780 ms width returns to 1 while height squashes to 0.5, and from 780 to 980 ms height
    * returns to 1. Between 230 and 610 ms it holds the enlarged size, and the last X animator
    * keeps the width at 1.
    */
   public static AnimatorSet createBarBounceAnimator(ProgressBar bar) {
      bar.setPivotX(0.0F);
      ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(bar, View.SCALE_X, new float[]{1.0F, 1.05F});
      scaleXUp.setDuration(230L);
      scaleXUp.setInterpolator(InterpolatorFactory3.getStandardInterpolator());
      ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(bar, View.SCALE_Y, new float[]{1.0F, 2.0F});
      scaleYUp.setDuration(230L);
      scaleYUp.setInterpolator(InterpolatorFactory3.getStandardInterpolator());
      ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(bar, View.SCALE_X, new float[]{1.05F, 1.0F});
      scaleXDown.setDuration(170L);
      scaleXDown.setStartDelay(610L);
      scaleXDown.setInterpolator(InterpolatorFactory3.getSettleInterpolator());
      ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(bar, View.SCALE_Y, new float[]{2.0F, 0.5F});
      scaleYDown.setDuration(170L);
      scaleYDown.setStartDelay(610L);
      scaleYDown.setInterpolator(InterpolatorFactory3.getSettleInterpolator());
      ObjectAnimator scaleXSettle = ObjectAnimator.ofFloat(bar, View.SCALE_X, new float[]{1.0F, 1.0F});
      scaleXSettle.setDuration(200L);
      scaleXSettle.setStartDelay(780L);
      scaleXSettle.setInterpolator(InterpolatorFactory3.getSettleInterpolator());
      ObjectAnimator scaleYSettle = ObjectAnimator.ofFloat(bar, View.SCALE_Y, new float[]{0.5F, 1.0F});
      scaleYSettle.setDuration(200L);
      scaleYSettle.setStartDelay(780L);
      scaleYSettle.setInterpolator(InterpolatorFactory3.getSettleInterpolator());
      AnimatorSet set = new AnimatorSet();
      set.playTogether(scaleXUp, scaleYUp, scaleXDown, scaleYDown, scaleXSettle, scaleYSettle);
      return set;
   }

   public final void startProgressAnimation(final int index) {
      // Skips everything when there is no bar, when the row is GONE (visibility 8), or when no
      // task is bound.
      if (this.taskProgressBar != null) {
         if (this.getVisibility() != 8) {
            FinishEncourageTask task = this.task;
            if (task != null) {
               float max;
               float percent;
               // A target of 0 or less gives max 0 and percent 0, avoiding division by zero;
               // otherwise the ratio is capped at 1, so progress 30 of 40 gives 75 and progress 50
               // of 40 gives 100.
               if (task.target > 0.0) {
                  max = 100.0F;
                  double ratio = task.progress / task.target;
                  percent = (float)((ratio > 1.0 ? 1.0 : ratio) * 100);
               } else {
                  max = 0.0F;
                  percent = 0.0F;
               }

               this.progressPercent = percent;
               ProgressBar bar = this.taskProgressBar;
               if (bar != null) {
                  // The bar is reset to 0 on its new scale before animating, so a replay starts
                  // from empty.
                  bar.setMax((int)max);
                  bar.setProgress(0);
               }

               // Animates from 0 to progressPercent over 400 ms after an 80 ms delay; the end
               // listener receives this row and the index, and the update listener receives this
               // row and the task.
               ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, this.progressPercent});
               this.progressAnimator = animator;
               if (animator != null) {
                  animator.setDuration(400L);
               }

               animator = this.progressAnimator;
               if (animator != null) {
                  animator.setStartDelay(80L);
               }

               animator = this.progressAnimator;
               if (animator != null) {
                  animator.setInterpolator(InterpolatorFactory3.getStandardInterpolator());
               }

               animator = this.progressAnimator;
               if (animator != null) {
                  animator.addListener(new ALAdapterS8S0101000_34(this, index, 1));
               }

               animator = this.progressAnimator;
               if (animator != null) {
                  animator.addUpdateListener(new AUListenerS211S0200000_34(this, task, 21));
               }

               animator = this.progressAnimator;
               if (animator != null) {
                  animator.start();
               }

            }
         }
      }
   }

   public final void cancel() {
      try {
         ValueAnimator animator = this.progressAnimator;
         if (animator != null) {
            // end() rather than cancel() jumps the animator to its final value and fires its end
            // listeners before the field is cleared.
            animator.end();
         }
      } catch (Exception ignored) {
      }

      this.progressAnimator = null;
      FinishEncourageTask task = this.task;
      // Default bar value; it stays 1 when progressPercent lies above 0 but not above 1, so 0.4
      // gives 1 while 37.5 gives 37.
      int progressValue = 1;
      if (task != null) {
         // Shows the final values right away; progress 1500 of target 2000 reads 1.5K and " / 2K".
         String progressText = formatProgress(this.progressMode == ProgressMode.PERCENTAGE, task.progress);
         String targetText = formatProgress(this.progressMode == ProgressMode.PERCENTAGE, task.target);
         TextView textView = this.progressTextView;
         if (textView != null) {
            textView.setText(progressText);
         }

         textView = this.progressTargetTextView;
         if (textView != null) {
            textView.setText(" / " + targetText);
         }
      }

      float percent = this.progressPercent;
      if (percent > 0.0F) {
         if (percent > 1.0F) {
            progressValue = (int)percent;
         }
      } else {
         // When progressPercent was never set above 0, the percentage is recomputed from the task;
         // progress 1 of target 300 gives 0.33, truncated to 0, so the branch below keeps the
         // default 1.
         FinishEncourageTask current = this.task;
         double target;
         double progress;
         if (current != null) {
            target = current.target;
            progress = current.progress;
         } else {
            target = 0.0;
            progress = 0.0;
         }

         double scaled;
         if (target > 0.0) {
            double ratio = progress / target;
            scaled = (ratio > 1.0 ? 1.0 : ratio) * 100.0;
         } else {
            scaled = 0.0;
         }

         int computed = (int)scaled;
         // Keeps at least 1 when there is some progress that rounds down to 0.
         if (computed > 0 || !(progress > 0.0) || !(target > 0.0)) {
            progressValue = computed;
         }
      }

      // The main bar and the sub-task bar get the same value.
      ProgressBar bar = this.taskProgressBar;
      if (bar != null) {
         bar.setProgress(progressValue);
      }

      bar = this.subTaskProgressBar;
      if (bar != null) {
         bar.setProgress(progressValue);
      }

      Logger26.info("EndIncentiveSettlementWeakProgressView", "cancel taskProgressBarFromXml?.progress & subTaskProgressBarFromXml?.progress is " + progressValue);

      try {
         // The bar animation is cancelled rather than ended, so it stops at its current values
         // instead of jumping to the end.
         AnimatorSet set = this.barAnimator;
         if (set != null) {
            set.cancel();
         }
      } catch (Exception ignored) {
      }

      this.barAnimator = null;
   }

   public static final String formatProgress(boolean percentage, double value) {
      // In percentage mode the value is read as a fraction, so 0.456 becomes 45%. Otherwise values
      // of a million or more use M and values of a thousand or more use K with one decimal, and
      // smaller values get no decimals, all formatted with the US locale so the decimal separator
      // is a dot.
      if (percentage) {
         return StringBuilders.build(StringBuilders.obtain().append((int)(value * 100)).append('%'));
      } else {
         String formatted;
         if (value >= 1000000.0) {
            formatted = ViewUtils5.formatLocale(Locale.US, "%.1fM", new Object[]{value / 1000000});
         } else if (value >= 1000.0) {
            formatted = ViewUtils5.formatLocale(Locale.US, "%.1fK", new Object[]{value / 1000});
         } else {
            formatted = ViewUtils5.formatLocale(Locale.US, "%.0f", new Object[]{value});
         }

         // Drops a zero decimal: 2,000,000 formats as 2.0M and becomes 2M, while 1,500 stays 1.5K.
         formatted = StringsKt.replace(formatted, ".0", "", false);
         formatted = StringsKt.replace(formatted, ".0M", "M", false);
         formatted = StringsKt.replace(formatted, ".0K", "K", false);
         return formatted;
      }
   }

   /**
    * Resets the row to NUMBER mode and shows the task name, 0, and a slash followed by the target,
    * so target 2000 shows 0 and /2K before the row is forced visible; task must not be null,
    * because its name is read directly.
    */
   public static void bind(TaskProgressView2 view, FinishEncourageTask task, IncentiveCallback callback) {
      view.progressMode = ProgressMode.NUMBER;
      view.task = task;
      TextView titleView = view.getTitleTextFromXml();
      if (titleView != null) {
         titleView.setText(task.taskName);
      }

      view.callback = callback;
      // A single typeface is built and shared by the progress and target text views.
      Typeface typeface = TypefaceFactory2.createTypeface(0.0F, 900, 12.0F, 1.0F, null, -6.0F, 100, null, 144);
      TextView textView = view.progressTextView;
      if (textView != null) {
         textView.setTypeface(typeface);
      }

      textView = view.progressTargetTextView;
      if (textView != null) {
         textView.setTypeface(typeface);
      }

      textView = view.progressTextView;
      if (textView != null) {
         textView.setText(formatProgress(view.progressMode == ProgressMode.PERCENTAGE, 0.0));
      }

      textView = view.progressTargetTextView;
      if (textView != null) {
         StringBuilder builder = StringBuilders.obtain().append('/');
         FinishEncourageTask current = view.task;
         double target = current != null ? current.target : 0.0;
         textView.setText(StringBuilders.build(builder.append(formatProgress(view.progressMode == ProgressMode.PERCENTAGE, target))));
      }

      // The old visibility is captured before setting VISIBLE (0) so the helper receives both the
      // old and the new state.
      int oldVisibility = view.getVisibility();
      view.setVisibility(0);
      AttachInfoRecomputeHelper.animateVisibility(oldVisibility, 0, view);
   }
}
