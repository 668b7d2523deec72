/*
 * Appends feedState.showAidItems to the list and also adds them to the model data's showAidItems,
 * applying only when there is at least one item.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ShowAidItemsAppender extends AwemeInterceptor<Unit> {
    public final MusicDetailListModel listModel;
    public final FeedListState2 feedState;

    @Override // app.ui.AwemeInterceptor
    public boolean isApplicable() {
        return !this.feedState.showAidItems.isEmpty();
    }

    @Override // app.ui.AwemeInterceptor
    public void apply(List<Aweme> list) {
        ((ArrayList) list).addAll(this.feedState.showAidItems);
        // getData() is dereferenced directly, so the model data must be non-null; each call adds
        // the same items to both lists again.
        this.listModel.getData().showAidItems.addAll(this.feedState.showAidItems);
    }

    public ShowAidItemsAppender(MusicDetailListModel musicDetailListModel, FeedListState2 feedListState2) {
        super(/* state= */ Unit.INSTANCE);
        this.listModel = musicDetailListModel;
        this.feedState = feedListState2;
    }
}
