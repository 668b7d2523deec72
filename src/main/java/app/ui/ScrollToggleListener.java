/*
 * Hides a header while a RecyclerView is scrolled down and brings it back on scroll up, by
 * animating the header's top margin between 0 and minus its height. Scroll deltas accumulate in a
 * ScrollState6. The count is cleared when scrolling goes idle or a drag begins, when a frame
 * scrolls by 0, and after each toggle, so every toggle needs fresh movement. headerVisible records
 * the last requested state and selects which thresholds apply.
 */
package app.ui;

import app.listeners.HeaderTranslateListener;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToggleListener extends ScrollListenerBase {
    public final ScrollState6 scrollState;
    public final HeaderTranslator headerTranslator;
    public boolean headerVisible;

    public ScrollToggleListener(RecyclerView recyclerView, View headerView) {
        super();
        this.scrollState = new ScrollState6(recyclerView);
        this.headerTranslator = new HeaderTranslator(headerView);
        this.headerVisible = true;
    }
    
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is SCROLL_STATE_IDLE and 1 is SCROLL_STATE_DRAGGING, so each new gesture starts
        // counting from zero and checks again whether the list is at its top.
        if (newState == 0 || newState == 1) {
            scrollState.resetScroll();
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("should clear, for newState: ")
                    .append(newState)
            );
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A zero vertical delta resets the count.
        if (dy == 0) {
            scrollState.resetScroll();
        } else {
            ScrollState6 state = scrollState;
            int scrollOffset = recyclerView.computeVerticalScrollOffset();
            boolean visible = headerVisible;
            ScrollAction action;
            // Scrolling down past half a screen but not beyond one full screen hides the header at
            // once, without accumulating; with a 2000 px screen, that covers offsets 1000 through
            // 2000.
            if (dy > 0 && visible && scrollOffset >= state.halfScreenHeight && scrollOffset <= state.screenHeight) {
                action = ScrollAction.HIDE;
            } else {
                // Otherwise dy is added to the running distance, which grows on downward scrolls
                // and shrinks on upward ones.
                int distance = state.scrollDistance + dy;
                state.scrollDistance = distance;
                if (visible) {
                    // Hiding needs a longer scroll when the list started at the top
                    double threshold = state.atTop ? 0.3 : 0.1;
                    // Short of the threshold, the distance is kept for the next frame; a 2000 px
                    // screen needs 600 px when starting from the top and 200 px otherwise.
                    if (!(distance >= state.screenHeight * threshold)) {
                        return;
                    }
                    action = ScrollAction.HIDE;
                } else if (distance <= state.screenHeight * -0.1) {
                    action = ScrollAction.SHOW;
                } else {
                    // A downward scroll while hidden and short of that threshold changes nothing.
                    if (dy >= 0) {
                        return;
                    }
                    // Show again once the first item is fully back in view
                    RecyclerView.ViewHolder holder = state.recyclerView.findViewHolderForAdapterPosition(0);
                    if (holder == null) {
                        return;
                    }
                    View itemView = holder.itemView;
                    if (itemView == null) {
                        return;
                    }
                    state.recyclerView.getDecoratedBoundsWithMargins(itemView, state.itemRect);
                    // A negative top means the first item is still partly above the list's top
                    // edge.
                    if (state.itemRect.top < 0) {
                        return;
                    }
                    action = ScrollAction.SHOW;
                }
            }
            
            switch (action) {
                case SHOW: {
                    HeaderTranslator translator = headerTranslator;
                    ValueAnimator running = translator.animator;
                    if (running != null) {
                        running.cancel();
                    }
                    // Starting from the current top margin lets a toggle that interrupts a running
                    // slide continue from the current position without jumping; params without
                    // margins count as 0.
                    ViewGroup.LayoutParams layoutParams = translator.view.getLayoutParams();
                    int topMargin;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        topMargin = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
                    } else {
                        topMargin = 0;
                    }
                    ValueAnimator animator = ValueAnimator.ofInt(topMargin, 0);
                    animator.setInterpolator(translator.interpolator);
                    // Both slides take 150 ms.
                    animator.setDuration(150L);
                    animator.addUpdateListener(new HeaderTranslateListener(translator, 49));
                    translator.animator = animator;
                    animator.start();
                    // Reset after each toggle, so the reverse toggle needs its own full distance.
                    scrollState.resetScroll();
                    headerVisible = true;
                    return;
                }
                case HIDE: {
                    HeaderTranslator translator = headerTranslator;
                    ValueAnimator running = translator.animator;
                    if (running != null) {
                        running.cancel();
                    }
                    ViewGroup.LayoutParams layoutParams = translator.view.getLayoutParams();
                    int topMargin;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        topMargin = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
                    } else {
                        topMargin = 0;
                    }
                    // The target is minus the header's current height, so the margin moves the
                    // header up by its full height.
                    ValueAnimator animator = ValueAnimator.ofInt(topMargin, -translator.view.getHeight());
                    animator.setInterpolator(translator.interpolator);
                    animator.setDuration(150L);
                    animator.addUpdateListener(new HeaderTranslateListener(translator, 48));
                    translator.animator = animator;
                    animator.start();
                    scrollState.resetScroll();
                    headerVisible = false;
                    return;
                }
                default:
                    break;
            }
        }
    }
}
