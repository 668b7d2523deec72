/*
 * Supplies story viewer pages for a feed item through a load and an async load. Each takes a
 * cursor, a count, users to insert and a callback for the loaded list. The provider also exposes
 * the viewer list cache, per-item cache and pagination checks, and a like list limit tip hook.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.story.model.StoryInsertUser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface StoryViewerProvider extends Operator {
    void addLikeListLimitTip(Aweme aweme, StoryViewerList storyViewerList, List list);

    ViewerListCache getCache();

    boolean isCachedAweme(Aweme aweme);

    boolean isPaginationSupported(Aweme aweme);

    StoryViewerList loadViewerList(String uuid, Aweme aweme, long cursor, long count, List<StoryInsertUser> list, Function1<? super StoryViewerList, Unit> onDataLoadedCallback, boolean z);

    StoryViewerList loadViewerListAsync(String uuid, Aweme aweme, long cursor, long count, List<StoryInsertUser> list, Function1<? super StoryViewerList, Unit> onDataLoadedCallback, boolean z);
}
