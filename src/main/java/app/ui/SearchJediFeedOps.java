/*
 * Applies feed edits for a mixed search fragment to two lists: the item list of the model returned
 * by the fragment's buildFeed(false), and the feed items kept by that model's cacheManager. Each
 * method fetches the model afresh and does nothing when it is null. Removal matches by instance
 * identity on API 24 and above, and by equals on older versions. The insert methods place the feed
 * in the model list at a given index, then work out a matching cache position from a preceding or
 * following anchor feed.
 */
package app.ui;

import android.os.Build;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment;

import java.util.List;

public final class SearchJediFeedOps implements MixFeedListOps {
    /**
     * Each call asks the fragment for the current model instead of keeping one here.
     */
    public final SearchJediMixFeedFragment fragment;

    @Override // app.ui.MixFeedListOps
    public final List<SearchMixFeed> getFeeds() {
        // Returns null, not an empty list, when the fragment has no model.
        BaseListModel listModel = this.fragment.buildFeed(false);
        if (listModel != null) {
            return listModel.getItems();
        }
        return null;
    }

    @Override // app.ui.MixFeedListOps
    public final void removeFeed(SearchMixFeed s) {
        int sdkInt = Build.VERSION.SDK_INT;
        // removeIf is only available from API 24
        if (sdkInt >= 24) {
            BaseListModel listModel = this.fragment.buildFeed(false);
            if (listModel != null) {
                List items = listModel.getItems();
                if (items != null) {
                    // Drops every element that is this same instance, so equal but distinct feeds
                    // stay.
                    items.removeIf(new FeedIdentityPredicate<>(s));
                }
            }
        } else {
            BaseListModel listModel = this.fragment.buildFeed(false);
            if (listModel != null) {
                List items = listModel.getItems();
                if (items != null) {
                    // This path removes only the first element equal to s, matching by equals.
                    items.remove(s);
                }
            }
        }
        // The cache list is edited separately; with no model or no cacheManager, only the item
        // list changes.
        TopMixFeedModel rebindFeed = this.fragment.buildFeed(false);
        if (rebindFeed != null) {
            SearchFeedListManager searchFeedListManager = rebindFeed.cacheManager;
            if (searchFeedListManager != null) {
                if (sdkInt < 24) {
                    // The same version split: the older path removes only the first equal element,
                    // then returns.
                    searchFeedListManager.getFeedItems().remove(s);
                    return;
                }
                searchFeedListManager.getFeedItems().removeIf(new FeedIdentityMatcher<>(s));
            }
        }
    }

    @Override // app.ui.MixFeedListOps
    public final void insertFeed(int i, SearchMixFeed searchMixFeed, SearchMixFeed searchMixFeed2, SearchMixFeed searchMixFeed3) {
        SearchFeedListManager searchFeedListManager;
        TopMixFeedModel rebindFeed = this.fragment.buildFeed(false);
        if (rebindFeed != null) {
            // Overwrites, rather than inserts, the element at index i of the model list.
            ListProtector.set(rebindFeed.getItems(), i, searchMixFeed);
            Integer num = null;
            // The cache position is just after searchMixFeed2 if it is given, otherwise at
            // searchMixFeed3's index. For example, searchMixFeed2 at cache index 3 gives 4, while
            // a searchMixFeed2 absent from the cache gives -1 + 1 = 0.
            if (searchMixFeed2 != null) {
                SearchFeedListManager searchFeedListManager2 = rebindFeed.cacheManager;
                if (searchFeedListManager2 != null) {
                    num = Integer.valueOf(searchFeedListManager2.getFeedItems().indexOf(searchMixFeed2) + 1);
                }
            } else if (searchMixFeed3 != null && (searchFeedListManager = rebindFeed.cacheManager) != null) {
                num = Integer.valueOf(searchFeedListManager.getFeedItems().indexOf(searchMixFeed3));
            }
            SearchFeedListManager searchFeedListManager3 = rebindFeed.cacheManager;
            if (searchFeedListManager3 == null) {
                return;
            }
            // If neither anchor was given, or searchMixFeed3 is not in the cache (-1), or the
            // position lies outside 0 to size, the cache list is left unchanged.
            if (num == null || num.intValue() < 0 || num.intValue() > searchFeedListManager3.getFeedItems().size()) {
                return;
            }
            ListProtector.set(searchFeedListManager3.getFeedItems(), num, searchMixFeed);
        }
    }

    @Override // app.ui.MixFeedListOps
    public final void insertFeedAt(int i, int i2, SearchMixFeed searchMixFeed, SearchMixFeed searchMixFeed2, SearchMixFeed searchMixFeed3) {
        SearchFeedListManager searchFeedListManager;
        TopMixFeedModel rebindFeed = this.fragment.buildFeed(false);
        if (rebindFeed != null) {
            // Inserts at index i2 and shifts later items, unlike insertFeed, which overwrites.
            ListProtector.add(rebindFeed.getItems(), i2, searchMixFeed);
            Integer num = null;
            // Uses the same anchor rule as insertFeed.
            if (searchMixFeed2 != null) {
                SearchFeedListManager searchFeedListManager2 = rebindFeed.cacheManager;
                if (searchFeedListManager2 != null) {
                    num = Integer.valueOf(searchFeedListManager2.getFeedItems().indexOf(searchMixFeed2) + 1);
                }
            } else if (searchMixFeed3 != null && (searchFeedListManager = rebindFeed.cacheManager) != null) {
                num = Integer.valueOf(searchFeedListManager.getFeedItems().indexOf(searchMixFeed3));
            }
            SearchFeedListManager searchFeedListManager3 = rebindFeed.cacheManager;
            if (searchFeedListManager3 == null) {
                return;
            }
            // Only when no anchor was given does i become the cache position, so i indexes the
            // cache list while i2 indexes the model list. For example, with i=5, i2=2 and no
            // anchors, the model gets the feed at 2 and the cache at 5, provided the cache holds
            // at least 5 items. A searchMixFeed3 missing from the cache leaves -1, which skips the
            // insert.
            if (num == null) {
                num = Integer.valueOf(i);
            }
            // A position equal to the size appends the feed to the end of the cache list.
            if (num.intValue() >= 0 && num.intValue() <= searchFeedListManager3.getFeedItems().size()) {
                ListProtector.add(searchFeedListManager3.getFeedItems(), num.intValue(), searchMixFeed);
            }
        }
    }

    public SearchJediFeedOps(SearchJediMixFeedFragment searchJediMixFeedFragment) {
        this.fragment = searchJediMixFeedFragment;
    }
}
