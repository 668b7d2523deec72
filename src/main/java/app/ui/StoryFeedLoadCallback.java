/*
 * Success consumer for one story-feed load, holding the request's user id, cursor, force-refresh
 * flag and source. On a UserStoryResponse it removes the request's key from the view model's
 * loadingKeys. It then applies the response only if shouldApplyResponse accepts this cursor, user
 * and flag: it reports the loaded story with the response log id, updates the user story and
 * passes the whole response to onResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.story.UserStoryResponse;
import com.ss.android.ugc.aweme.story.feed.common.collection.viewmodel.StoryFeedViewModel;

public final class StoryFeedLoadCallback<T> implements _0FfG {
    public final StoryFeedViewModel viewModel;
    public final String userId;
    public final long cursor;
    public final boolean forceRefresh;
    public final String source;

    public StoryFeedLoadCallback(StoryFeedViewModel viewModel, String userId, long cursor, boolean forceRefresh, String source) {
        this.viewModel = viewModel;
        this.userId = userId;
        this.cursor = cursor;
        this.forceRefresh = forceRefresh;
        this.source = source;
    }

    @Override
    public void accept(Object o) {
        TraceLogger.begin("StoryFeedViewModel@f54f.load$1");
        UserStoryResponse data = (UserStoryResponse) o;
        // The key is userId followed directly by cursor; for example, user "42" with cursor 10
        // gives "4210".
        String k = StringBuilderPool.release(StringBuilderPool.acquire().append(this.userId).append(this.cursor));
        // The key is removed even when the response is then discarded.
        this.viewModel.loadingKeys.remove(k);
        if (this.viewModel.shouldApplyResponse(this.cursor, this.userId, this.forceRefresh)) {
            this.viewModel.onUserStoryLoaded(this.userId, this.source, this.forceRefresh, data.getUserStory(), data.extra.logid);
            this.viewModel.updateUserStory(data.getUserStory());
            this.viewModel.onResponse(data);
        }
        TraceLogger.end("StoryFeedViewModel@f54f.load$1");
    }
}
