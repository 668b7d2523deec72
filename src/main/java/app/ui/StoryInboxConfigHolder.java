/*
 * Holds the story inbox fetch config behind a LazyFactory2 value that a StoryInboxConfigLoader
 * fills. getConfig casts whatever the lazy value returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.experiment.StoryInboxFetchConfig;

public final class StoryInboxConfigHolder {

    public static final DeferredValue2 configLazy;

    /**
     * Built from false and two zero longs. It comes before the static block in textual order, so
     * it is already set when the loader reads it.
     */
    public static final StoryInboxFetchConfig defaultConfig = new StoryInboxFetchConfig(false, 0L, 0L);

    public static StoryInboxFetchConfig getConfig() {
        return (StoryInboxFetchConfig)configLazy.getValue();
    }

    static {
        configLazy = LazyFactory2.create(new StoryInboxConfigLoader());
    }

}
