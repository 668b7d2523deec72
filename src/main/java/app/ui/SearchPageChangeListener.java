/*
 * Page-change callback that hides the keyboard when the user starts dragging between pages and,
 * when scrolling settles on the page at lastPageIndex, sends EXIT to the search component unless
 * its input is already tagged EXIT. onPageSelected records the target that the state callback
 * checks.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.profile.business.profile.menu.business.content.search.SearchActionComponent;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchPageChangeListener implements PageChangeCallback {
    public final int lastPageIndex;
    public final SearchBarView3 searchBar;
    public final SearchActionComponent searchComponent;
    /**
     * Starts at -1, which matches no page index, so idle events before any selection do nothing
     * unless lastPageIndex is also -1.
     */
    public int targetPosition = -1;

    @Override
    public final void onPageScrollStateChanged(int i) {
        int i2 = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.get().append("onPageScrollStateChanged: state = ").append(i).append(", targetPosition = ").append(this.targetPosition).append(", lastPageIndex = ").append(this.lastPageIndex));
        // State 1 marks the start of a drag and hides the keyboard; other non-zero states are
        // ignored, and 0 is treated as scrolling having settled.
        if (i != 0) {
            if (i == 1) {
                KeyboardUtils.hideKeyboard(this.searchBar.getEditTextView());
                Logger.info("SearchActionComponent", "start slide scroll, and dismiss keyboard");
                return;
            }
            return;
        }
        // Settling on any page other than lastPageIndex leaves the search state alone; e.g.
        // lastPageIndex 2 and target 1 returns here.
        if (this.targetPosition != this.lastPageIndex) {
            return;
        }
        SearchActionComponent searchActionComponent = this.searchComponent;
        View searchInput = searchActionComponent.getSearchInput();
        Object obj = null;
        // Only a SearchState2 tag counts; a missing input or another tag type is treated as not
        // EXIT, so EXIT is sent.
        Object tag2 = searchInput == null ? null : searchInput.getTag(R.id.rgs);
        if (tag2 instanceof SearchState2) {
            obj = tag2;
        }
        if (obj == SearchState2.EXIT) {
            return;
        }
        searchActionComponent.onSearchStateChanged(new SearchResult2(SearchState2.EXIT));
    }

    @Override
    public final void onPageSelected(int i) {
        // Stored for the next idle state; a later selection overwrites it.
        this.targetPosition = i;
        int i2 = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.get().append("onPageSelected: ").append(i));
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        int i3 = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.get().append("onPageScrolled: ").append(i).append(", ").append(f).append(", ").append(i2));
    }

    public SearchPageChangeListener(int i, SearchBarView3 searchBarView3, SearchActionComponent searchActionComponent) {
        this.lastPageIndex = i;
        this.searchBar = searchBarView3;
        this.searchComponent = searchActionComponent;
    }
}
