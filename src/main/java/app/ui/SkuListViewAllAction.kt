/*
 * Handles a click on the guideline block by switching the panel's footer status to GUIDELINE and
 * reporting a click_note_view_all event. On the first call it sets the panel's isLoaded flag and
 * subscribes to the fragment's click events, turning join-SKU clicks into a bus post; later calls
 * skip this. Event params come from the common params, the entry parameters of orderSubmitInfo and
 * the SKU ids queried from the component.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.osp.component.PoiOrderSubmitSkuListAssem
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData
import org.json.JSONObject

class SkuListViewAllAction(val assem: PoiOrderSubmitSkuListAssem, val orderSubmitInfo: OrderSubmitInfo?) :
    Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        // isLoaded guards the subscription, so repeated clicks do not register more observers.
        if (!assem.panelVm.isLoaded) {
            assem.panelVm.isLoaded = true
            assem.getFragment()?.let { fragment ->
                fragment.observeOnClick {
                    if (it is VerticalFooterClickEvent.OnJoinSKUClick) {
                        Bus.default.post(VerticalFooterClickEvent(PoiOrderSkuListClickAction.clickJoinSku))
                    }
                }
            }
        }
        assem.panelVm.setState { copy(footerStatus = FooterStatus.GUIDELINE) }

        // A missing orderSubmitInfo or enterParams yields empty values here instead of failing.
        val poiId = orderSubmitInfo?.enterParams?.poiId.orEmpty()
        val poiCollectInfo = orderSubmitInfo?.enterParams?.collectInfo.orEmpty()
        val poiDetailEnterFrom = orderSubmitInfo?.enterParams?.poiDetailEnterFrom.orEmpty()
        val poiDetailEnterMethod = orderSubmitInfo?.enterParams?.poiDetailEnterMethod.orEmpty()
        val orderSubmitEnterFrom = orderSubmitInfo?.enterParams?.enterFrom.orEmpty()
        val orderSubmitEnterMethod = orderSubmitInfo?.enterParams?.enterMethod.orEmpty()
        val passThroughInfo = orderSubmitInfo?.enterParams?.passThroughInfo.orEmpty()
        val trackInfo = orderSubmitInfo?.enterParams?.trackInfo.orEmpty()
        // Without a component or stored SKU info, skuInfo is null and the three id params below
        // are given null.
        val skuInfo = assem.findComponent()?.query(DataKey("osp_buy_sku_info")) as SkuListData?
        val pageFinder = assem.pageFinder.value as PageFinder
        val commonParams = CommonParams.of(3)
        val params = JSONObject()
        for ((key, value) in commonParams) {
            putParam(key, value, params)
        }
        passThroughInfo.forEach { putParam(it.key, it.value?.toString(), params) }
        // These fixed keys use JSONObject.put, which replaces any value an earlier pass-through
        // entry stored under the same key; enter_from is always order_submit_page.
        params.put("poi_id", poiId)
        params.put("enter_from", "order_submit_page")
        params.put("poi_detail_enter_from", poiDetailEnterFrom)
        params.put("poi_detail_enter_method", poiDetailEnterMethod)
        params.put("order_submit_enter_from", orderSubmitEnterFrom)
        params.put("order_submit_enter_method", orderSubmitEnterMethod)
        putCollectInfo(poiCollectInfo, params)
        trackInfo.forEach { putParam(it.key, it.value.toString(), params) }
        putParam("product_ids", skuInfo?.mobProductIds, params)
        putParam("sku_ids", skuInfo?.mobSkuIds, params)
        putParam("merchant_ids", skuInfo?.mobMerchantIds, params)
        EventReporter.report("click_note_view_all", params, PageFinderSource(pageFinder))
    }
}
