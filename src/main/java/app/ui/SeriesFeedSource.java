/*
 * Contract for a paged series feed built on BaseFeedSource. It tracks a current index, position,
 * loaded and total counts and a page range. It loads pages and video lists through suspend calls
 * taking RequestDataPaginationContinuation2 or a ContinuationImpl, and maps
 * PaidContentDetailVideoItem entries back to Aweme objects.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface SeriesFeedSource extends BaseFeedSource {
    Aweme findAwemeByItem(PaidContentDetailVideoItem item, List<PaidContentDetailVideoItem> items);

    void clearItems();

    void clearPagingState();

    int getCurrentIndex();

    int getLoadedCount();

    int getPosition();

    int getTotalCount();

    int indexOfItem(int i, String str);

    Object loadPage(int page, boolean first, boolean second, boolean third, String key, List items, List extraItems, String extra, RequestDataPaginationContinuation2 continuation);

    Object loadVideoList(String str, long id, String param, String extra, ContinuationImpl continuation);

    boolean hasNext();

    boolean isLastPage();

    Object requestDataPagination(String str, String param, RequestDataPaginationContinuation2 continuation);

    void setCurrentIndex(int i);

    void setPageRange(Integer start, Integer end);

    void setPosition(int i);

    void setTotalCount(int i);

    void updateItems(List items, boolean flag);
}
