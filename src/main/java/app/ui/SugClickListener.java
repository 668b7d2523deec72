/*
 * Click handler for a search suggestion row. It hands the fragment and a ReportParams4 built from
 * the entity, position, keyword and optional word to the host search service's navigateToResult.
 * It then sends a report with the map captured at construction.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.feed.drawerfeed.search.LiveSearchIntermediateFragment;
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugEntity;
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchWord;
import com.bytedance.android.livesdkapi.host.IHostWatch;

import java.util.Map;

public final class SugClickListener implements View.OnClickListener {
    public final LiveSearchIntermediateFragment fragment;
    public final LiveSearchSugEntity sugEntity;
    public final int position;
    public final String keyword;
    /**
     * Captured when the listener is built, so later changes at the call site still show up in this
     * map.
     */
    public final Map<String, String> params;

    public SugClickListener(LiveSearchIntermediateFragment fragment, LiveSearchSugEntity entity, int position, String keyword, Map<String, String> params) {
        this.fragment = fragment;
        this.sugEntity = entity;
        this.position = position;
        this.keyword = keyword;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        // When the host returns no search service, no navigation happens but the report below is
        // still sent.
        LiveSearchService searchService = ServiceLocator26.getService(IHostWatch.class).getILiveSearchService();
        if (searchService != null) {
            LiveSearchIntermediateFragment currentFragment = fragment;
            LiveSearchSugEntity entity = sugEntity;
            // sugEntity must be non-null, because it is dereferenced here.
            String content = entity.content;
            int position1 = position;
            String sugType = entity.sugType;
            String sugId = entity.sugId;
            String keyword1 = keyword;
            LiveSearchWord searchWord = entity.mWord;
            // Both id and wordText stay null when the entity has no word.
            String id = null;
            String wordText;
            if (searchWord != null) {
                id = searchWord.id;
                wordText = searchWord.word;
            } else {
                wordText = null;
            }

            searchService.navigateToResult(currentFragment, new ReportParams4(content, position1, sugType, sugId, keyword1, id, wordText));
        }

        // Sent on every click, after any navigation call.
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_trending_words_report");
        builder.putAllParams(this.params);
        builder.send();
    }
}
