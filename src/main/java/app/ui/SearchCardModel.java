/*
 * Single-item model: a request loads the Aweme given at construction into its data and then
 * notifies listeners synchronously.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class SearchCardModel extends BaseModel<SearchCardData> {
    public final Aweme aweme;

    public SearchCardModel(Aweme aweme) {
        this.aweme = aweme;
        this.mData = new SearchCardData();
    }

    @Override
    public boolean sendRequest(Object... params) {
        // Params are ignored, and items always ends up holding exactly this one aweme, even a null
        // one.
        mData.items.clear();
        mData.items.add(aweme);
        List<FeedsNotifyListener> notifyListeners = mNotifyListeners;
        if (notifyListeners != null) {
            for (FeedsNotifyListener listener : notifyListeners) {
                // Listeners hear onSuccess before sendRequest returns false.
                listener.onSuccess();
            }
        }
        return false;
    }

    @Override
    public boolean checkParams(Object... params) {
        return true;
    }

}
