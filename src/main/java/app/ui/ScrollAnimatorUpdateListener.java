/*
 * Drives a RecyclerView scroll from a ValueAnimator whose animated value is a progress fraction.
 * Each frame passes the fraction to onProgress, turns it into a target offset within range and
 * scrolls by the change since lastOffset, which it updates in place. In nested mode the header's
 * currentOffset must not go below threshold: a step that would cross it scrolls exactly to the
 * threshold and cancels the animator.
 */
package app.ui;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final boolean isNested;
    public final IntRef lastOffset;
    public final PostModeNestHeaderComponent headerComponent;
    public final ButtonHolder recyclerView;
    public final IntRef range;
    public final Function1<Float, Unit> onProgress;
    public final int threshold;

    @Override
    public final void onAnimationUpdate(ValueAnimator va) {
        // The animator must produce Float values, or this cast throws.
        float fraction = (Float) va.getAnimatedValue();
        Function1<Float, Unit> progressCallback = this.onProgress;
        if (progressCallback != null) {
            progressCallback.invoke(fraction);
        }
        // The target is truncated toward zero, e.g. range 300 at fraction 0.25 gives 75; with
        // lastOffset 40 this frame scrolls by 35.
        int i = (int) (((float) this.range.element) * fraction);
        int delta = i - this.lastOffset.element;
        this.lastOffset.element = i;
        // Outside nested mode every delta is applied with no threshold check; a null list makes
        // each mode do nothing.
        if (!this.isNested) {
            RecyclerView list = this.recyclerView;
            if (list != null) {
                list.nestedScrollBy(0, delta);
            }
        } else if (headerComponent.currentOffset <= this.threshold) {
            // Header already at or past the threshold: snap back to it and stop
            if (headerComponent.currentOffset < this.threshold) {
                // remaining is negative here, e.g. currentOffset 80 and threshold 100 give a
                // scroll of -20 back to the threshold.
                int remaining = headerComponent.currentOffset - this.threshold;
                RecyclerView list = this.recyclerView;
                if (list != null) {
                    list.nestedScrollBy(0, remaining);
                }
                va.cancel();
                return;
            }
            // Exactly at the threshold nothing is scrolled, and the animation just stops.
            va.cancel();
        } else if (headerComponent.currentOffset - delta < this.threshold) {
            // This step would overshoot the threshold: scroll only up to it and stop
            int remaining = headerComponent.currentOffset - this.threshold;
            // For example, currentOffset 150, threshold 100 and delta 70 give 80 below 100, so the
            // list scrolls by 50 instead of 70.
            RecyclerView list = this.recyclerView;
            if (list != null) {
                list.nestedScrollBy(0, remaining);
            }
            va.cancel();
        } else {
            // The step keeps the header at or above the threshold, so the full delta is applied.
            RecyclerView list = this.recyclerView;
            if (list != null) {
                list.nestedScrollBy(0, delta);
            }
        }
    }

    public ScrollAnimatorUpdateListener(Function1<? super Float, Unit> onProgress, IntRef range, IntRef lastOffset, boolean isNested, ButtonHolder recyclerView, PostModeNestHeaderComponent headerComponent, int threshold) {
        this.onProgress = (Function1<Float, Unit>) onProgress;
        this.range = range;
        this.lastOffset = lastOffset;
        this.isNested = isNested;
        this.recyclerView = recyclerView;
        this.headerComponent = headerComponent;
        this.threshold = threshold;
    }
}
