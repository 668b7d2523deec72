/*
 * Holds the slide runnable block defaults and a set of lazily computed values, each made by
 * LazyFactory2 from its own Function0 provider. blockConfigsLazy loads the configs through
 * SlideConfigLoader2, and downgradedQueueSizeLazy reads its queue size from those loaded configs.
 */
package app.ui;

import com.ss.android.ugc.aweme.runnable.SlideRunnableBlockConfigs;

import java.util.ArrayList;

public final class SlideRunnableBlockState {

    /**
     * Declared before the lazy fields, so it is already set when any loader falls back to it.
     */
    public static final SlideRunnableBlockConfigs defaultConfigs =
            new SlideRunnableBlockConfigs(
                    false,
                    false,
                    3000L,
                    0,
                    new ArrayList());

    public static final SlideRunnableBlockState INSTANCE = new SlideRunnableBlockState();

    public static final DeferredValue2 blockConfigsLazy =
            LazyFactory2.create(new SlideConfigLoader2());

    public static final DeferredValue2 enableStrategyLazy =
            LazyFactory2.create(new SlideEnableStrategyProvider());

    public static final DeferredValue2 logOnLazy =
            LazyFactory2.create(new SlideLogOnProvider());

    public static final DeferredValue2 blockConfigsProviderLazy =
            LazyFactory2.create(new SlideBlockConfigsProvider());

    public static final DeferredValue2 lockTimeoutLazy =
            LazyFactory2.create(new SlideLockTimeoutProvider());

    /**
     * Reads through blockConfigsLazy, so it reflects either the loaded configs or these defaults.
     */
    public static final DeferredValue2 downgradedQueueSizeLazy =
            LazyFactory2.create(new DowngradedQueueSizeGetter());

}
