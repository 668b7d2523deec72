/*
 * Two-outcome listener for a search page: an error code on failure, or the list of room configs on
 * success.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.List;

public interface SearchResultListener {
    void onFail(int errorCode);

    /* Called with search results */
    void onSuccess(List<EnterRoomConfig> rooms);
}
