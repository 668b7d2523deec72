/*
 * Builds the lower-priced similar-items section of the Sea PDP list. It does so only when
 * lowerPricedEnabled is true and the recommend feed is non-null and valid. It takes the
 * "pdp_lower_priced_similar_items" entry from the feed map and adds a leading divider. Then, if
 * the product pack is present, it builds a PdpRecommend from the pack and that entry's data,
 * daInfo and logId, and follows it with a divider from dividerLazy. Otherwise the list is empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CommonFeedData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CommonFeedResponse;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RecommendFeedResponse;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// ---------------------------------------------------------------------------
// SimilarItemsModuleProvider – Provides a PdpRecommend "similar items" module
// when [lowerPricedEnabled] is true and the RecommendFeedResponse is valid.
// ---------------------------------------------------------------------------

public final class SimilarItemsModuleProvider
        extends app.ui.ModuleProviderBase {

    @Override
    public final List buildModules(Object viewModel,
                                   Object params) {
        SeaPdpViewModel vm = (SeaPdpViewModel) viewModel;
        ArrayList<Object> list = new ArrayList<Object>();
        if (vm.lowerPricedEnabled) {
            RecommendFeedResponse recommendFeed = vm.recommendFeed;
            boolean isValid = recommendFeed != null && recommendFeed.isValid();
            if (isValid) {
                RecommendFeedResponse recommendFeed2 = vm.recommendFeed;
                CommonFeedResponse feedResponse = null;
                if (recommendFeed2 != null) {
                    Map<String, CommonFeedResponse> feedMap = recommendFeed2.feedMap;
                    if (feedMap != null) {
                        // A missing map or key leaves feedResponse null; the section is not
                        // dropped at this point.
                        feedResponse = feedMap.get("pdp_lower_priced_similar_items");
                    }
                }
                // The leading divider is added before the pack and factory checks, so the list can
                // end up holding only this divider.
                SpanItem divider = DividerFactory.createDivider();
                if (divider != null) {
                    list.add(divider);
                }
                ProductPackStruct pack = vm.productPack;
                if (pack != null) {
                    CommonFeedData commonFeedData = null;
                    String daInfo = null;
                    String logId = null;
                    // With no feed entry, the factory still receives the pack, with null data,
                    // daInfo and logId.
                    if (feedResponse != null) {
                        CommonFeedData data = feedResponse.data;
                        daInfo = feedResponse.daInfo;
                        logId = feedResponse.logId;
                        commonFeedData = data;
                    }
                    PdpRecommend pdpRecommend = app.ui.PdpRecommendFactory.createPdpRecommend(pack, commonFeedData, daInfo, logId);
                    if (pdpRecommend != null) {
                        list.add(pdpRecommend);
                        // The trailing divider comes from dividerLazy and is added without a null
                        // check, unlike the leading one.
                        list.add(DividerFactory.dividerLazy.getValue());
                    }
                }
            }
        }
        return list;
    }
}
