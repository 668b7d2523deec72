/*
 * Stories filter that passes a response only when its aweme list is non-null and non-empty; a null
 * list is treated as empty and fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.story.model.UserStoriesResponse;

import java.util.List;

public final class StoryHasAwemesPredicate<T> implements ResultPredicate {
    public static final StoryHasAwemesPredicate INSTANCE = new StoryHasAwemesPredicate<>();

    @Override
    public final boolean test(Object response) {
        List<Aweme> awemes = ((UserStoriesResponse) response).getAwemes();
        return !(awemes == null ? EmptyList.INSTANCE : awemes).isEmpty();
    }
}
