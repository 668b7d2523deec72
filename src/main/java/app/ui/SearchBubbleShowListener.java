/*
 * On show, tells the helper from SearchCoinHelperProvider that a bubble appeared, then reports a
 * module show for search_bubble.
 */
package app.ui;

public final class SearchBubbleShowListener implements ShowListener5 {
    public final BaseBubble bubble;

    public SearchBubbleShowListener(BaseBubble baseBubble) {
        this.bubble = baseBubble;
    }

    @Override
    public final void onShow() {
        SearchCoinHelperProvider.get().onBubbleShown();
        this.bubble.getClass();
        BaseBubble.reportModuleShow("search_bubble");
    }
}
