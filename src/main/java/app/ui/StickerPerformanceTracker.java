/*
 * Reports sticker-panel opening timings to a shared helper, all under one trace key. start opens
 * the trace, and markStep uses the inProgress toggle to alternate between recording a step and
 * ending the trace.
 */
package app.ui;

public final class StickerPerformanceTracker implements StickerTraceCallback {
    public boolean inProgress;

    @Override
    public final void markStickerAnimStart() {
        ShortVideoHolder.helper.step("tool_performance_open_choose_sticker", "start_sticker_anim");
    }

    @Override
    public final void markStep(String stage) {
        // The first call logs a step and sets the toggle, and the next call ends the trace and
        // clears it. A sequence A, B, C therefore gives step A, end B, step C.
        if (!this.inProgress) {
            ShortVideoHolder.helper.step("tool_performance_open_choose_sticker", stage);
            this.inProgress = true;
        } else {
            ShortVideoHolder.helper.end("tool_performance_open_choose_sticker", stage);
            this.inProgress = false;
        }
    }

    @Override
    public final void start() {
        ShortVideoHolder.helper.start("tool_performance_open_choose_sticker", "click_open_sticker");
    }
}
