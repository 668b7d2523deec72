/*
 * Common view of a search result item, with a shared SearchItemFactory reachable through FACTORY.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface SearchItem {
    public static final SearchItemFactory FACTORY = SearchItemFactory.INSTANCE;

    Aweme getAweme();

    Long getCid();

    String getText();

    boolean isKeyMoment();
}
