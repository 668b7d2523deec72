/*
 * A ConstraintLayout showing one task from the anchor's finish data as a title, progress texts and
 * two progress bars. bindTask stores the task, listener and index, fills the texts and shows the
 * view, or hides it when the task is null. play() then animates the main bar from 0 to currentNum
 * over targetNum as a percentage, and cancel() stops every animator, writes the final text and bar
 * value and hides the thumb. Child views are looked up by id the first time a getter needs them
 * and kept in fields after that. The constructor tints the progress layer of both bars with a
 * lighter form of a shared primary color.
 */
package app.ui;

import Y.ALAdapterS9S0000000_34;
import Y.AUListenerS211S0200000_34;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.chatroom.model.AnchorFinishEncourageData;
import com.ss.android.ugc.tiktok.lite.R;

public final class TaskProgressView extends ConstraintLayout {
    public ValueAnimator progressAnimator;
    public float progressValue;
    /**
     * Stored by bindTask with task and taskIndex.
     */
    public TaskProgressListener listener;
    public AnchorFinishEncourageData.Task task;
    /**
     * Stays -1 until bindTask supplies an index.
     */
    public int taskIndex = -1;
    public boolean animating;

    public ProgressBar subTaskProgressBar;
    public ProgressBar taskProgressBar;
    public ScalableTextView progressText;
    public ScalableTextView subProgressText;
    public ScalableTextView titleText;
    public View taskThumbView;
    public ConstraintLayout rootView;

    /**
     * Built by fadeIn(), cancelled and cleared by cancel().
     */
    public AnimatorSet fadeAnimator;
    /**
     * Only cancelled and cleared by cancel(); no shown code in this class assigns it.
     */
    public AnimatorSet secondaryAnimator;

    /**
     * Does nothing without a root view; each call builds a new 300 ms alpha fade from 0 to 1 and
     * replaces the stored set.
     */
    public final void fadeIn() {
        if (getRootViewFromXml() == null) {
            return;
        }
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(getRootViewFromXml(), View.ALPHA, 0.0f, 1.0f);
        fadeAnim.setDuration(300L);
        AnimatorSet animSet = new AnimatorSet();
        this.fadeAnimator = animSet;
        animSet.play(fadeAnim);
        AnimatorSet anim = this.fadeAnimator;
        if (anim != null) {
            // The set's listener comes from an adapter class defined elsewhere.
            anim.addListener(new ALAdapterS9S0000000_34(1));
        }
        AnimatorSet anim2 = this.fadeAnimator;
        if (anim2 != null) {
            anim2.start();
        }
    }

