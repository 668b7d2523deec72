/*
 * Holds the state of one dynamic search patch: the patch itself, per-tab lists and maps, live
 * structs, a weak player reference and the last request tag. Only the patch is fixed at
 * construction. appendTabData merges one page of horizontal data into an existing tab, updating
 * its awemes, hasMore flag and cursor. It also extends the per-tab maps when they already contain
 * that tab.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.lynx.xsearch.horizontallist.core.model.SearchHorizontalData;
import com.ss.android.ugc.aweme.search.pages.result.livesearch.core.model.SearchLiveStruct;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SearchPatchState {
    public WeakReference<PlayerLifecycle> playerRef;
    public final DynamicPatch patch;
    public List<SearchLiveStruct> liveStructs;
    public FragmentProvider3 fragmentProvider;
    public Map<Integer, List<Map<?, ?>>> tabRawAwemes;
    /**
     * Empty until a load-more result records its tag here.
     */
    public String requestTag = "";
    public Map<Integer, List<Aweme>> tabAwemes;
    public boolean finished;
    public List<DynamicPatch.SearchMultiTabListData> multiTabList;

    public SearchPatchState(DynamicPatch patch) {
        this.patch = patch;
        new ArrayList();
    }

    /**
     * Returns null both when tabAwemes was never set and when it has no entry for index.
     */
    public final List<Aweme> getTabAwemes(int index) {
        Map<Integer, List<Aweme>> map = this.tabAwemes;
        if (map != null) {
            return (List) ((HashMap) map).get((Object) index);
        }
        return null;
    }

    public final void appendTabData(int tabIndex, SearchHorizontalData data) {
        // Nothing happens without data, without raw entries, or for a negative tab index.
        if (data != null && data.awemeListRaw != null && tabIndex >= 0) {
            if (this.multiTabList == null) {
                this.multiTabList = new ArrayList<>();
            }

            List<DynamicPatch.SearchMultiTabListData> multiTabList = this.multiTabList;
            if (multiTabList != null) {
                int size = multiTabList.size();
                // The tab must already exist. A list just created above is empty, so a first call
                // returns without storing anything. With 3 tabs, index 2 passes and index 3
                // returns.
                if (size - 1 < tabIndex) {
                    return;
                }

                // The old cursor is read before any change, so it can be kept when the response
                // carries no new cursor.
                long cursor = ListProtector.get(multiTabList, tabIndex).cursor;
                // An empty tab takes the parsed list as it is, and a non-empty tab has the parsed
                // awemes appended.
                if (ListProtector.get(multiTabList, tabIndex).tabAwemeList.isEmpty()) {
                    ListProtector.get(multiTabList, tabIndex).tabAwemeList = data.parseAwemeList();
                } else {
                    List<Aweme> list = data.parseAwemeList();
                    if (list != null) {
                        ListProtector.get(multiTabList, tabIndex).tabAwemeList.addAll(list);
                    }
                }

                DynamicPatch.SearchMultiTabListData tabData = ListProtector.get(multiTabList, tabIndex);
                Boolean hasMore = data.hasMore;
                boolean hasMoreValue;
                if (hasMore != null) {
                    hasMoreValue = hasMore.booleanValue();
                } else {
                    // A missing hasMore counts as true, so the tab still reports more pages.
                    hasMoreValue = true;
                }
                tabData.hasMore = hasMoreValue;

                DynamicPatch.SearchMultiTabListData cursorData = ListProtector.get(multiTabList, tabIndex);
                Long newCursor = data.newCursor;
                long cursorValue;
                if (newCursor != null) {
                    cursorValue = newCursor.longValue();
                } else {
                    // Example: an old cursor of 20 with a newCursor of 40 gives 40, and with
                    // newCursor null it stays 20.
                    cursorValue = cursor;
                }
                cursorData.cursor = cursorValue;

                List awemeListRaw;
                if ((awemeListRaw = data.awemeListRaw) != null) {
                    // The per-tab maps are only extended, never created: a tab with no entry is
                    // skipped, and raw entries are converted to maps before they are appended.
                    Map rawMap = this.tabRawAwemes;
                    if (rawMap != null) {
                        List list = (List) ((HashMap) rawMap).get(tabIndex);
                        if (list != null) {
                            List convertedRaw = RawListUtils.toMapList(awemeListRaw);
                            list.addAll(convertedRaw);
                        }
                    }

                    Map tabMap = this.tabAwemes;
                    if (tabMap != null) {
                        List list = (List) ((HashMap) tabMap).get(tabIndex);
                        if (list != null) {
                            list.addAll(data.parseAwemeList());
                        }
                    }
                }
            }
        }
    }
}
