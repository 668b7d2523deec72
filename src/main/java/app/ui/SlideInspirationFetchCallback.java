/*
 * Load callback for the slide inspiration panel. A non-empty result is stored on the owner and
 * tryShowSlidePanel is called; loading and errors are only traced. Unlike PanelFetchCallback, it
 * has no finishing check.
 */
package app.ui;

public final class SlideInspirationFetchCallback implements LoadCallback {
    public final ImageInspirationSlidePanelUIComponent owner;

    public SlideInspirationFetchCallback(ImageInspirationSlidePanelUIComponent imageInspirationSlidePanelUIComponent) {
        this.owner = imageInspirationSlidePanelUIComponent;
    }

    @Override
    public final void onSuccess(SuccessState successState) {
        ToolsLog.trace(InspirationLog.INSTANCE, "slide inspiration loadDataAndShow: success");
        final InspirationDataResult inspirationDataResult = successState.data;
        // Null data is skipped. When both lists are empty, only an error is logged and nothing is
        // shown.
        if (inspirationDataResult != null) {
            final ImageInspirationSlidePanelUIComponent imageInspirationSlidePanelUIComponent = this.owner;
            if (!inspirationDataResult.ideaInspirations.isEmpty() || !inspirationDataResult.otherInspirations.isEmpty()) {
                imageInspirationSlidePanelUIComponent.setInspirationData(inspirationDataResult);
                imageInspirationSlidePanelUIComponent.tryShowSlidePanel();
            } else {
                ToolsLog.error(InspirationLog.INSTANCE, "fetch inspiration data is empty");
            }
        }
    }

    @Override
    public final void onError(String message) {
        // The -2 appears only in the log text; nothing else happens on error.
        ToolsLog.trace(InspirationLog.INSTANCE, "slide inspiration loadDataAndShow: error " + -2 + ' ' + message);
    }

    @Override
    public final void onLoading() {
        ToolsLog.trace(InspirationLog.INSTANCE, "slide inspiration loadDataAndShow: loading");
    }
}
