/*
 * Callback interface for suggestion loading: notified when loading starts and when a response
 * arrives.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugResponse;

public interface SugResponseCallback2 {
    void onSugLoadStarted();

    void onSugResponse(LiveSearchSugResponse response);
}
