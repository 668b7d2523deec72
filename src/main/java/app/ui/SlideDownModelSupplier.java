/*
 * Lazy initializer that reads the live preview slide-down angle setting from the primary settings
 * provider, with the shared default model as the fallback.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.LivePreviewSlideDownModel;

import kotlin.jvm.functions.Function0;

public final class SlideDownModelSupplier extends LambdaBase implements Function0 {
    public SlideDownModelSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
        Class<LivePreviewSlideDownModel> cls = LivePreviewSlideDownModel.class;
        // The default is already set here because the holder declares it before the lazy model,
        // and the lazy value only runs this on first access.
        LivePreviewSlideDownModel livePreviewSlideDownModel2 = SlideDownModelHolder.defaultModel;
        Object value = settingsManager.get(cls, livePreviewSlideDownModel2, "live_precard_slide_down_angle_setting", true);
        // A null from the provider is replaced by the default model, so callers always receive a
        // non-null model.
        if (value == null) {
            return livePreviewSlideDownModel2;
        }
        return value;
    }
}
