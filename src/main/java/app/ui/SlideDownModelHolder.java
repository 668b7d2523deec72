/*
 * Holds the slide-down setting: a default model built with -1 and -1, and a lazy model that reads
 * the setting on first access.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.LivePreviewSlideDownModel;

public final class SlideDownModelHolder {
    public static final SlideDownModelHolder INSTANCE = new SlideDownModelHolder();
    public static final LivePreviewSlideDownModel defaultModel = new LivePreviewSlideDownModel(-1, -1);
    public static final LazyValue model = LazyFactory2.lazy(new SlideDownModelSupplier());
}
