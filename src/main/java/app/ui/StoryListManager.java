/*
 * Contract for a story store. It looks up, observes, updates and removes items (Aweme) by item id,
 * records user stories and follow status, replaces the story list, and clears everything.
 * observeAweme and getStoryPosition return TimerObservable streams, the latter pairing an item
 * with an Integer.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.UserStory;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.List;

import kotlin.Pair;

public interface StoryListManager {
    void clear();

    Aweme getAwemeById(String itemId);

    Aweme getCurrentAweme();

    TimerObservable<Pair<Aweme, Integer>> getStoryPosition(String itemId);

    TimerObservable<Aweme> observeAweme(String itemId, boolean refresh);

    void putUserStory(String userId, UserStory story);

    void removeStory(String itemId);

    void updateAweme(Aweme aweme, String itemId, boolean notify);

    void updateFollowStatus(FollowStatus followStatus);

    void updateStories(List stories, String currentUid, List list, boolean isStoryTab);

    void updateStoryStatus(String itemId, String value);
}
