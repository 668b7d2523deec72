/*
 * Decides whether an Aweme may show a search anchor by running checks in order. A null item, a
 * true result from AwemeFilter7.shouldFilter or AwemeFilter.shouldHide, or a missing POI struct
 * each give false. After those checks, an item with no anchors qualifies. An item with anchors
 * qualifies unless one of them has the ANCHOR_SHOP_MIX type and is flagged to show in search
 * results.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Iterator;
import java.util.List;

/**
 * Determines if an Aweme is eligible for search anchor display.
 */
public final class SearchAnchorEligibility {

    public static final boolean canShowSearchAnchor(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        if (AwemeFilter7.shouldFilter(aweme)) {
            return false;
        }
        if (AwemeFilter.shouldHide(aweme)) {
            return false;
        }
        if (PoiRouter.getPoiStruct(aweme) == null) {
            return false;
        }
        List anchors = aweme.getAnchors();
        // A null anchor list and an empty one are treated alike, as eligible.
        if (anchors == null || anchors.isEmpty()) {
            return true;
        }
        Iterator iterator = anchors.iterator();
        while (iterator.hasNext()) {
            AnchorCommonStruct anchorCommonStruct = (AnchorCommonStruct) iterator.next();
            if (anchorCommonStruct.getType() == AnchorType4.ANCHOR_SHOP_MIX.getTYPE()) {
                // The first matching shop-mix anchor decides the result; the remaining anchors are
                // not checked.
                if (anchorCommonStruct.getShowInSearchResult()) {
                    return false;
                }
            }
        }
        return true;
    }
}
