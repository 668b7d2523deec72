/*
 * Declares a host that exposes its page type, manages lifecycle observers, toggles suggestions and
 * creates a disposable suggestion delegate from a callback.
 */
package app.ui;

import androidx.lifecycle.LifecycleObserver;

public interface SugPageHost {
    boolean isPageType(PageType12 pageType);
    PageType12 getPageType();
    void addLifecycleObserver(LifecycleObserver observer);
    void removeLifecycleObserver(LifecycleObserver observer);
    Disposable createSugDelegate(SearchResultCallback5 callback);
    void setSugEnabled(boolean enabled);
}
