/*
 * Tracks a card in a RecyclerView: it animates a MaxHeightConstraintLayout's height, turns
 * scrolling past a recorded offset into a 0..100 percentage, and logs how long the card stayed.
 * onPageVisibilityChanged opens or closes a session and adds or removes scrollListener; reset ends
 * the session and cancels the animation. computeProgressPercent gives 0 while scrollOffsetSnapshot
 * is null, which is the value both paths restore.
 */
package app.ui;

import Y.AUListenerS11S0202000_9;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM;

import java.util.ArrayDeque;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchCardScrollController {
    public final View cardView;
    /**
     * The last animator from animateHeight; it is cancelled before the next one starts and in
     * reset.
     */
    public Animator heightAnimator;
    public int scrollAccumulator;
    /**
     * Pixels the list may scroll past the snapshot before progress reaches 100; a value of 0 makes
     * computeProgressPercent return 0.
     */
    public int maxScrollRange;
    public boolean needsReset;
    public boolean isCollapsed;
    public boolean hasPendingLayout;
    /**
     * Set on becoming visible and cleared on hide or reset; sent as is_page with the stay
     * duration.
     */
    public boolean isPageFlag;
    public Long enterTimestamp;
    public Integer scrollBaseline;
    /**
     * List scroll offset recorded by snapshotScrollState; progress counts scrolling relative to
     * it.
     */
    public Integer scrollOffsetSnapshot;
    /**
     * Invoked at each report, so the stay event carries the values current at that moment;
     * extraParamsProvider is merged after it.
     */
    public final Function0<Map<String, String>> suppliment;
    public final Function0<Map<String, String>> extraParamsProvider;
    /**
     * Looked up from the card's fragment; while it is set and not exposed, stay reports are held
     * back.
     */
    public SearchRefreshPredictMobCanShowVM predictViewModel;
    public Function1<? super Float, Unit> progressListener;
    /**
     * Millis when the pending stay began; -1 means none is pending, and only positive values are
     * reported.
     */
    public long stayStartTime;
    public final RecyclerView recyclerView;
    public final ScrollListenerDispatcher scrollListener;
    public final Function0<String> pageIdProvider;
    public final Function1<Integer, Boolean> visibilityPredicate;
    public SearchCardScrollController(
            View cardView, 
            RecyclerView recyclerView, 
            Function0<Map<String, String>> suppliment, 
            Function0<Map<String, String>> extraParamsProvider, 
            Function0<String> pageIdProvider, 
            Function1<Integer, Boolean> visibilityPredicate) {
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.suppliment = suppliment;
        this.extraParamsProvider = extraParamsProvider;
        this.pageIdProvider = pageIdProvider;
        this.visibilityPredicate = visibilityPredicate;
        this.stayStartTime = -1;
        this.needsReset = true;
        // A detached card gets an attach listener instead of an immediate view model lookup.
        if (!this.cardView.isAttachedToWindow()) {
            this.cardView.addOnAttachStateChangeListener(new ViewAttachListener5(this.cardView, this, 17));
        } else {
            predictViewModel = PredictMobViewModelProvider.getPredictMobViewModel(
                    FragmentFinder.find(this.cardView));
        }
        this.scrollListener = new ScrollListenerDispatcher(this, 19);
    }

    /**
     * Duration in ms is 11.96 times the square root of the height above 310 dp, clamped to
     * 150..500. E.g. 1000 px above the threshold gives about 378; a height at or below it gives
     * 150.
     */
    public static long computeAnimDuration(int i) {
        int rawHeight = i - DimensionUtils2.toPx(DpConverter2.dpToPx(310));
        return (long) MathUtils4.clampFloat(11.96f * ((float) Math.sqrt(rawHeight < 0 ? 0.0f
                : rawHeight)), 150.0f, 500.0f);
    }

    /**
     * Requests layout on the root, then walks the subtree breadth-first and calls forceLayout on
     * every view, so the next layout pass measures each descendant again rather than reusing old
     * measurements.
     */
    public static void forceLayoutTree(MaxHeightConstraintLayout maxHeightConstraintLayout) {
        maxHeightConstraintLayout.requestLayout();
        ArrayDeque<View> arrayDeque = new ArrayDeque<>();
        arrayDeque.add(maxHeightConstraintLayout);
        while (!arrayDeque.isEmpty()) {
            View pop = arrayDeque.removeFirst();
            pop.forceLayout();
            if (pop instanceof ViewGroup) {
                int childCount = ((ViewGroup) pop).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    arrayDeque.add(((ViewGroup) pop).getChildAt(i));
                }
            }
        }
    }

    /**
     * Returns the pixels from a reference line (list window top plus top padding plus a dp
     * threshold) down to the card top plus initialOffset; the result is negative when the card is
     * above the line. E.g. top 200, padding 10, threshold 48, card 500 and offset 0 give 242.
     * Every failed guard also returns 0; view only gates the result, and its position is unused.
     */
    public final int computeOffsetForView(int initialOffset,
                                         View view, boolean checkScrollPosition) {
        // A negative configured dp value is floored to 0 after conversion to px.
        int tabsExtraHeight = ((Number) GateFlagConfig.lazyValue.getValue()).intValue();
        int scrollThreshold = DimensionUtils2.toPx(DpConverter2.dpToPx(tabsExtraHeight));
        if (scrollThreshold < 0) {
            scrollThreshold = 0;
        }
        if (!(view instanceof ViewGroup) || view == null) {
            return 0;
        }
        if (!this.cardView.isAttachedToWindow()) {
            return 0;
        } else if (view.getHeight() <= 0) {
            return 0;
        } else {
            if (this.recyclerView == null) {
                return 0;
            }
            RecyclerView.ViewHolder viewHolder = this.recyclerView.findContainingViewHolder(this.cardView);
            if (viewHolder == null) {
                return 0;
            } else if (viewHolder.getBindingAdapterPosition() == -1) {
                return 0;
            } else {
                // With checkScrollPosition set, a list still at its top gives 0.
                if (checkScrollPosition && this.recyclerView.computeVerticalScrollOffset() <= 0) {
                    return 0;
                }
                int[] recyclerViewLocation = new int[2];
                this.recyclerView.getLocationInWindow(recyclerViewLocation);
                int recyclerViewTop = recyclerViewLocation[1];
                int[] cardViewLocation = new int[2];
                this.cardView.getLocationInWindow(cardViewLocation);
                int cardViewTop = cardViewLocation[1];
                int viewRelativeY = cardViewTop + initialOffset - (recyclerViewTop + this.recyclerView.getPaddingTop() + scrollThreshold);
                return viewRelativeY;
            }
        }
    }

    /**
     * Records the list scroll offset and stores, as maxScrollRange, how much of viewportHeight
     * lies below the list's visible bottom. E.g. bottom 1800, card top 1500 and viewport 600 give
     * a range of 300; a card top of 1200 gives 0, and one of 1900 gives 600.
     */
    public final void snapshotScrollState(int viewportHeight) {
        if (this.recyclerView == null) {
            return;
        } else if (!this.cardView.isAttachedToWindow()) {
            return;
        } else if (viewportHeight <= 0) {
            return;
        } else {
            Rect recyclerVisibleBounds = new Rect();
            if (!this.recyclerView.getGlobalVisibleRect(recyclerVisibleBounds) ||
                    recyclerVisibleBounds.height() <= 0) {
                return;
            } else {
                int[] cardViewLocation = new int[2];
                this.cardView.getLocationInWindow(cardViewLocation);
                int visibleHeight = recyclerVisibleBounds.bottom - cardViewLocation[1];
                int clampedVisibleHeight = MathUtils4.clampInt(visibleHeight, 0, viewportHeight);
                int remainingSpace = viewportHeight - clampedVisibleHeight;
                if (remainingSpace < 0) {
                    remainingSpace = 0;
                }
                this.scrollOffsetSnapshot = Integer.valueOf(this.recyclerView.computeVerticalScrollOffset());
                this.maxScrollRange = remainingSpace;
            }
        }
    }

    /**
     * Returns scrolling since the snapshot as a share of the range: snapshot 400, current offset
     * 550 and range 300 give 50. Scrolling above the snapshot reads 0, and scrolling past the
     * range reads 100.
     */
    public final int computeProgressPercent() {
        if (this.recyclerView == null) {
            return 0;
        } else if (this.scrollOffsetSnapshot == null) {
            return 0;
        } else {
            int scrollRange = this.maxScrollRange;
            if (scrollRange <= 0) {
                return 0;
            }
            int currentOffset = this.recyclerView.computeVerticalScrollOffset();
            int relativeScroll = currentOffset - this.scrollOffsetSnapshot.intValue();
            int clampedScroll = relativeScroll < 0 ? 0 : relativeScroll > this.maxScrollRange ? this.maxScrollRange : relativeScroll;
            // Float division keeps fractions; the int cast then truncates, so 299 of 300 reports
            // 99.
            float progress = (clampedScroll / (float) this.maxScrollRange) * 100.0f;
            return MathUtils4.clampInt((int) progress, 0, 100);
        }
    }

    /**
     * Flushes the pending stay report, then animates from the current height, or from 0 if not
     * laid out, to targetHeight.
     */
    public final void animateHeight(MaxHeightConstraintLayout maxHeightConstraintLayout, int targetHeight) {
        this.reportStayDuration();

        int initialHeight = 0;
        if (maxHeightConstraintLayout.getHeight() > 0) {
            initialHeight = maxHeightConstraintLayout.getHeight();
        }

        // A running animator calls onAnimationEnd on cancel, so its AnimationEndNotifier still
        // reports 1.0 for the old target.
        if (heightAnimator != null) {
            heightAnimator.cancel();
        }

        // Length follows the height change: growing 400 px gives 11.96 * 20 ≈ 239 ms, while any
        // shrink counts as 0 and takes the 150 ms minimum.
        int heightDifference = targetHeight - initialHeight;
        long clampedDuration = (long) MathUtils4.clampFloat(
                11.96f * (float) Math.sqrt(heightDifference < 0 ? 0 : heightDifference),
                150.0f,
                500.0f
        );

        ValueAnimator animator = ValueAnimator.ofInt(initialHeight, targetHeight).setDuration(clampedDuration);
        animator.setInterpolator(InterpolatorFactory3.decelerate());

        animator.addUpdateListener(new AUListenerS11S0202000_9(initialHeight, maxHeightConstraintLayout, targetHeight, this, 0));

        animator.addListener(new AnimationEndNotifier(this, maxHeightConstraintLayout, targetHeight));
        animator.start();
        heightAnimator = animator;
    }

    /**
     * Logs search_card_stay_duration when a stay is pending, the elapsed time is positive, and the
     * view model is absent or exposed. A held-back report keeps stayStartTime, so it is logged
     * later with the longer time; a logged one sets it to -1, so repeated calls log nothing.
     */
    public final void reportStayDuration() {
        if (this.stayStartTime > 0) {
            long stayDuration = System.currentTimeMillis() - this.stayStartTime;
            if (stayDuration <= 0) {
                return;
            }
            if (this.predictViewModel != null && !this.predictViewModel.isExposed()) {
                return;
            }
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            paramsBuilder.putDouble(stayDuration, "duration");
            paramsBuilder.putAllMap(suppliment.invoke());
            paramsBuilder.putAllMap(extraParamsProvider.invoke());
            paramsBuilder.putSanitized("is_page", this.isPageFlag ? "1" : "0");
            EventLogger13.trackEventAll("search_card_stay_duration", paramsBuilder.params);
            this.stayStartTime = -1L;
        }
    }

    /**
     * A value of 1.3 reaches the listener as 1.0, and -0.2 arrives as 0.0.
     */
    public final void notifyProgress(float progress) {
        Function1<? super Float, Unit> listener = this.progressListener;
        if (listener != null) {
            float clampedProgress = MathUtils4.clampFloat(progress, 0.0f, 1.0f);
            listener.invoke(clampedProgress);
        }
    }

    /**
     * Both directions restart the stay timer without logging the old one and clear the scroll
     * snapshot. Hiding clears isPageFlag, so the next report covers the time since the hide with
     * is_page 0.
     */
    public final void onPageVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            this.enterTimestamp = System.currentTimeMillis();
            this.isPageFlag = true;
            this.stayStartTime = System.currentTimeMillis();

            this.isCollapsed = false;
            this.scrollBaseline = null;
            this.scrollAccumulator = 0;
            this.needsReset = true;
            this.hasPendingLayout = false;
            this.scrollOffsetSnapshot = null;
            this.maxScrollRange = 0;

            if (this.recyclerView != null) {
                this.recyclerView.addOnScrollListener(this.scrollListener);
            }
        } else {
            this.isPageFlag = false;
            this.stayStartTime = System.currentTimeMillis();

            this.scrollBaseline = null;
            this.scrollAccumulator = 0;
            this.needsReset = true;
            this.hasPendingLayout = false;
            this.scrollOffsetSnapshot = null;
            this.maxScrollRange = 0;

            if (this.recyclerView != null) {
                this.recyclerView.removeOnScrollListener(this.scrollListener);
            }
        }
    }

    /**
     * Sends progress 0, drops any pending stay without logging it, clears the scroll and page
     * fields, detaches the listener, cancels the animation and clears enterTimestamp.
     */
    public final void reset() {
        this.notifyProgress(0.0f);
        this.stayStartTime = -1L;
        this.isPageFlag = false;
        this.isCollapsed = false;
        this.scrollBaseline = null;
        this.scrollAccumulator = 0;
        this.needsReset = true;
        this.hasPendingLayout = false;
        this.scrollOffsetSnapshot = null;
        this.maxScrollRange = 0;

        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(this.scrollListener);
        }

        // Cancelling a running animation reaches AnimationEndNotifier, which reports 1.0 after the
        // 0 sent above.
        if (this.heightAnimator != null) {
            this.heightAnimator.cancel();
        }

        this.enterTimestamp = null;
    }

}
