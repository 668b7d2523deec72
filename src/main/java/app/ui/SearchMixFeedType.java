/*
 * Singleton feed-type token for SearchMixFeed items, built from that class's Kotlin class;
 * ListPrefetcher sends this type to a PrefetchTask.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public final class SearchMixFeedType extends FeedType3<SearchMixFeed> {
    public static final SearchMixFeedType INSTANCE = new SearchMixFeedType();

    public SearchMixFeedType() {
        super(ClassReflection.getOrCreateKotlinClass(SearchMixFeed.class));
    }

    @Override
    public final boolean equals(Object other) {
        // Every SearchMixFeedType equals every other, and hashCode is a fixed constant to stay
        // consistent with that.
        if (this == other) return true;
        if (!(other instanceof SearchMixFeedType)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -413022894;
    }

    @Override
    public final String toString() {
        return "SearchMixFeedType";
    }
}
