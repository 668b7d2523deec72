/*
 * Declares a search payload page that reports its type and keyword and can be shown or hidden.
 */
package app.ui;

public interface SugPage extends SearchPayload {
    boolean isPageType(PageType12 pageType);

    PageType12 getPageType();

    void setVisible(boolean visible);

    String getKeyword();
}
