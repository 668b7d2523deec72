package app.ui;

import com.bytedance.keva.Keva;

public final class StoryCardLimitConfig {
    public static final DeferredValue2<Integer> limitPerDayLazy = LazyFactory2.lazy(new StoryGuideCardLimitPerDayGetter());
    public static final DeferredValue2<Integer> dislikeLimitLazy = LazyFactory2.lazy(new StoryGuideDislikeLimitGetter());
    public static final DeferredValue2<Integer> dislikeFilterDaysLazy = LazyFactory2.lazy(new StoryGuideDislikeFilterDaysGetter());
    /**
     * Opened during class initialization, so touching any field here also opens the
     * story_card_limit repository.
     */
    public static final Keva repo = Keva.getRepo("story_card_limit");
}
