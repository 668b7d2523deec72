/*
 * Hybrid kit load callbacks for one DynamicPopupHolder. An error is only remembered at first; the
 * failure is raised when rendering finishes, by posting a forced LoadFailTask that also notifies.
 * Page start advances the holder's funnel tracker, if any, to LOAD and ON_START_RENDER.
 */
package app.ui;

public final class SparkLoadListener extends KitLinkedNode {
    public String errorMessage;
    public final DynamicPopupHolder holder;
    public final PopupLoadListener listener;

    public SparkLoadListener(DynamicPopupHolder popupSparkManager, PopupLoadListener popupLoadListener) {
        this.holder = popupSparkManager;
        this.listener = popupLoadListener;
    }

    @Override
    public final void onLoadErrorInfo(KitView kitView, String str, LoadError error) {
        PopupLog.logInfo("onLoadFailed info=" + this.holder.popupInfo.toLogString() + ", url " + str + ", hybridKitError " + error.message);
        // Only the numeric code is kept, as text, and it becomes the extra of the LOAD monitor
        // event.
        this.errorMessage = String.valueOf(error.code);
    }

    @Override
    public final void onRender(KitView kitView) {
        PopupLog.log("onLoadFinish");
        String str = this.errorMessage;
        if (str != null) {
            ErrorReporter.post(new LoadFailTask(this.holder, "spark_load_failed", true, str, true, this.listener));
        }
    }

    @Override
    public final void onPageStart(KitView kitView, String str) {
        FunnelTracker funnelTracker = this.holder.funnelTracker;
        if (funnelTracker != null) {
            FunnelTracker.recordTransition(funnelTracker, PopupStage.LOAD, PopupEvent.ON_START_RENDER);
        }
    }
}
