/*
 * getConfig returns the value of configLazy, which is built from a SearchFeedBubbleConfigLoader,
 * cast to the model type; isEnabled is true only when the enable field equals 1.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.EcSearchAfterSearchFeedBubbleConfigModel;

public final class SearchFeedBubbleConfig {

    /**
     * The loader uses this both as the settings default and as the null fallback.
     */
    public static final EcSearchAfterSearchFeedBubbleConfigModel defaultConfig = new EcSearchAfterSearchFeedBubbleConfigModel(0, 0L, 0L, 0, null, 0, 63, null);

    public static final DeferredValue2 configLazy = LazyFactory2.create(new SearchFeedBubbleConfigLoader());


    public static final boolean isEnabled() {
        return getConfig().enable == 1;
    }

    public static final EcSearchAfterSearchFeedBubbleConfigModel getConfig() {
        return (EcSearchAfterSearchFeedBubbleConfigModel) configLazy.getValue();
    }
}
