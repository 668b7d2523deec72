/*
 * Read view of one page of story viewers. It exposes the interaction users, the paging cursor,
 * offset and has-more flag, totals and counts, analytics and display flags. Only the user list and
 * the total can be replaced.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.model.StoryAnalytics;
import com.ss.android.ugc.aweme.story.model.StoryInteractionUser;

import java.util.List;

public interface StoryViewerList {
    int getExpiryPeriod();

    boolean getHasMore();

    List<StoryInteractionUser> getInteractionUserList();

    String getJavaClassName();

    long getNextCursor();

    long getOffset();

    StoryAnalytics getStoryAnalytics();

    long getTotal();

    Long getViewersCount();

    Boolean isFullViewer();

    boolean isShowLikeListLimit();

    void setInteractionUserList(List<StoryInteractionUser> list);

    void setTotal(long total);
}
