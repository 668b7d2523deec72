package app.ui;

/**
 * Event name is fixed; the payload is filled in by the caller.
 */
public final class SearchRerankEvent extends EventBuilder7<SearchRerankPayload> {
    public SearchRerankEvent() {
        super("search_inflow_rerank_event");
    }
}
