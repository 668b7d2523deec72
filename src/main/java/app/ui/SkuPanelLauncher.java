package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ab.EcomSkuPanelHeightSettings;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.OneClickPayContext;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SkuPanelLauncher {
    public final PdpViewModel viewModel;

    public SkuPanelLauncher(PdpViewModel pdpViewModel) {
        this.viewModel = pdpViewModel;
    }

    /**
     * i is passed into SkuEnterParams and also decides whether the one-click-pay context is
     * included. A null entry param or null product pack only leaves the related values null.
     */
    public static String buildSkuRoute(SkuPanelLauncher launcher, int i) {
        PdpViewModel pdpViewModel = launcher.viewModel;
        // Read once up front, so any replaced start_click_time reflects when the route was built.
        long currentTimeMillis = System.currentTimeMillis();
        DeliveryPanelStarter.PackedDeliverySelectResult packedDeliverySelectResult = pdpViewModel.deliverySelectResult;
        LogisticDTO logisticDTO;
        String selectedLogisId;
        // Logistics id preference: the delivery selection's chosen logistic, then the product
        // pack's logistic, else null. Example: with no delivery selection and a pack logistic
        // whose service id is "L1", "L1" is used.
        if (packedDeliverySelectResult == null || (logisticDTO = packedDeliverySelectResult.selectedLogistic) == null) {
            ProductPackStruct productPackStruct = pdpViewModel.productPack;
            if (productPackStruct != null) {
                logisticDTO = productPackStruct.logistic;
                if (logisticDTO != null) {
                    selectedLogisId = logisticDTO.logisticsServiceId;
                } else {
                    selectedLogisId = null;
                }
            } else {
                selectedLogisId = null;
            }
        } else {
            selectedLogisId = logisticDTO.logisticsServiceId;
        }
        String pageType = pdpViewModel.getPageType(pdpViewModel.getBodyContentType());
        IPdpStarter.PdpEnterParam pdpEnterParam = pdpViewModel.enterParam;
        Map trackParams;
        ConcurrentHashMap concurrentHashMap;
        // ConcurrentHashMap accepts no null keys or values. Copying track params that hold a null,
        // or putting a null pageType below, throws NullPointerException.
        if (pdpEnterParam != null && (trackParams = pdpEnterParam.getTrackParams()) != null) {
            concurrentHashMap = new ConcurrentHashMap(trackParams);
        } else {
            concurrentHashMap = new ConcurrentHashMap();
        }
        // Both keys are only overwritten, never added: a map without start_click_time stays
        // without it.
        if (concurrentHashMap.containsKey("start_click_time")) {
            concurrentHashMap.put("start_click_time", Long.valueOf(currentTimeMillis));
        }
        if (concurrentHashMap.containsKey("previous_page")) {
            concurrentHashMap.put("previous_page", pageType);
        }
        // Full-screen pages also pass the panel height read from EcomSkuPanelHeightSettings.
        if (pdpViewModel.isFullScreen) {
            concurrentHashMap.put("page_height", EcomSkuPanelHeightSettings.getPanelHeight());
        }
        IPdpStarter.PdpEnterParam pdpEnterParam2 = pdpViewModel.enterParam;
        Map<String, Object> visitReportParams;
        // Without entry visit params a fresh map is used, so platform_seller_id below always has a
        // map to go into.
        if (pdpEnterParam2 == null || (visitReportParams = pdpEnterParam2.getVisitReportParams()) == null) {
            visitReportParams = new HashMap<>();
        }
        ProductPackStruct productPackStruct2 = pdpViewModel.productPack;
        if (SkuUtils.shouldAddSellerId(productPackStruct2)) {
            ProductPackStruct productPackStruct3 = pdpViewModel.productPack;
            SellerInfo sellerInfo;
            String platformSellerId;
            // A missing pack, seller info or seller id falls back to an empty string, so the key
            // is still sent whenever shouldAddSellerId allows it.
            if (productPackStruct3 == null || (sellerInfo = productPackStruct3.sellerInfo) == null
                    || (platformSellerId = sellerInfo.platformSellerId) == null) {
                platformSellerId = "";
            }
            visitReportParams.put("platform_seller_id", platformSellerId);
        }
        ProductPackStruct productPackStruct4 = pdpViewModel.productPack;
        String productId = productPackStruct4 == null ? null : productPackStruct4.productId;
        boolean z = pdpViewModel.isFullScreen;
        IPdpStarter.PdpEnterParam pdpEnterParam5 = pdpViewModel.enterParam;
        Map orderRequestParams = pdpEnterParam5 == null ? null : pdpEnterParam5.getOrderRequestParams();
        IPdpStarter.PdpEnterParam pdpEnterParam6 = pdpViewModel.enterParam;
        String pipeParams = pdpEnterParam6 == null ? null : pdpEnterParam6.getPipeParams();
        IPdpStarter.PdpEnterParam pdpEnterParam7 = pdpViewModel.enterParam;
        String sourceInfo = pdpEnterParam7 == null ? null : pdpEnterParam7.getSourceInfo();
        String resolveAddressId = pdpViewModel.resolveAddressId();
        Integer bizType = pdpViewModel.getBizType();
        IPdpStarter.PdpEnterParam pdpEnterParam8 = pdpViewModel.enterParam;
        Integer ocpFlag = pdpEnterParam8 == null ? null : pdpEnterParam8.getOcpFlag();
        IPdpStarter.PdpEnterParam pdpEnterParam9 = pdpViewModel.enterParam;
        String ocpOrderId = pdpEnterParam9 == null ? null : pdpEnterParam9.getOcpOrderId();
        IPdpStarter.PdpEnterParam ocpEnterParam;
        // The one-click-pay context is passed only when hasKgInfo is true, i equals 11 and entry
        // params exist; otherwise it is null.
        OneClickPayContext ocpContext = (!pdpViewModel.hasKgInfo || i != 11 || (ocpEnterParam = pdpViewModel.enterParam) == null) ? null : ocpEnterParam.getOcpContext();
        IPdpStarter.PdpEnterParam pdpEnterParam10 = pdpViewModel.enterParam;
        String chainKey = pdpEnterParam10 == null ? null : pdpEnterParam10.getChainKey();
        IPdpStarter.PdpEnterParam pdpEnterParam11 = pdpViewModel.enterParam;
        Map<String, Object> requestParams;
        Object obj2;
        if (pdpEnterParam11 != null && (requestParams = pdpEnterParam11.getRequestParams()) != null) {
            obj2 = requestParams.get("schema_custom_fields");
        } else {
            obj2 = null;
        }
        // schema_custom_fields is forwarded only when it is a Map; any other type, or no value at
        // all, yields null.
        Map map = obj2 instanceof Map ? (Map) obj2 : null;
        // Positional arguments are: product id, full-screen flag, i, the track, order, pipe and
        // visit maps, source info, address and logistics ids, "buy_now", biz type, one-click-pay
        // flag, order id and context, chain key, and the custom fields. The other slots hold fixed
        // null, false, 0 or true literals.
        SkuPanelStarter.SkuEnterParams skuEnterParams = new SkuPanelStarter.SkuEnterParams(productId, z, false, i, null, null, null,
                concurrentHashMap, orderRequestParams, pipeParams, visitReportParams, null, sourceInfo, resolveAddressId, selectedLogisId, null, "buy_now", null, null, null,
                null, null, null, null, bizType, null, 0, null, null, null, null, false, ocpFlag, ocpOrderId, ocpContext,
                false, false, null, true, null, chainKey, null, map, null, null, null, null, null, null, null, null, null,
                null, null);
        // Track params are read back from the built params and combined with pageType into the
        // schema query; toString returns the full URL.
        Map<String, Object> skuTrackParams = skuEnterParams.getTrackParams();
        return SchemaRouter.buildSchemaUrl("aweme://ec/sku", SkuPanelStarter.buildSchemaParams(skuEnterParams, pageType, skuTrackParams)).toString();
    }
}
