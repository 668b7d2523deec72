/*
 * Runnable that reports a module show event for the take page, swallowing throwables that
 * ExceptionFilter deems ignorable and rethrowing the rest.
 */
package app.ui;

public final class StickerShowTrackRunnable implements Runnable {
    public final LiveEventSticker sticker;

    @Override
    public final void run() {
        TraceLogger.begin("LiveEventStickerPreviewWrapperWidget@c9d8.onAddStickerSuccess$1");
        try {
            LiveEventAnalytics.reportModuleShow(sticker, "live_take_page");
        } catch (Throwable th) {
            // A throwable that isIgnorable rejects propagates out of run before the trace end
            // call.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveEventStickerPreviewWrapperWidget@c9d8.onAddStickerSuccess$1");
    }

    public StickerShowTrackRunnable(LiveEventSticker liveEventSticker) {
        this.sticker = liveEventSticker;
    }
}
