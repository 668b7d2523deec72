/*
 * A list view that lets SpecTouchHelper take presses on tag views inside its rows. A down over a
 * tag is intercepted, and the rest of that gesture is consumed and turned into a click by
 * SpecTouchHelper. The view can also smooth-scroll to a position with a pixel offset.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollableTagRecyclerView extends AncestorCheckView {
    public ScrollableTagRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (SpecTouchHelper.handleTagTouch(this, this, motionEvent)) {
            return true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (SpecTouchHelper.onTagTouchUp(motionEvent, this)) {
            return true;
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Does nothing unless the layout manager is a LinearLayoutManager. stopScroll ends any running
     * scroll first; the new scroller then targets position i and aligns that row's start with the
     * list start, shifted by i2 pixels.
     */
    public final void smoothScrollToOffset(int i, int i2) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) || layoutManager == null) {
            return;
        }
        stopScroll();
        OffsetSmoothScroller offsetSmoothScroller = new OffsetSmoothScroller(i2, getContext());
        offsetSmoothScroller.targetPos = i;
        layoutManager.startSmoothScroll(offsetSmoothScroller);
    }

    public ScrollableTagRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }
}
