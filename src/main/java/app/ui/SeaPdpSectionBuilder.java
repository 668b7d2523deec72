/*
 * Produces the delivery items for the SeaPdpViewModel, which SeaPdpGroupItemsFilter and
 * SeaPdpVisibleItemsFilter then narrow down. The shipping module is looked up in goodsDataCache by
 * a key of quantity, SKU id and resolved address id. Unlike PdpSectionBuilder, the key has no
 * purchase method. A hit is merged into the pack's logistic module and a miss uses that module as
 * it is. Every PdpSectionMarkerM in the built list is set invisible before the list is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPShippingModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;

import java.util.ArrayList;
import java.util.List;

public final class SeaPdpSectionBuilder {

    public static final SeaPdpSectionBuilder INSTANCE = new SeaPdpSectionBuilder();

    /**
     * Builds the delivery items of the SEA PDP, using the cached shipping module
     * of the selected SKU when one is available.
     *
     * @param model SeaPdpViewModel
     * @param params ListBodyParams
     */
    public static List buildSections(SeaPdpViewModel model, ListBodyParams params) {
        SkuPanelState skuState = model.skuPanelState;
        Integer quantityValue = skuState != null ? skuState.productQuantity : null;
        // A null panel state or a null quantity gives 1. Example: with no panel state, the cache
        // key uses quantity 1 and a null SKU id.
        int productQuantity = quantityValue != null ? quantityValue.intValue() : 1;
        SkuPanelState sp2 = model.skuPanelState;
        String skuId = sp2 != null ? sp2.skuId : null;
        String addressId = model.resolveAddressId();

        String cacheKey = SkuCacheKeyBuilder.build(productQuantity, skuId, addressId);
        PDPShippingModule shippingModule = model.goodsDataCache.getShippingModule(cacheKey);

        PDPLogisticModule logistic;
        if (shippingModule != null) {
            ProductPackStruct pack = params.productPack;
            logistic = DeliveryCardFactory.mergeShippingModule(
                    shippingModule,
                    pack.pdpLogisticModule);
        } else {
            ProductPackStruct pack2 = params.productPack;
            logistic = pack2.pdpLogisticModule;
        }

        List result = DeliveryItemsBuilder.buildItems(params.productPack, model.deliverySelectResult, model.preOrderInfo, logistic, null, null, null, 56);

        // Hide the section markers among the built items
        ArrayList mutable = (ArrayList) result;
        // The markers are changed in place on the returned list, so callers receive them already
        // hidden.
        for (Object o : mutable) {
            if (o instanceof PdpSectionMarkerM) {
               ((PdpSectionMarkerM) o).visible = false;
            }
        }

        return result;
    }
                     }
