/*
 * Detail list presenter whose only data is the cached Aweme for the story being posted, looked up
 * by the feed params' story-to-post id. Loading, deleting and paging are all no-ops or fixed
 * answers, so the list reflects only the cache contents when getAwemeList is called.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class StoryPostFeedList implements DetailListPresenter, AwemeListHolder {
    /**
     * Supplies storyToPostAid, which is the only input used to choose the item.
     */
    public final FeedParam2 feedParams;

    public StoryPostFeedList(FeedParam2 params) {
        this.feedParams = params;
    }

    @Override
    public final void bindView(DetailListView view) {}

    @Override
    public final boolean cannotLoadLatest() {
        return false;
    }

    @Override
    public final boolean cannotLoadMore() {
        return false;
    }

    @Override
    public final boolean deleteItem(String id) {
        return false;
    }

    /**
     * 仅返回待发布故事对应的缓存 Aweme（如存在）
     */
    @Override
    public final List<Aweme> getAwemeList() {
        // A fresh list is built on each call, so it holds zero or one Aweme. With a null id or a
        // cache miss it is empty.
        ArrayList list = new ArrayList<>();
        String storyToPostAid = feedParams.getStoryToPostAid();
        if (storyToPostAid != null) {
            // awemeMap is a lazy value; getValue creates or returns the shared LinkedHashMap keyed
            // by aweme id.
            Object aweme = ((LinkedHashMap) StoryAwemeCache.awemeMap.getValue()).get(storyToPostAid);
            if (aweme != null) {
                list.add(aweme);
            }
        }
        return list;
    }

    @Override
    public final int getPageType(int type) {
        return type;
    }

    @Override
    public final Object getViewModel() {
        return null;
    }

    @Override
    public final boolean init(Fragment fragment) {
        return true;
    }

    /**
     * Reports false even when getAwemeList would return an empty list.
     */
    @Override
    public final boolean isDataEmpty() {
        return false;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    /**
     * Issues no request. Data only enters through StoryAwemeCache.
     */
    @Override
    public final void request(int type, FeedParam2 params, int count, boolean refresh) {}

    @Override
    public final void unInit() {}
}
