/*
 * Shared StoryPreloader whose sortAwemes hands the list to AwemeUidCollector.collectUids with a
 * count: the given one, or the lazily held default when it is null.
 */
package app.ui;

import java.util.List;

public final class StoryListSorter extends StoryPreloader {
    public static final StoryListSorter instance = new StoryListSorter();

    @Override
    public final List sortAwemes(Integer num, List list) {
        return AwemeUidCollector.collectUids(list, num != null ? num.intValue() : ((Number) SortCountHolder.lazyCount.getValue()).intValue());
    }
}
