/*
 * Runnable that saves a slide image width and height into the Keva store from
 * LayoutMonitorConfig.CONFIG under slide_img_width and slide_img_height, inside a trace section.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class SlideSizeCacheWriter implements Runnable {
    public final int width;
    public final int height;

    public SlideSizeCacheWriter(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        String sectionName = "SearchPhotoSlideSizeCache@507a.updateSearchPhotoSlideViewSizeCache$1";
        TraceLogger.begin(sectionName);

        DeferredValue2 kevaLazy;
        try {
            // Both values go through the same lazy store, fetched anew for each write.
            kevaLazy = LayoutMonitorConfig.CONFIG;
            int width = this.width;
            ((Keva)kevaLazy.getValue()).storeInt("slide_img_width", width);
            int height = this.height;
            ((Keva)kevaLazy.getValue()).storeInt("slide_img_height", height);
        } catch (Throwable e) {
            // A throwable the filter does not swallow is rethrown, and TraceLogger.end is then
            // skipped.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }

        TraceLogger.end(sectionName);
    }
}
