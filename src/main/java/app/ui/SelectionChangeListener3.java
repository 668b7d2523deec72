/*
 * Moves the page's pager to the chosen index with smooth scrolling, but only when an item becomes
 * selected through a user-select event and the pager exists.
 */
package app.ui;

public final class SelectionChangeListener3 implements OnStateChangeListener {
    public final MultiThemeCollectPage page;

    @Override
    public final void onStateChanged(int index, boolean isSelected, ChipSelectionEvent source) {
        if (isSelected && source instanceof ChipUserSelectEvent) {
            PagerView pager = page.pager;
            if (pager != null) {
                pager.setCurrentItem(index, true);
            }
        }
    }

    public SelectionChangeListener3(MultiThemeCollectPage page) {
        this.page = page;
    }
}
