/*
 * Turns StreamEventResponse items from a flow into calls on a StreamStateCallback and ignores all
 * signals once the owner scope is no longer active. Event 1 is a data chunk, and chunk index 0
 * first reports STREAMING. Event 3 puts an action bar on the presenter's original feed and
 * dispatches the feed again. Event 2, upstream errors and any exception while handling an item all
 * report onStreamFailed. Completion reports SUCCESS.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixCardActionBar;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.llm.core.model.StreamEventResponse;

public final class StreamEventObserver implements FlowObserver {
    public final CoroutineScope2 owner;
    public final StreamStateCallback<Object> callback;

    public StreamEventObserver(CoroutineScope2 owner, StreamStateCallback<Object> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object o) {
        StreamEventResponse data = (StreamEventResponse) o;
        // This check runs first, so items that arrive after the scope becomes inactive never reach
        // the callback.
        if (!CoroutineScopeFactory2.isActive(this.owner)) {
            return;
        }
        if (data == null) {
            return;
        }
        try {
            Integer event = data.event;
            if (event == null || event.intValue() != 1) {
                Integer event2 = data.event;
                if (event2 != null && event2.intValue() == 3) {
                    // This cast assumes the callback is a StreamStatePresenter; any other type
                    // throws here, and the catch below turns that into onStreamFailed.
                    StreamStatePresenter presenter = (StreamStatePresenter) (Object) this.callback;
                    SearchMixCardActionBar actionBar = data.actionBar;
                    if (actionBar == null) {
                        return;
                    }
                    SearchMixFeed searchMixFeed = null;
                    // Without request parameters, origin data or a feed, there is nothing to
                    // attach the action bar to, and the event is dropped.
                    if (presenter.requestParam != null) {
                        VisualSearchAiCardResponse origin = (VisualSearchAiCardResponse) presenter.requestParam.originData;
                        if (origin != null) {
                            searchMixFeed = origin.searchMixFeed;
                        }
                    }
                    if (searchMixFeed == null) {
                        return;
                    }
                    searchMixFeed.setActionBar(actionBar);
                    presenter.dispatcher.dispatch(searchMixFeed, presenter);
                    return;
                }
                Integer event3 = data.event;
                if (event3 != null && event3.intValue() == 2) {
                    Integer code = data.statusCode;
                    if (code != null && code.intValue() != 10001 && code.intValue() != 10002 && code.intValue() != 10003) {
                        code.intValue();
                    }
                    // Failure is reported for event 2 whatever the status code is.
                    this.callback.onStreamFailed();
                    return;
                }
                // A null event, and any event other than 1, 2 or 3, is ignored.
                return;
            }
            Integer idx = data.chunkIndex;
            // Only the first chunk switches the state to STREAMING; a null chunkIndex skips that
            // switch but still delivers the chunk.
            if (idx != null && idx.intValue() == 0) {
                this.callback.onStateChanged(LoadState42.STREAMING);
            }
            this.callback.onStreamEvent(data);
        } catch (Exception e) {
            this.callback.onStreamFailed();
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        if (!CoroutineScopeFactory2.isActive(this.owner)) {
            return;
        }
        this.callback.onStreamFailed();
    }

    @Override
    public final void onComplete() {
        if (!CoroutineScopeFactory2.isActive(this.owner)) {
            return;
        }
        // SUCCESS is sent only from onComplete, after the last chunk, and never from onNext.
        this.callback.onStateChanged(LoadState42.SUCCESS);
    }
}
