/*
 * A Function1 that takes the current SeaPdpMainState and returns a copy with a rebuilt body list
 * and bottom bar, every other field carried over. The body comes from the view model's
 * buildListBody, given either its productPack as is or a copy whose promotion waist is taken from
 * a SKU info cache. The bottom bar comes from BottomBarFactory, with buy-button data from the SKU
 * info cache, the SKU item or the product pack. The constructor captures every input, so one
 * instance applies one fixed update.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * State reducer that rebuilds the body list and bottom bar of a SeaPdpMainState.
 */
public final class SeaPdpStateReducer extends LambdaBase implements Function1 {

    /**
     * When false, the body is built from the unmodified product pack and the other body inputs are
     * ignored.
     */
    public final boolean selectionChanged;
    /**
     * When non-null it wins over the other sources, both for the body's promotion waist (if
     * selection changed) and for the bottom bar's buy-button data.
     */
    public final SeaPackSkuInfoCache skuInfoCache;
    public final SeaPdpViewModel pdpViewModel;
    public final boolean skuPanelOpen;
    public final SkuPanelState skuPanelState;
    /**
     * Used only when selection changed, skuInfoCache is null, the panel is not open and
     * skuPanelState has a skuId.
     */
    public final SeaPackSkuInfoCache selectedSkuInfoCache;
    public final int tabIndex;
    /**
     * Read when invoke runs, not at construction, so a later write to its element still reaches
     * the bottom bar.
     */
    public final ValueBox<String> elementBox;
    /**
     * Passed negated as the last argument of the bottom bar factory.
     */
    public final boolean isSelectingSku;
    /**
     * Used for buy-button data only when skuInfoCache is null.
     */
    public final SkuItem skuItem;

    public SeaPdpStateReducer(boolean selectionChanged, SeaPackSkuInfoCache skuInfoCache,
                              SeaPdpViewModel pdpViewModel, boolean skuPanelOpen,
                              SkuPanelState skuPanelState, SeaPackSkuInfoCache selectedSkuInfoCache,
                              int tabIndex, ValueBox<String> elementBox,
                              boolean isSelectingSku, SkuItem skuItem) {
        super(1);
        this.selectionChanged = selectionChanged;
        this.skuInfoCache = skuInfoCache;
        this.pdpViewModel = pdpViewModel;
        this.skuPanelOpen = skuPanelOpen;
        this.skuPanelState = skuPanelState;
        this.selectedSkuInfoCache = selectedSkuInfoCache;
        this.tabIndex = tabIndex;
        this.elementBox = elementBox;
        this.isSelectingSku = isSelectingSku;
        this.skuItem = skuItem;
    }

