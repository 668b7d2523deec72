/*
 * Moves the holder's view pager to a newly selected position without animation. If the section
 * view holder at that position is already bound, it starts loading. The holder then selects the
 * matching tab.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Switches the view pager to a selected tab and starts loading its section.
 */
public final class TabSelectListener8 implements MixComponent {
    public final TabHolder3 tabHolder;


    public TabSelectListener8(TabHolder3 tabHolder) {
        this.tabHolder = tabHolder;
    }

    public final void onPageSelected(int position) {
        TabHolder3 tabHolder3 = this.tabHolder;
        // Selecting the page already shown returns early, so the section is not reloaded and the
        // tab is not reselected.
        if (position == tabHolder3.viewPager.getCurrentItem()) {
            return;
        }
        tabHolder3.viewPager.setCurrentItem(position, false);
        // The pager's first child is cast to RecyclerView and asked for the holder at the
        // position, which gives null when that page has no bound holder.
        RecyclerView.ViewHolder childHolder = ((RecyclerView) tabHolder3.viewPager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        MixMallSectionViewHolder mallSectionViewHolder = childHolder instanceof MixMallSectionViewHolder ? (MixMallSectionViewHolder) childHolder : null;
        if (mallSectionViewHolder != null) {
            mallSectionViewHolder.startLoad();
        }
        // The tab is selected even when no section holder was found to start loading.
        tabHolder3.selectTab(position);
    }
}
