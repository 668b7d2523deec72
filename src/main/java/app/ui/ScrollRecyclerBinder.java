/*
 * Builds the tab bar holder: a FrameLayout wrapping a TabIndicatorRecyclerView, both full width
 * and content height. The list gets a fixed id and a FeedTabScrollListener that is fed the context
 * and the device touch slop. The returned TabBarHost wraps the frame, not the list.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class ScrollRecyclerBinder extends BaseMixMallAdapter<TabBarItem, TabBarHost> {
    @Override
    public final MixMallViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, MixMallContext mixMallContext) {
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        // Here -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        LayoutParamsHelper.applyLayoutParams(frameLayout, new ViewGroup.LayoutParams(-1, -2));
        TabIndicatorRecyclerView tabIndicatorRecyclerView = new TabIndicatorRecyclerView(viewGroup.getContext(), 0);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
        RecyclerViewConfigurator.configure(tabIndicatorRecyclerView);
        tabIndicatorRecyclerView.setLayoutParams(layoutParams);
        tabIndicatorRecyclerView.setId(R.id.g5v);
        frameLayout.addView(tabIndicatorRecyclerView);
        // Touch slop is the density-scaled pixel distance a touch must move before Android treats
        // it as a scroll.
        int scaledTouchSlop = ViewConfiguration.get(tabIndicatorRecyclerView.getContext()).getScaledTouchSlop();
        tabIndicatorRecyclerView.addOnScrollListener(new FeedTabScrollListener(mixMallContext, scaledTouchSlop));
        return new TabBarHost(frameLayout, mixMallContext);
    }
}
