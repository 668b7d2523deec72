/*
 * Pairs a map of SKU info with a new QueryProductEvent, so each request gets its own timing and
 * reporting.
 */
package app.ui;

import com.bytedance.globalpayment.iap.model.SKUInfo;

import java.util.Map;

public final class SkuInfoRequest {
    public final QueryProductEvent queryEvent;
    public final Map<String, SKUInfo> skuInfos;

    public SkuInfoRequest(Map<String, SKUInfo> map) {
        QueryProductEvent event = new QueryProductEvent();
        this.skuInfos = map;
        this.queryEvent = event;
    }
}
