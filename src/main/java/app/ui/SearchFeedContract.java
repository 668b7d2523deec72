/*
 * Declares what a search feed page exposes: accessors for its state holders, a readiness check and
 * a listener setter.
 */
package app.ui;

public interface SearchFeedContract {
    TabCallback getTabState();

    VisualSearchTabContext getHeader();

    FeedHolder getFilter(boolean enabled);

    PageState4 getLoader();

    TabState2 getResultState();

    boolean isReady();

    void setListener(PageStateHolder listener);
}
