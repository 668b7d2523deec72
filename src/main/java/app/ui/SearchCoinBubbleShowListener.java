/*
 * Show listener for GlobalSearchTipsBubble: notifies the search coin helper that a bubble
 * appeared, then reports a search_bubble module show.
 */
package app.ui;

public final class SearchCoinBubbleShowListener implements ShowListener5 {
    public final GlobalSearchTipsBubble bubble;

    public SearchCoinBubbleShowListener(GlobalSearchTipsBubble globalSearchTipsBubble) {
        this.bubble = globalSearchTipsBubble;
    }

    @Override
    public final void onShow() {
        SearchCoinHelperProvider.get().onBubbleShown();
        this.bubble.getClass();
        BaseBubble.reportModuleShow("search_bubble");
    }
}
