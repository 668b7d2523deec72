/*
 * Perf tracing event named "im_enter_sticker_store_performance", with the remaining constructor
 * arguments fixed.
 */
package app.ui;

public final class StickerStorePerformanceEvent extends PerfTracingEvent {
    public StickerStorePerformanceEvent() {
        super("im_enter_sticker_store_performance", null, null, 14);
    }
}
