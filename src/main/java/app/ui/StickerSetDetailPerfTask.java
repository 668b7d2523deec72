/*
 * Performance tracing event named im_enter_sticker_set_detail_performance, with no further setup.
 */
package app.ui;

public final class StickerSetDetailPerfTask extends PerfTracingEvent {
    public StickerSetDetailPerfTask() {
        super("im_enter_sticker_set_detail_performance", null, null, 14);
    }
}
