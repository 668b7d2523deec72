/*
 * Reduces a user story's state to a single long value. computeStoryHash folds each field into a
 * running value with the rule value * 31 + field. It does this through mixInt and mixBoolean,
 * which update a shared ElapsedTime holder whose element field carries the running value. The
 * order of the folds is part of the result, and long arithmetic wraps silently on overflow.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.UserStory;
import com.ss.android.ugc.aweme.feed.model.story.UserStoryCurrentInfo;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.model.UserAllStoryMetadata;

public final class StoryHashUtils {
    public static long computeStoryHash(UserStory story) {
        // A null story, a story with no first entry, or a first entry without an author gives 0.
        if (story == null) {
            return 0;
        }
        Aweme firstStory = ListUtils17.firstOrNull(story.getStories());
        if (firstStory == null) {
            return 0;
        }
        User author = firstStory.getAuthor();
        if (author == null) {
            return 0;
        }

        ElapsedTime hash = new ElapsedTime();
        // Example: starting from a seed of 1, a story with 2 entries gives 1*31+2 = 33, and a
        // total count of 5 then gives 33*31+5 = 1028.
        hash.element = 1;

        mixInt(story.getStories().size(), hash);

        long totalCount = story.getTotalCount();
        // Long fields are added directly, without being hashed first.
        hash.element = hash.element * 31 + totalCount;
        long currentPosition = story.getCurrentPosition();
        hash.element = hash.element * 31 + currentPosition;
        mixBoolean(hash, story.getAllViewed());
        long minCursor = story.getMinCursor();
        hash.element = hash.element * 31 + minCursor;
        long maxCursor = story.getMaxCursor();
        hash.element = hash.element * 31 + maxCursor;
        mixBoolean(hash, story.getHasMoreAfter());
        mixBoolean(hash, story.getHasMoreBefore());
        long lastStoryCreatedAt = story.getLastStoryCreatedAt();
        hash.element = hash.element * 31 + lastStoryCreatedAt;
        mixBoolean(hash, story.isPostStyle());
        long originTotalCount = story.getOriginTotalCount();
        hash.element = hash.element * 31 + originTotalCount;
        mixInt(story.getFirstUnViewedStoryIdx(), hash);
        mixBoolean(hash, story.getShouldStartFromUnViewedStoryIdx());
        mixBoolean(hash, story.getFakeSelfStoryCollection());
        mixBoolean(hash, story.getFakeAwemeShell());
        long totalVV = story.getTotalVV();
        hash.element = hash.element * 31 + totalVV;

        UserStoryCurrentInfo currentInfo = story.getCurrentInfo();
        if (currentInfo != null) {
            mixInt(currentInfo.getDispatchCode(), hash);
            Integer currentIndex = currentInfo.getCurrentIndex();
            // A missing index is folded in as -1 and a missing story or aid as 0, so absent values
            // still shift the result.
            mixInt(currentIndex != null ? currentIndex : -1, hash);
            Aweme currentStory = currentInfo.getCurrentStory();
            mixInt(currentStory != null && currentStory.getAid() != null ? currentStory.getAid().hashCode() : 0, hash);
        }

        UserStoryCurrentInfo maxViewedInfo = story.getMaxViewedInfo();
        if (maxViewedInfo != null) {
            Integer currentIndex = maxViewedInfo.getCurrentIndex();
            mixInt(currentIndex != null ? currentIndex : -1, hash);
            Aweme currentStory = maxViewedInfo.getCurrentStory();
            mixInt(currentStory != null && currentStory.getAid() != null ? currentStory.getAid().hashCode() : 0, hash);
        }

        // The aid list is hashed on its own from a seed of 1 and then folded in once. For example,
        // aids "a" (97) and "b" (98) give 1*31+97 = 128, then 128*31+98 = 4066.
        long storiesHash = 1;
        for (Aweme aweme : story.getStories()) {
            String aid = aweme.getAid();
            storiesHash = storiesHash * 31 + (aid != null ? aid.hashCode() : 0);
        }
        hash.element = hash.element * 31 + storiesHash;

        UserAllStoryMetadata metadata = author.getAllStoryMetadata();
        // This step relies on the metadata's own hashCode, and a null metadata counts as 0.
        int metaHash = metadata != null ? metadata.hashCode() : 0;
        mixInt(metaHash, hash);

        return hash.element;
    }

    /**
     * Multiplies the running value by 31 and adds the int, which is widened to long first.
     */
    public static final void mixInt(int value, ElapsedTime state) {
        state.element = state.element * 31 + value;
    }

    /**
     * A true value contributes 1 and a false value contributes 0.
     */
    public static final void mixBoolean(ElapsedTime state, boolean value) {
        state.element = state.element * 31 + (value ? 1 : 0);
    }
}