    /**
     * Each step checks for null, so this is safe to call before play() or more than once.
     */
    public final void cancel() {
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        AnchorFinishEncourageData.Task task = this.task;
        if (task != null) {
            ScalableTextView progressTextFromXml = getProgressTextFromXml();
            if (progressTextFromXml != null) {
                // Aggregated tasks show no count; others show "current/target", for example "3/5".
                progressTextFromXml.setText(task.aggregated ? ""
                        : StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(task.currentNum).append('/').append(task.targetNum)));
            }
        }
        ProgressBar progressBar = getTaskProgressBarFromXml();
        if (progressBar != null) {
            float f = progressValue;
            double d = f;
            // Values in (0, 1] are written as 1 so small progress stays visible; 60.9 becomes 60
            // and 0 stays 0.
            progressBar.setProgress(d <= 1.0d && d > 0.0d ? 1 : (int) f);
        }
        View viewFromXml = getTaskThumbFromXml();
        if (viewFromXml != null) {
            // The thumb is set to GONE once the animation is stopped.
            ViewUtils5.setViewVisibility(8, viewFromXml);
        }
        AnimatorSet animatorSet = this.secondaryAnimator;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        this.secondaryAnimator = null;
        AnimatorSet animatorSet2 = this.fadeAnimator;
        if (animatorSet2 != null) {
            animatorSet2.cancel();
        }
        this.fadeAnimator = null;
    }

    /**
     * Each getter looks its view up by id only while the cached field is null and stores the
     * result; a failed lookup returns null and is tried again on the next call.
     */
    public final ScalableTextView getProgressTextFromXml() {
        ScalableTextView p1 = progressText;
        if (p1 == null) {
            ScalableTextView v = findViewById(R.id.rjv);
            progressText = v;
            return v;
        }
        return p1;
    }

    public final ConstraintLayout getRootViewFromXml() {
        ConstraintLayout layout = rootView;
        if (layout == null) {
            ConstraintLayout v = findViewById(R.id.t3v);
            rootView = v;
            return v;
        }
        return layout;
    }

    public final ScalableTextView getSubProgressTextFromXml() {
        ScalableTextView p1 = subProgressText;
        if (p1 == null) {
            ScalableTextView v = findViewById(R.id.vun);
            subProgressText = v;
            return v;
        }
        return p1;
    }

    public final ProgressBar getSubTaskProgressBarFromXml() {
        ProgressBar p1 = subTaskProgressBar;
        if (p1 == null) {
            ProgressBar pb = findViewById(R.id.vuv);
            subTaskProgressBar = pb;
            return pb;
        }
        return p1;
    }

    public final ProgressBar getTaskProgressBarFromXml() {
        ProgressBar pb = taskProgressBar;
        if (pb == null) {
            ProgressBar p2 = findViewById(R.id.wqj);
            taskProgressBar = p2;
            return p2;
        }
        return pb;
    }

    public final View getTaskThumbFromXml() {
        View thumb = taskThumbView;
        if (thumb == null) {
            View t = findViewById(R.id.wqw);
            taskThumbView = t;
            return t;
        }
        return thumb;
    }

    public final ScalableTextView getTitleTextFromXml() {
        ScalableTextView v = titleText;
        if (v == null) {
            ScalableTextView s = findViewById(R.id.xd5);
            titleText = s;
            return s;
        }
        return v;
    }

    /**
     * Returns without effect if the bar is missing, the view is GONE, or no task has been bound.
     */
    public final void play() {
        ProgressBar pb = getTaskProgressBarFromXml();
        if (pb == null || getVisibility() == 8) {
            return;
        }
        AnchorFinishEncourageData.Task task = this.task;
        if (task == null) {
            return;
        }
        // Percent computed in float: currentNum 3 of targetNum 4 gives 75; it is not capped, so 6
        // of 4 gives 150, and a targetNum of 0 gives Infinity, or NaN when currentNum is also 0.
        this.progressValue = (((float)(task.currentNum) / ((float)(task.targetNum))) * 100.0f) * 1.0f;
        // Unlike the bound texts, the bar always animates from 0, over 200 ms with a decelerating
        // curve.
        ValueAnimator anim = ValueAnimator.ofFloat(0.0f, this.progressValue);
        this.progressAnimator = anim;
        if (anim != null) {
            anim.setDuration(200L);
        }
        ValueAnimator anim2 = this.progressAnimator;
        if (anim2 != null) {
            anim2.setInterpolator(new DecelerateInterpolator());
        }
        ValueAnimator anim3 = this.progressAnimator;
        if (anim3 != null) {
            // The per-frame listener is built from this view and the task; its behaviour is
            // defined outside this class.
            anim3.addUpdateListener(new AUListenerS211S0200000_34(this, task, 2));
        }
        ValueAnimator anim4 = this.progressAnimator;
        if (anim4 != null) {
            anim4.start();
        }
    }

    public final void setProgressTextFromXml(ScalableTextView s) {
        progressText = s;
    }

    public final void setRootViewFromXml(ConstraintLayout c) {
        rootView = c;
    }

    public final void setSubProgressTextFromXml(ScalableTextView s) {
        subProgressText = s;
    }

    public final void setSubTaskProgressBarFromXml(ProgressBar pb) {
        subTaskProgressBar = pb;
    }

    public final void setTaskProgressBarFromXml(ProgressBar pb) {
        taskProgressBar = pb;
    }

    public final void setTaskThumbFromXml(View v) {
        taskThumbView = v;
    }

    public final void setTitleTextFromXml(ScalableTextView s) {
        titleText = s;
    }

    public TaskProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Context themedContext = new ThemedContext(context, StaticInstanceHolder.instance.getThemeConfig());
        // The layout must be inflated before the getters below, since they find views by id inside
        // it.
        View.inflate(themedContext, R.layout.gy5, this);

        // Both branches set the title gravity to Gravity.START (8388611); they differ only in the
        // thumb background drawable.
        if (DisplayUtils3.isRtl()) {
            TextView tv3 = getTitleTextFromXml();
            if (tv3 != null) {
                tv3.setGravity(8388611);
            }
            View tv2 = getTaskThumbFromXml();
            if (tv2 != null) {
                tv2.setBackgroundResource(R.drawable.egu);
            }
        } else {
            TextView tv1 = getTitleTextFromXml();
            if (tv1 != null) {
                tv1.setGravity(8388611);
            }
            View tv2 = getTaskThumbFromXml();
            if (tv2 != null) {
                tv2.setBackgroundResource(R.drawable.egt);
            }
        }

        // Lighter variant of the primary color for the progress layers
        float[] hsv = new float[3];
        Color.colorToHSV(FinishEncourageUtils.primaryColor, hsv);

        // Lowers saturation by 0.2 and raises brightness by 0.6: an HSV of (h, 0.9, 0.3) becomes
        // (h, 0.7, 0.9), a paler shade of the same hue.
        hsv[1] -= 0.2f;
        hsv[2] += 0.6f;

        int iHSVToColor = Color.HSVToColor(hsv);
        ProgressBar pbSub = getSubTaskProgressBarFromXml();
        Drawable progressDrawable = pbSub != null ? pbSub.getProgressDrawable() : null;
        // Only a LayerDrawable is tinted; a bar with any other drawable type keeps its look.
        LayerDrawable ld = (LayerDrawable)((progressDrawable instanceof LayerDrawable) ? progressDrawable : null);
        if (ld != null) {
            // Only the android.R.id.progress layer is tinted, and SRC_IN keeps that layer's shape
            // while replacing its color, so the track layer is left as is.
            Drawable d = ld.findDrawableByLayerId(android.R.id.progress);
            if (d != null) {
                d.setColorFilter(iHSVToColor, PorterDuff.Mode.SRC_IN);
            }
        }

        // The variable is reset so the sub bar's drawable can't be tinted again in place of the
        // main bar's.
        ld = null;
        ProgressBar pbTask = getTaskProgressBarFromXml();
        Drawable taskDrawable = pbTask != null ? pbTask.getProgressDrawable() : null;
        if (taskDrawable instanceof LayerDrawable) {
            ld = (LayerDrawable)taskDrawable;
        }
        if (ld != null) {
            Drawable d2 = ld.findDrawableByLayerId(android.R.id.progress);
            if (d2 != null) {
                d2.setColorFilter(iHSVToColor, PorterDuff.Mode.SRC_IN);
                return;
            }
            return;
        }
    }

    public final void bindTask(AnchorFinishEncourageData.Task task, TaskProgressListener listener, int index) {
        // A null task only hides the view; the previous task, listener and index stay stored,
        // though play() returns early while the view is GONE.
        if (task == null) {
            int oldVis = getVisibility();
            setVisibility(8);
            // Old and new visibility are passed so the helper can act on the change.
            AttachInfoRecomputeHelper.applyVisibilityAnimation(oldVis, 8, this);
            return;
        }

        this.task = task;
        this.listener = listener;
        this.taskIndex = index;

        ScalableTextView titleView = getTitleTextFromXml();
        if (titleView != null) {
            titleView.setText(task.title);
        }

        ScalableTextView progressView = getProgressTextFromXml();
        if (progressView != null) {
            // The main text starts at "0/target" while the sub text shows the real count; with
            // targetNum 5 and currentNum 3 they read "0/5" and "3/5".
            progressView.setText(task.aggregated ? ""
                    : StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("0/").append(task.targetNum)));
        }

        ScalableTextView subProgressView = getSubProgressTextFromXml();
        if (subProgressView != null) {
            subProgressView.setText(task.aggregated ? ""
                    : StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(task.currentNum).append('/').append(task.targetNum)));
        }

        int oldVis = getVisibility();
        // Visibility 0 is VISIBLE, which play() requires before it will animate.
        setVisibility(0);
        AttachInfoRecomputeHelper.applyVisibilityAnimation(oldVis, 0, this);
    }
}
