package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.story.model.UserStoriesResponse;

import java.util.List;

/**
 * Maps a stories response to one of its awemes, or to an empty Aweme when there is none.
 */
public final class StoryAwemesMapper<T, R> implements ResultMapper {
    public static final StoryAwemesMapper INSTANCE = new StoryAwemesMapper<>();

    @Override
    public final Object apply(Object response) {
        Object aweme;
        List<Aweme> awemes = ((UserStoriesResponse) response).getAwemes();
        if (awemes != null) {
            aweme = CollectionUtils.firstOrNull(awemes);
            if (aweme != null) {
                return aweme;
            }
        }
        return new Aweme();
    }
}
