/*
 * Callback interface for suggestion rows: click, dismiss, and a long press carrying an index and
 * tracking params.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugEntity;

import java.util.Map;

public interface SugItemActionListener {
    void onSugClicked(LiveSearchSugEntity entity);

    void onSugDismissed(LiveSearchSugEntity entity);

    void onSugLongClick(LiveSearchSugEntity entity, int i, Map<String, String> extraParams);
}
