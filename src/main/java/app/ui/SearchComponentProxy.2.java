/*
 * Adapts SearchComponent calls to an optional LiveRoomListener: timeout, delay, params and search
 * are forwarded only while a listener is set, and isSearching is false without one. release
 * detaches the listener and removes this proxy's key from the default helper's searchMap, so later
 * calls do nothing.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.List;
import java.util.Map;

/**
 * 将SearchComponent的调用转发给LiveRoomListener。
 */
public final class SearchComponentProxy implements SearchComponent {

    public static final int DEFAULT_VALUE = 0;

    public List<EnterRoomConfig> results;

    public String key;

    public LiveRoomListener listener;

    @Override
    public final void setTimeout(long timeout) {
        LiveRoomListener listener = this.listener;
        if (listener != null) {
            listener.onTimeout(timeout);
        }
    }

    @Override
    public final void setDelay(long delay) {
        LiveRoomListener listener = this.listener;
        if (listener != null) {
            listener.onDelay(delay);
        }
    }

    @Override
    public final boolean isSearching() {
        LiveRoomListener listener = this.listener;
        return listener != null && listener.isSearching();
    }

    /**
     * The code argument is not passed on; the callback is wrapped in FeedCallback2 together with
     * this proxy.
     */
    @Override
    public final void search(int code, SearchResultCallback callback) {
        LiveRoomListener listener = this.listener;
        if (listener != null) {
            listener.search(new FeedCallback2(this, callback));
        }
    }

    @Override
    public final void release() {
        Logger26.info("LiveWatcherUtils", "SearchComponentProxy release");
        this.listener = null;
        DefaultHelperHolder.defaultHelper.searchMap.remove(this.key);
    }

    /**
     * Returns the stored list as it is, which is null if results was never assigned.
     */
    @Override
    public final List<EnterRoomConfig> getResults() {
        return this.results;
    }

    @Override
    public final void setParams(Map<String, String> extra) {
        LiveRoomListener listener = this.listener;
        if (listener != null) {
            listener.onParams(extra);
        }
    }

}