    @Override
    public Object invoke(Object obj) {
        SeaPdpMainState state = (SeaPdpMainState) obj;
        List<Object> bodyContent;
        BottomBarVO bottomBar = null;

        // When selection changed, the order is: skuInfoCache first, then an open panel keeps the
        // plain pack, then the selected SKU's cache if the panel state has a skuId, else the plain
        // pack.
        if (!selectionChanged) {
            bodyContent = pdpViewModel.buildListBody(pdpViewModel.productPack, false, false, false, false, false);
        } else {
            SeaPackSkuInfoCache skuInfoCache = this.skuInfoCache;
            if (skuInfoCache != null) {
                ProductPackStruct productPack = pdpViewModel.productPack;
                ProductPackStruct patchedPack;
                if (productPack != null) {
                    ProductPackStruct rowData = skuInfoCache.rowData;
                    // Only the promotionWaist argument is non-null here, taken from the cache's
                    // rowData; a null rowData passes null in its place.
                    patchedPack = ProductPackStruct.copyWith(productPack, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, rowData != null ? rowData.promotionWaist : null, null, null, null, null, null, null, null, null, null, null, -1, -1, -1048577, -1);
                } else {
                    // With no product pack there is nothing to patch, so buildListBody receives
                    // null.
                    patchedPack = null;
                }
                bodyContent = pdpViewModel.buildListBody(patchedPack, false, false, false, false, false);
            } else if (skuPanelOpen) {
                bodyContent = pdpViewModel.buildListBody(pdpViewModel.productPack, false, false, false, false, false);
            } else {
                SkuPanelState skuState = skuPanelState;
                // All three must be present: a panel state, a chosen skuId and the selected SKU
                // cache; if any one is missing, the plain pack is used.
                if (skuState != null && skuState.skuId != null && selectedSkuInfoCache != null) {
                    ProductPackStruct productPack = pdpViewModel.productPack;
                    ProductPackStruct patchedPack;
                    if (productPack != null) {
                        ProductPackStruct rowData = selectedSkuInfoCache.rowData;
                        patchedPack = ProductPackStruct.copyWith(productPack, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, rowData != null ? rowData.promotionWaist : null, null, null, null, null, null, null, null, null, null, null, -1, -1, -1048577, -1);
                    } else {
                        patchedPack = null;
                    }
                    bodyContent = pdpViewModel.buildListBody(patchedPack, false, false, false, false, false);
                } else {
                    bodyContent = pdpViewModel.buildListBody(pdpViewModel.productPack, false, false, false, false, false);
                }
            }
        }

        // The bottom bar stays null when the view model has no product pack, and the copy then
        // carries that null.
        if (skuInfoCache != null) {
            ProductPackStruct productPack = pdpViewModel.productPack;
            if (productPack != null) {
                Integer tab = tabIndex;
                // The buy button, its interest id and its dynamic data all come from the cache,
                // and the third argument is always null here.
                bottomBar = BottomBarFactory.create(productPack, tab, null, elementBox.element, skuInfoCache.buyButton, skuInfoCache.buyButtonInterestId, skuInfoCache.buttonDynamicData, !isSelectingSku);
            }
        } else {
            ProductPackStruct productPack = pdpViewModel.productPack;
            if (productPack != null) {
                Integer tab = tabIndex;
                // Without a cache, the buy button comes only from skuItem (else null), while the
                // interest id and dynamic data fall back to the product pack's own values when
                // skuItem is null.
                bottomBar = BottomBarFactory.create(productPack, tab, null, elementBox.element,
                        skuItem != null ? skuItem.buyButton : null,
                        skuItem != null ? skuItem.buyButtonInterestId : (pdpViewModel.productPack != null ? pdpViewModel.productPack.buyButtonInterestId : null),
                        skuItem != null ? skuItem.buttonDynamicData : (pdpViewModel.productPack != null ? pdpViewModel.productPack.buttonDynamicData : null),
                        !isSelectingSku);
            }
        }

        // Only the bottom bar (second argument) and the new body list (seventh) differ from state;
        // the arguments must follow the parameter order of copy.
        return state.copy(
                state.isFullScreen, bottomBar, state.tabs,
                state.dismiss, state.sheetState, state.reviewInfo,
                bodyContent, state.bottomSheetSlideOffset, state.creatorSheetVO,
                state.scrollOrientation, state.creatorSheetSlideOffset, state.scrollOffset,
                state.seaFocusTabAction, state.selectedTabName, state.loadingStatus,
                state.firstHeaderImageReady, state.flashSaleState, state.flashSaleCountDown,
                state.voucherCountdown, state.cartTip, state.cartEntry,
                state.reminderButtonState, state.skuImageSelectState, state.addonFloatViewViewVO,
                state.bodyContent, state.shareInfo, state.showLoadingDialog,
                state.blockInfo, state.skuSelectedIds, state.affiliatePromoteTip,
                state.showFloatShop, state.showFavoriteGuide, state.shopInfo,
                state.protectionProgramText, state.freeShippingBubble, state.showShippingTag,
                state.bizEnvChange, state.userRight, state.headSelectedImage,
                state.slideToPaymentModule, state.lynxAirItemName, state.exceptionUX,
                state.lynxPopupState, state.bottomFloatingState,
                state.seaEntranceBubble, state.bottomMynaBannerState, state.mediaWindow);
    }
}
