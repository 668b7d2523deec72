/*
 * Preloads stories. onAwemesLoaded hands the loaded list and this object to
 * AwemeUidCollector.preloadAwemes. preloadStory looks up one item by key, builds a log line, and
 * queues preload work for that item's story list. Each queued task is a CaseRunnable on the shared
 * executor that carries this object and one list entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.UserStory;

import java.util.List;

import lambdas.CaseRunnable;

public class StoryPreloader implements PreloadCallback {
    @Override
    public final void onAwemesLoaded(List<? extends Aweme> list) {
        AwemeUidCollector.preloadAwemes(this, list);
    }

    @Override
    public void preloadStory(String str) {
        StoryServiceDelegate storyServiceDelegate = StoryServiceDelegate.instance;
        Aweme findAweme = storyServiceDelegate.getStoryDownloader().findAweme(str);
        StringBuilder append = StringBuilderPool.obtain().append("preloadStory: ");
        // Both values stay null when the item, its user story or its story list is absent;
        // StringBuilder prints a null as the text null.
        Integer storyCount = null;
        UserStory userStory;
        Long currentPosition;
        if (findAweme != null && (userStory = findAweme.getUserStory()) != null) {
            currentPosition = userStory.getCurrentPosition();
        } else {
            currentPosition = null;
        }
        StringBuilder message = append.append(currentPosition).append(' ');
        if (findAweme != null) {
            UserStory story = findAweme.getUserStory();
            if (story != null) {
                List<Aweme> stories = story.getStories();
                if (stories != null) {
                    storyCount = stories.size();
                }
            }
        }
        // With position 3 and 7 stories the text is "preloadStory: 3 7"; for an unknown key it is
        // "preloadStory: null null".
        StringBuilderPool.release(message.append(storyCount));
        if (findAweme != null) {
            UserStory story = findAweme.getUserStory();
            if (story != null && story.getStories() != null) {
                // Reached only for a found item whose user story has a non-null story list; the
                // list to preload comes from getStoryList, and null entries in it are skipped.
                int intValue = ((Number) PreloadCountHolder.lazyCount.getValue()).intValue();
                List<Aweme> storyList = storyServiceDelegate.getStoryList(intValue, findAweme);
                if (storyList != null) {
                    for (Aweme aweme : storyList) {
                        if (aweme != null) {
                            ExecutorProvider.getExecutor().execute(new CaseRunnable(this, aweme, 145));
                        }
                    }
                }
            }
        }
    }
}
