/*
 * Wraps another MusicDetailListModel and forwards paging, parameter checks and hasMore to it. It
 * listens to that source and passes the source's success and failure on to its own listeners.
 * getItems prefers the source data's showAidItems when that list is non-empty and otherwise
 * returns the source's items. Removing any listener from the wrapper also detaches the wrapper
 * from the source.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.model.MusicAwemeList;

import java.util.List;

public final class ShowAidListWrapper extends MusicDetailListModel implements FeedsNotifyListener {
    public final MusicDetailListModel source;

    @Override
    public final boolean isHasMore() {
        return this.source.isHasMore();
    }

    @Override
    public final boolean checkParams(Object... objArr) {
        return this.source.checkParams(objArr);
    }

    @Override
    public final void clearNotifyListener(FeedsNotifyListener dc) {
        super.clearNotifyListener(dc);
        // Every call detaches the wrapper from the source, even if other listeners remain on the
        // wrapper, so later source results no longer reach any of them.
        this.source.clearNotifyListener(this);
    }

    @Override
    public final void loadMoreList(Object... objArr) {
        this.source.loadMoreList(objArr);
    }

    @Override
    public final void onFailed(Exception exc) {
        if (this.mNotifyListeners != null) {
            // Relays to each listener registered on the wrapper; a null listener list is skipped.
            for (FeedsNotifyListener listener : this.mNotifyListeners) {
                listener.onFailed(exc);
            }
        }
    }

    @Override
    public final void onSuccess() {
        if (this.mNotifyListeners != null) {
            for (FeedsNotifyListener listener : this.mNotifyListeners) {
                listener.onSuccess();
            }
        }
    }

    @Override
    public final void refreshList(Object... objArr) {
        this.source.refreshList(objArr);
    }

    @Override
    public final List<Aweme> getItems() {
        MusicAwemeList data = this.source.getData();
        if (data != null) {
            List<Aweme> list = data.showAidItems;
            // Example: a showAidItems list with 2 entries is returned as is; if it is null or
            // empty, source.getItems() is returned.
            if (list != null && !list.isEmpty()) {
                return this.source.getData().showAidItems;
            }
        }
        return this.source.getItems();
    }

    public ShowAidListWrapper(MusicDetailListModel musicDetailListModel) {
        this.source = musicDetailListModel;
        // Registering here means source results reach the wrapper from construction on.
        this.source.addNotifyListener(this);
    }
}
