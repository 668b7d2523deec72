package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.scrolltobottomindicator.ScrollToBottomIndicator;
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager;

public final class ScrollToBottomListener extends ScrollListenerBase {

    public final PowerList recyclerView;
    public final ScrollToBottomIndicator indicator;
    public final DeferredValue2<MessageListSubmitter> submitterLazy;

    public ScrollToBottomListener(PowerList recyclerView,
                                   ScrollToBottomIndicator indicator,
                                   DeferredValue2<? extends MessageListSubmitter> submitterLazy) {
        this.recyclerView = recyclerView;
        this.indicator = indicator;
        // The cast only narrows the wildcard type; the same lazy object is kept.
        this.submitterLazy = (DeferredValue2<MessageListSubmitter>) submitterLazy;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The stored list is used; the RecyclerView passed to onScrolled is ignored.
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        ChatLinearLayoutManager lm = (layoutManager instanceof ChatLinearLayoutManager)
                ? (ChatLinearLayoutManager) layoutManager
                : null;
        // With any other layout manager the indicator state is left unchanged.
        if (lm != null) {
            // Offset 0 gives false without touching the submitter; offset 120 with an attached
            // submitter gives true, with a detached one false.
            boolean showIndicator = lm.getScrollOffset() > 0;
            // The submitter is only resolved when the list is scrolled away from the bottom
            indicator.visibleState.setValue(showIndicator && submitterLazy.getValue().isAttached());
        }
    }
}
