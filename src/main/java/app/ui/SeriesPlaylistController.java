/*
 * Contract for the in-memory state of a series playlist. It covers the loaded episode items, the
 * focused item with an Integer beside it, the total count, the purchase state, the recommend and
 * panel responses, and flags for data readiness, auto play and series completeness. Items are
 * added with addItems, read back in slices through getItemRange, and emptied with clear or reset.
 * updatePurchaseState takes the purchase and limited-free flags together with a set.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.PaidCollectionPanelResponse;
import com.ss.android.ugc.aweme.model.PaidCollectionRecommendResponse;
import com.ss.android.ugc.aweme.model.PaidVideoItem;

import java.util.List;
import java.util.Set;

import kotlin.Pair;

public interface SeriesPlaylistController {
    void addItems(List<PaidContentDetailVideoItem> list);

    void clear();

    void clearFocusedItem();

    PaidCollectionRecommendResponse getRecommendResponse();

    PaidVideoItem getIntroItem();

    int getTotalCount();

    Pair<PaidContentDetailVideoItem, Integer> getFocusedItem();

    boolean isPurchased();

    void updatePurchaseState(boolean purchased, boolean limitedFree, Set set);

    void setTotalCount(int i);

    void setRecommendResponse(PaidCollectionRecommendResponse paidCollectionRecommendResponse);

    void setPanelResponse(PaidCollectionPanelResponse paidCollectionPanelResponse);

    void setPurchased(boolean z);

    PaidCollectionPanelResponse getPanelResponse();

    List getItemRange(int i, int i2);

    void setAutoPlay(boolean z);

    void reset();

    void setFocusedItem(PaidContentDetailVideoItem paidContentDetailVideoItem);

    boolean hasFocusedAweme();

    void updatePlayProgress();

    void setDataReady(boolean z);

    void updateLastWatched(String videoId, boolean purchased);

    boolean isDataReady();

    boolean isSeriesComplete();

    boolean isSeqRangeValid(int i, int i2);
}
