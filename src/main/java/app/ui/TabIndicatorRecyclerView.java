/*
 * Horizontal tab strip that draws an indicator under the selected tab and scrolls to centre that
 * tab. selectPosition updates the MixMallAdapterBase's selected row, calls animateTo and then
 * notifies listeners. animateTo either jumps or runs a 300 ms animator whose frames call
 * updateIndicator, which records the position, scrolls and invalidates. onDraw paints the drawable
 * from the selected child's bounds, and pendingReset retries the positioning when that child
 * wasn't laid out.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A {@link androidx.recyclerview.widget.RecyclerView} which presents Tabs.
 */
public final class TabIndicatorRecyclerView extends RecyclerView {

    public final LinearLayoutManager layoutManager;
    /**
     * As a HashSet, it holds each listener once and calls them in no defined order.
     */
    public final Set<SelectionListener> listeners = new HashSet<>();
    public int indicatorMarginHorizontal;
    public int indicatorOffsetLeft;
    public int indicatorOffsetRight;
    public int indicatorMarginBottom;
    public Drawable indicatorDrawable;
    public int indicatorHeight;
    /**
     * -1 means nothing is selected; only updateIndicator writes it, so it changes when the
     * indicator is positioned.
     */
    public int selectedPosition = -1;
    /**
     * The last scroll target; updateIndicator skips the scroll request when both the position and
     * the offset match it.
     */
    public int lastPosition = -1;
    public int lastOffset;
    /**
     * The x of the target tab when an animation starts; it keeps its old value if the target isn't
     * on screen.
     */
    public float startX = 0f;
    public String clickPayload = "click";
    /**
     * Set when updateIndicator can't find the target view; onDraw then retries once with fraction
     * 0.
     */
    public boolean pendingReset;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public TabIndicatorRecyclerView(Context context, int attrs) {
        super(context, null, 0);
        // A ViewGroup skips onDraw by default, and the indicator is painted there.
        setWillNotDraw(false);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(layoutManager);
        // With no item animator, the notifyItemChanged calls in selectPosition rebind rows without
        // change animations.
        setItemAnimator(null);
        addOnAttachStateChangeListener(new AttachStateListener());
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        View view = layoutManager.findViewByPosition(selectedPosition);
        if (view == null) {
            // The target row wasn't found when it was positioned; retry once without animation,
            // which also requests the scroll again.
            if (pendingReset) {
                pendingReset = false;
                updateIndicator(0, this.selectedPosition, false);
            }
            return;
        }
        pendingReset = false;
        int left;
        int right;
        // The bar spans the tab minus indicatorMarginHorizontal on each side, shifted by the
        // offsets; e.g. an LTR tab at 100..300 with margin 20 and zero offsets gives 120..280.
        boolean isRtl = this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            left = view.getLeft() - indicatorOffsetRight - indicatorOffsetLeft + indicatorMarginHorizontal;
            right = view.getRight() - indicatorOffsetRight + indicatorOffsetLeft - indicatorMarginHorizontal;
        } else {
            left = view.getLeft() + indicatorOffsetRight - indicatorOffsetLeft + indicatorMarginHorizontal;
            right = view.getRight() + indicatorOffsetRight + indicatorOffsetLeft - indicatorMarginHorizontal;
        }
        // Bottom-aligned: with height 100, indicatorHeight 4 and margin 6, the bar runs from y 90
        // to 94.
        int top = getHeight() - indicatorHeight - indicatorMarginBottom;
        int bottom = getHeight() - indicatorMarginBottom;
        if (indicatorDrawable != null) {
            indicatorDrawable.setBounds(left, top, right, bottom);
            indicatorDrawable.draw(canvas);
        }
    }

    @Override
    public void setAdapter(RecyclerAdapter recyclerAdapter) {
        super.setAdapter(recyclerAdapter);
        // Only MixMallAdapterBase is accepted, and it gets an AdapterBinding back to this view;
        // any other adapter type throws.
        if (recyclerAdapter instanceof MixMallAdapterBase) {
            RecyclerAdapter adapter = recyclerAdapter;
            MixMallAdapterBase base = (MixMallAdapterBase) recyclerAdapter;
            base.listener = new AdapterBinding(this, adapter);
        } else {
            throw new RuntimeException("only support RecyclerTabLayout.Adapter");
        }
    }

    public void setClickPayload(String str) {
        this.clickPayload = (String) str;
    }

    @Override
    public void setClickable(boolean clickable) {
        // Forwards the flag to the adapter only; this view's own clickable state is unchanged, and
        // with another adapter type the call does nothing.
        RecyclerAdapter recyclerAdapter = (RecyclerAdapter) this.getAdapter();
        if (recyclerAdapter instanceof MixMallAdapterBase) {
            MixMallAdapterBase adapter = (MixMallAdapterBase) recyclerAdapter;
            adapter.clickable = clickable;
        }
    }

    public void setIndicatorDrawable(Drawable drawable) {
        this.indicatorDrawable = (Drawable) drawable;
    }

    public void setIndicatorHeight(int i) {
        this.indicatorHeight = (int) i;
    }

    public void setIndicatorMarginBottom(int i) {
        this.indicatorMarginBottom = (int) i;
    }

    public void setIndicatorMarinHorizon(int i) {
        this.indicatorMarginHorizontal = (int) i;
    }

    public void setPositionThreshold(float fl) {
    }

    public void setSelectedPosition(int i) {
        this.selectPosition(i, null, true);
    }

    public final void animateTo(int position, boolean animate) {
        // Reselecting the current tab, or asking for no animation, snaps straight to the target
        // with fraction 0.
        if (!animate || position == this.selectedPosition) {
            updateIndicator(0, position, false);
            return;
        }

        // Records where the target tab sits now, so the first frame scrolls from there.
        View view = this.layoutManager.findViewByPosition(position);
        if (view != null) {
            startX = view.getX();
        }

        // The fraction runs from -1 to 0 (1 to 0 in RTL), and at 0 the target reaches its resting
        // offset.
        float f = this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 1.0F : -1.0F;
        ValueAnimator animator = ValueAnimator.ofFloat(f, 0f);
        animator.setDuration(300L);
        animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) (new IndicatorAnimListener(this, position)));
        animator.start();
    }

    public final void updateIndicator(float fraction, int position, boolean resetOffsets) {
        View view = this.layoutManager.findViewByPosition(position);
        View nextView = this.layoutManager.findViewByPosition(position + 1);
        int offset = 0;
        if (view != null) {
            int width = this.getMeasuredWidth();
            // The resting offset centres the tab: a strip width of 1000 and a tab width of 200
            // give 400, while tab 0 rests at 0.
            float f = position == 0 ? 0.0F : (width / 2f - view.getMeasuredWidth() / 2f);
            // Interpolates from the old x: with startX 100 and fraction -1, offset =
            // (400-100)*-1+400 = 100, which reaches 400 at fraction 0.
            offset = (int) ((f - startX) * fraction + f);

            // At fraction 0 both offsets come out 0, since each term is either multiplied by the
            // fraction or is the sub-pixel remainder of f.
            if (nextView != null) {
                float remaining = f - offset;
                if (position == 0) {
                    float f2 = (nextView.getMeasuredWidth() - view.getMeasuredWidth()) / 2.0F;
                    this.indicatorOffsetLeft = (int) (f2 * fraction);
                    this.indicatorOffsetRight = (int) ((view.getMeasuredWidth() + f2) * fraction);
                } else {
                    this.indicatorOffsetLeft = (int) (((nextView.getMeasuredWidth() - view.getMeasuredWidth()) / 2.0F) * fraction);
                    this.indicatorOffsetRight = (int) ((float) remaining);
                }
            } else {
                this.indicatorOffsetLeft = this.indicatorOffsetRight = 0;
            }

            if (resetOffsets) {
                this.indicatorOffsetRight = this.indicatorOffsetLeft = 0;
            }
        } else {
            // The target row isn't laid out yet, so scroll to it with offset 0 and let onDraw
            // finish the positioning.
            this.getMeasuredWidth();
            this.pendingReset = true;
        }

        this.selectedPosition = position;
        // Stops any fling so it can't override the scroll requested next.
        this.stopScroll();
        if (position != this.lastPosition || offset != this.lastOffset) {
            this.layoutManager.scrollToPositionWithOffset(position, offset);
        }

        if (this.indicatorHeight > 0) {
            this.invalidate();
        }

        this.lastPosition = position;
        this.lastOffset = offset;
    }

    public final void selectPosition(int position, Object payload, boolean animate) {
        RecyclerAdapter adapter = this.getAdapter();
        int previousPosition = this.selectedPosition;
        // Reselecting the current tab does nothing: no adapter update, no animation and no
        // listener call.
        if (position == previousPosition) {
            return;
        }

        if (adapter instanceof MixMallAdapterBase) {
            MixMallAdapterBase base = (MixMallAdapterBase) adapter;
            // Both the old and the new rows are rebound so their selected state redraws, and the
            // adapter's index is updated to match.
            if (base.selectedIndex != position) {
                base.notifyItemChanged(base.selectedIndex);
                base.notifyItemChanged(position);
                base.selectedIndex = position;
            }
        }

        this.animateTo(position, animate);

        // Listeners run after animateTo, with the previous position read before any update.
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            SelectionListener listener = (SelectionListener) iterator.next();
            listener.onPositionChanged(position, previousPosition, payload);
        }
    }

}
