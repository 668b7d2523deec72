/*
 * Holds the default slide-task block config and four lazy values. configLazy loads the settings,
 * and blockTaskTypesLazy reads its list through configLazy, so the first read of the block types
 * triggers the settings load.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.olduser.feed.SlideTaskBlockConfig;

public final class SlideTaskBlockHolder {
    public static final SlideTaskBlockConfig DEFAULT_CONFIG = new SlideTaskBlockConfig(false, false, null, 7, null);
    public static final DeferredValue2 configLazy = LazyFactory2.create(new SlideTaskBlockConfigLoader());
    public static final DeferredValue2 enabledLazy = LazyFactory2.create(new SlideTaskEnabledFunction());
    public static final DeferredValue2 delayLazy = LazyFactory2.create(new SlideTaskDelayFunction());
    public static final DeferredValue2 blockTaskTypesLazy = LazyFactory2.create(new BlockTaskTypeFunction());
}
