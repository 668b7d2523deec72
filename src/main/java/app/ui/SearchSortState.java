/*
 * Event logger that wraps each keyword in a SearchStringEvent and posts it.
 */
package app.ui;

public final class SearchSortState implements SearchEventLogger {
    @Override
    public final void logKeyword(String keyword) {
        EventPoster.post(new SearchStringEvent(keyword));
    }
}
