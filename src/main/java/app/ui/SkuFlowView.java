/*
 * Hosts a RecyclerView of SKU options inside a FrameLayout and feeds it through SkuItemAdapter3.
 * setData stores the list, the click flag and the listener, resets selectIndex, hands the view
 * factory to the adapter and submits the list. It then makes sure a layout manager is set: a
 * horizontal LinearLayoutManager for layout type 2, else a SkuFlowLayoutManager given the current
 * padding. The adapter writes selectIndex back while binding a selected, enabled item.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.core.view.skc.SkuFlowLayoutManager;

import java.util.List;

/**
 * Flow layout view for SKU items.
 */
public final class SkuFlowView extends FrameLayout {

    public final RecyclerView recyclerView;
    public final SkuItemAdapter3 adapter;
    /**
     * Applied as the end margin of each item view when the adapter first creates it, so a change
     * affects only views created afterwards.
     */
    public int itemMarginEnd;
    public SkuSelectListener2<SkuSelectable> selectListener;
    public List<? extends SkuSelectable> items = EmptyList2.INSTANCE;
    /**
     * Copied into a SkuFlowLayoutManager on each setData; setting it alone does not trigger a
     * relayout.
     */
    public int padding;
    /**
     * -1 means no selected item; setData resets it and the adapter sets it to the position of a
     * bound selected item.
     */
    public int selectIndex = -1;
    public boolean clickable = true;

    public SkuFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With clipping off here and on the RecyclerView, item views can draw beyond their bounds.
        setClipChildren(false);

        recyclerView = new RecyclerView(context);
        recyclerView.setClipChildren(false);
        recyclerView.setClipToPadding(false);
        // With no item animator, list updates apply without change animations.
        recyclerView.setItemAnimator(null);

        adapter = new SkuItemAdapter3(this);
        recyclerView.setAdapter(adapter);

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(recyclerView, -1, -2);
    }

    /**
     * Sets the data and factory for the flow view.
     *
     * @param newItems list of SkuSelectable items
     * @param layoutType 2 = horizontal linear layout, other = flow layout
     * @param isClickable stored as the clickable flag
     * @param viewFactory factory for creating item views
     * @param listener selection listener
     * @param <D> data type
     * @param <V> view type
     */
    public <D extends SkuSelectable, V extends SkuItemView2<D>> void setData(
            final List<? extends D> newItems,
            final int layoutType,
            final boolean isClickable,
            SkuItemViewFactory<D, V> viewFactory,
            SkuSelectListener2<D> listener) {
        // Reset before submitting so that the adapter's bind pass sets it anew.
        selectIndex = -1;
        items = newItems;
        clickable = isClickable;
        selectListener = (SkuSelectListener2<SkuSelectable>) (SkuSelectListener2) listener;

        if (adapter != null) {
            adapter.itemViewFactory = (SkuItemViewFactory<SkuSelectable, SkuItemView2<SkuSelectable>>) (SkuItemViewFactory) viewFactory;
            // When the adapter runs this callback, type 2 replaces any current layout manager with
            // a horizontal one.
            adapter.submitItems((List<Object>) (List) newItems, new Runnable() {
                @Override
                public void run() {
                    if (layoutType == 2) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
                    }
                }
            });
        }

        // A manager is chosen here only when none is set; later calls with a different type keep
        // the old one unless the callback above switches to horizontal.
        if (recyclerView.getLayoutManager() == null) {
            if (layoutType == 2) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            } else {
                recyclerView.setLayoutManager(new SkuFlowLayoutManager());
            }
        }

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Padding reaches only the flow manager, and requestLayout applies it.
        if (lm instanceof SkuFlowLayoutManager) {
            SkuFlowLayoutManager flowLM = (SkuFlowLayoutManager) lm;
            if (flowLM != null) {
                flowLM.padding = padding;
                flowLM.requestLayout();
            }
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }
}
