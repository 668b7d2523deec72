/*
 * Read-only access to publish items and their actions by item id, and to the awemes that are
 * drafts or still publishing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface StoryRepository2 {
    List<Aweme> getDraftAwemes();

    StoryPublishScheduleInfo getItem(String itemId);

    ItemAction2 getItemAction(String itemId);

    List<StoryPublishScheduleInfo> getPublishItems();

    List<Aweme> getPublishingAwemes();
}
