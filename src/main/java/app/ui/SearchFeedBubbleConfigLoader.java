/*
 * Reads the bubble config model from settings under the key
 * ec_search_after_search_feed_bubble_config, passing SearchFeedBubbleConfig.defaultConfig as the
 * default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ab.EcSearchAfterSearchFeedBubbleConfigModel;

import kotlin.jvm.functions.Function0;

// Lambda implementation of single-method interface kotlin.jvm.functions.Function0.
public final class SearchFeedBubbleConfigLoader extends LambdaBase implements Function0 {

    public SearchFeedBubbleConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object value = SettingsManager.getInstance().getValue("ec_search_after_search_feed_bubble_config", EcSearchAfterSearchFeedBubbleConfigModel.class, SearchFeedBubbleConfig.defaultConfig);
        // If the lookup still returns null, defaultConfig is returned, so invoke never yields
        // null.
        return value != null ? value : SearchFeedBubbleConfig.defaultConfig;
    }
}
