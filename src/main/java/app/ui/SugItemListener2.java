/*
 * Suggestion-row callbacks backed by the search fragment. A click submits a search with the flag
 * set to true, while dismiss and long press do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.drawerfeed.search.LiveSearchIntermediateFragment;
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugEntity;

import java.util.Map;

public final class SugItemListener2 implements SugItemActionListener {
    public final LiveSearchIntermediateFragment fragment;

    public SugItemListener2(LiveSearchIntermediateFragment searchIntermediateFragment) {
        this.fragment = searchIntermediateFragment;
    }

    @Override
    public final void onSugClicked(LiveSearchSugEntity entity) {
        fragment.submitSearch(entity, true);
    }

    @Override
    public final void onSugDismissed(LiveSearchSugEntity entity) {
    }

    @Override
    public final void onSugLongClick(LiveSearchSugEntity entity, int i, Map<String, String> extraParams) {
    }
}
