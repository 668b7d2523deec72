/*
 * A RecyclerView that, after a scroll comes to rest, asks its snap helper for the snap view and
 * keeps the first and last items from staying selected. If it rests on the first item, it
 * smooth-scrolls to position 1. If it rests on the last item, it smooth-scrolls to the position
 * before it. Otherwise it reports the position, shifted down by one, to its listeners. The
 * hasScrolled flag set in onScrolled ensures that only a stop after real movement is handled.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class SnappingRecyclerView extends RecyclerView {
    public RecyclerAdapterBase snapHelper;
    /**
     * Has no setter in this class. It is read on each handled idle state and may be null.
     */
    public List<ModeSelectionListener> scrollListeners;
    public boolean hasScrolled;

    @Override // androidx.recyclerview.widget.RecyclerView
    public final void onScrolled(int i, int i2) {
        super.onScrolled(i, i2);
        // Set on every scroll callback and cleared when the next idle state is handled.
        this.hasScrolled = true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView
    public final void onScrollStateChanged(int i) {
        super.onScrollStateChanged(i);
        // State 0 is SCROLL_STATE_IDLE. An idle state with no onScrolled before it, such as a
        // touch that never moved, is ignored.
        if (i == 0 && this.hasScrolled) {
            this.hasScrolled = false;
            BaseSnapHelper baseSnapHelper = this.snapHelper;
            if (baseSnapHelper != null) {
                View findSnapView = baseSnapHelper.findSnapView(getLayoutManager());
                if (findSnapView != null) {
                    int childLayoutPosition = getChildLayoutPosition(findSnapView);
                    RecyclerView.LayoutManager layoutManager = getLayoutManager();
                    if (layoutManager != null) {
                        int itemCount = layoutManager.getItemCount();
                        if (childLayoutPosition == 0) {
                            RecyclerView.LayoutManager layoutManager2 = getLayoutManager();
                            if (layoutManager2 != null) {
                                // No listener is called on this path. Reporting is left to
                                // whatever happens after the smooth scroll.
                                layoutManager2.smoothScrollToPosition(this, new RecyclerState(), 1);
                            }
                        } else {
                            int targetPosition;
                            // Example with 5 items: resting at 4 smooth-scrolls to 3 and reports
                            // nothing. Resting at 2 keeps targetPosition at 2 and reports 1.
                            if (childLayoutPosition == itemCount - 1) {
                                targetPosition = itemCount - 2;
                                RecyclerView.LayoutManager layoutManager3 = getLayoutManager();
                                if (layoutManager3 != null) {
                                    layoutManager3.smoothScrollToPosition(this, new RecyclerState(), targetPosition);
                                }
                            } else {
                                targetPosition = childLayoutPosition;
                            }
                            // Listeners are only told when no further snap scroll was started
                            if (targetPosition == childLayoutPosition) {
                                List<ModeSelectionListener> list = this.scrollListeners;
                                if (list != null) {
                                    for (ModeSelectionListener listener : list) {
                                        listener.onPositionChanged(targetPosition - 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final RecyclerAdapterBase getSnapHelper() {
        return this.snapHelper;
    }

    public final void setSnapHelper(RecyclerAdapterBase recyclerAdapterBase) {
        this.snapHelper = recyclerAdapterBase;
    }

    public SnappingRecyclerView(Context context) {
        this(context, null, 0);
    }

    public SnappingRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }
}
