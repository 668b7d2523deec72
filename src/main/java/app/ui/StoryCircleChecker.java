/*
 * Decides whether the author's story circle is disabled for the scene a cell belongs to.
 * EnterFromResolver sorts the cell key as feed, profile or search. Each scene is matched with code
 * 1, 2 or 3 in the author's disableStoryCircleScenes list, reached through params, aweme, author
 * and story metadata. A null at any link yields false.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.model.UserAllStoryMetadata;

import java.util.List;

/**
 * Checker for determining if story circle is disabled based on user metadata.
 */
public final class StoryCircleChecker {

    /**
     * Check if the story circle should be disabled for the given user and context.
     * Inspects the author's allStoryMetadata disableStoryCircleScenes list for the scene code
     * (1, 2 or 3) that matches the cell key.
     */
    public static boolean hasDisabledStoryCircle(VideoItemParams params, CellContextState cellState) {
        boolean result = false;

        // Scenes are tested in the order feed, profile, search, and only the first match is
        // checked. A null cellState passes a null key to each test.
        if (EnterFromResolver.isFeedScene(cellState != null ? cellState.getCellKey() : null)) {
            Aweme aweme = params.getAweme();
            if (aweme != null) {
                User author = aweme.getAuthor();
                if (author != null) {
                    UserAllStoryMetadata metadata = author.getAllStoryMetadata();
                    if (metadata != null) {
                        List<Integer> disableStoryCircleScenes = metadata.getDisableStoryCircleScenes();
                        if (disableStoryCircleScenes != null) {
                            // For the feed scene, scenes [2, 3] give false and [1] gives true.
                            result = disableStoryCircleScenes.contains(1);
                        }
                    }
                }
            }
        } else if (EnterFromResolver.isProfileScene(cellState != null ? cellState.getCellKey() : null)) {
            Aweme aweme = params.getAweme();
            if (aweme != null) {
                User author = aweme.getAuthor();
                if (author != null) {
                    UserAllStoryMetadata metadata = author.getAllStoryMetadata();
                    if (metadata != null) {
                        List<Integer> disableStoryCircleScenes = metadata.getDisableStoryCircleScenes();
                        if (disableStoryCircleScenes != null) {
                            // For the profile scene, code 2 is looked for; [1, 2] gives true.
                            result = disableStoryCircleScenes.contains(2);
                        }
                    }
                }
            }
        } else if (EnterFromResolver.isSearchScene(cellState != null ? cellState.getCellKey() : null)) {
            Aweme aweme = params.getAweme();
            if (aweme != null) {
                User author = aweme.getAuthor();
                if (author != null) {
                    UserAllStoryMetadata metadata = author.getAllStoryMetadata();
                    if (metadata != null) {
                        List<Integer> disableStoryCircleScenes = metadata.getDisableStoryCircleScenes();
                        if (disableStoryCircleScenes != null) {
                            // For the search scene, code 3 is looked for; an empty list gives
                            // false.
                            result = disableStoryCircleScenes.contains(3);
                        }
                    }
                }
            }
        }

        // Stays false when no scene matches or when the aweme, author, metadata or list is
        // missing.
        return result;
    }
}
