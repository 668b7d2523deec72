/*
 * Deferred action that captures a FeedCellView, a position and an Aweme when it is built. invoke
 * passes that position and Aweme to updateVideoItem and returns Unit, so a later run still uses
 * the captured values.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectAwemeAction extends LambdaBase implements Function0 {
    public final FeedCellView presenter;
    public final int position;
    public final Aweme aweme;

    @Override
    public final Object invoke() {
        this.presenter.updateVideoItem(this.position, this.aweme);
        return Unit.INSTANCE;
    }

    public SelectAwemeAction(FeedCellView feedCellView, int i, Aweme aweme) {
        super(0);
        this.presenter = feedCellView;
        this.position = i;
        this.aweme = aweme;
    }
}
