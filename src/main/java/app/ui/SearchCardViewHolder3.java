/*
 * Base view holder for search cards; subclasses implement bindCards and may use the shared live
 * item list, search parameters and card state.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.core.model.SearchCardInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchCardViewHolder3 extends BaseViewHolder6 {
    public final List<LiveWithProductModel> liveItems = new ArrayList<>();
    public LiveMessageMarker searchParams;
    public SearchCardState cardState;
    public final String pendingText;

    public SearchCardViewHolder3(RecyclerView recyclerView) {
        super(recyclerView);
        // pendingText is always the empty string.
        pendingText = "";
    }

    /**
     * timestamp is a boxed Long, so implementations may receive null.
     */
    public abstract void bindCards(List<? extends Aweme> awemes, SearchCardInfo cardInfo, Long timestamp, boolean flag, String extra);
}
