/*
 * Contract for a page controller. It covers toggling loading and input, reporting the current
 * TakoPageState, binding a DataChannel, and following fragment attach, detach and resume together
 * with a channel. It also covers scrolling to top, opening a page by type and key with params and
 * a StatsCallback, refreshing content, and releasing.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public interface TakoPageDelegate {

    void setLoading(boolean loading);

    void setInputEnabled(boolean enable, boolean pageResumed);

    TakoPageState getCurrentState();

    void setDataChannel(DataChannel dataChannel);

    void clearListeners();

    void attachFragment(Fragment fragment, DataChannel dataChannel);

    void detachFragment(Fragment fragment, DataChannel dataChannel);

    void resumeFragment(Fragment fragment, DataChannel dataChannel);

    void scrollToTop();

    void openPage(String pageType, String pageKey, Map<String, ? extends Object> params, StatsCallback callback);

    void refreshContent();

    void release();
}
