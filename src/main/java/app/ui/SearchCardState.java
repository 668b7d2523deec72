/*
 * Holds one search card's info, search parameters, Aweme list, timestamp and extra text; awemes
 * and timestamp can still change after construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.core.model.SearchCardInfo;

import java.util.List;

public final class SearchCardState {
    public final SearchCardInfo cardInfo;
    public final LiveMessageMarker searchParams;
    public List<? extends Aweme> awemes;
    public long timestamp;
    public final String extra;

    /**
     * Each set bit in mask drops one argument: 1 sets cardInfo, 2 searchParams and 4 awemes to
     * null, and 8 sets timestamp to 0. For example, mask 5 keeps only searchParams and timestamp.
     * extra is always null through this constructor.
     */
    public SearchCardState(SearchCardInfo cardInfo, LiveMessageMarker searchParams, List<? extends Aweme> awemes, long timestamp, int mask) {
        this(
            ((mask & 1) != 0 ? null : cardInfo),
            (mask & 2) != 0 ? null : searchParams,
            (mask & 4) != 0 ? null : awemes,
            (mask & 8) != 0 ? 0L : timestamp,
            null
        );
    }

    public SearchCardState(
        SearchCardInfo cardInfo,
        LiveMessageMarker searchParams,
        List<? extends Aweme> awemes,
        long timestamp,
        String extra
    )
    {
        this.cardInfo = cardInfo;
        this.searchParams = searchParams;
        this.awemes = awemes;
        this.timestamp = timestamp;
        this.extra = extra;
    }
}
