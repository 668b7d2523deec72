/*
 * Builds a SearchLiveCardViewHolder for a cell from its item view, fragment and page key.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.SearchLiveCardViewHolder;

import kotlin.jvm.functions.Function1;

public final class SearchLiveCardFactory extends LambdaBase implements Function1 {

    public SearchLiveCardFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FeedCellParams feedCellParams = (FeedCellParams) obj;
        SubscribeUtils3 subscribeUtils3 = SubscribeUtils3.INSTANCE;
        View view = feedCellParams.itemView;
        String str = feedCellParams.pageKey;
        Fragment fragment = feedCellParams.fragment;
        // Calling getClass on the singleton only checks it for null and has no other effect.
        subscribeUtils3.getClass();
        return new SearchLiveCardViewHolder(view, fragment, str);
    }
}
