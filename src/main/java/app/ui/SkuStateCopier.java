/*
 * Builds a new sea SkuState from an existing one. Discount, price label, icon, tip, prefix, cart
 * and pre-order values are replaced with values read from shared boxes, and the checked SKU ids
 * come from the panel view. The boxes are read on each invoke, so the latest stored value is used,
 * while both page names are fixed at construction. Every other field is carried over from the
 * incoming state.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PreOrderInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SkuStateCopier extends LambdaBase implements Function1 {
    public final ValueBox<String> $discountText;
    public final ValueBox<String> $priceLabel;
    public final ValueBox<Boolean> $needIcon;
    public final ValueBox<String> $hidePriceTip;
    public final ValueBox<String> $pricePrefix;
    public final ValueBox<AddToCartButton> $addToCart;
    public final ValueBox<PreOrderInfo> $preOrderInfo;
    public final ValueBox<PromotionInfoData> $promotionInfo;
    public final ValueBox<String> $skuStockMessage;
    /**
     * Queried on every invoke for the current SkuPanelState, which may be null.
     */
    public final SeaPdpView<ViewModel> $skuPanelView;
    public final String skcPageName;
    public final String skcSUbPageName;

    public SkuStateCopier(ValueBox<String> $discountText, ValueBox<String> $priceLabel, ValueBox<Boolean> $needIcon, ValueBox<String> $hidePriceTip, ValueBox<String> $pricePrefix, ValueBox<AddToCartButton> $addToCart, ValueBox<PreOrderInfo> $preOrderInfo, ValueBox<PromotionInfoData> $promotionInfo, ValueBox<String> $skuStockMessage, SeaPdpView<ViewModel> $skuPanelView, String skcPageName, String skcSUbPageName) {
        super(1);
        this.$discountText = $discountText;
        this.$priceLabel = $priceLabel;
        this.$needIcon = $needIcon;
        this.$hidePriceTip = $hidePriceTip;
        this.$pricePrefix = $pricePrefix;
        this.$addToCart = $addToCart;
        this.$preOrderInfo = $preOrderInfo;
        this.$promotionInfo = $promotionInfo;
        this.$skuStockMessage = $skuStockMessage;
        this.$skuPanelView = $skuPanelView;
        this.skcPageName = skcPageName;
        this.skcSUbPageName = skcSUbPageName;
    }

    @Override
    public final Object invoke(Object obj) {
        // Invoking with anything but a sea SkuState throws ClassCastException.
        SkuState state = (SkuState) obj;
        String discountText = $discountText.element;
        String priceLabel = $priceLabel.element;
        Boolean needIcon = $needIcon.element;
        String hidePriceTip = $hidePriceTip.element;
        // A null tip becomes "", so this copy never sets hidePriceTip to null. Other box values,
        // including nulls, pass through unchanged.
        if (hidePriceTip == null) {
            hidePriceTip = "";
        }
        String pricePrefix = $pricePrefix.element;
        AddToCartButton addToCart = $addToCart.element;
        PreOrderInfo preOrderInfo = $preOrderInfo.element;
        // Promotion info and stock message are wrapped together and passed to copy as one
        // argument.
        OptionalPanelParams panelParams = new OptionalPanelParams($promotionInfo.element, $skuStockMessage.element, 4);
        SkuPanelState panelState = $skuPanelView.getSkuPanelState();
        String[] checkedSkuIds;
        // With no panel state or no checked ids, an empty array is used, so the list is never
        // built from null.
        if (panelState == null || (checkedSkuIds = panelState.checkedSkuIds) == null) {
            checkedSkuIds = new String[0];
        }
        List checkedSkuIdList = ArrayUtils.asList(checkedSkuIds);
        // Arguments are positional, so each must sit in the slot that SkuState.copy declares for
        // it. For example, discountText, priceLabel and skcPageName are adjacent Strings, so
        // swapping them would still compile but would put values in the wrong fields.
        return state.copy(state.skuInfo, checkedSkuIdList, state.showToast, state.currentImage, needIcon, state.buyButton,
                state.buyButtonInterestId, state.buttonDynamicData, preOrderInfo, hidePriceTip, pricePrefix, state.purchaseNotice,
                state.promotionDealVO, discountText, priceLabel, skcPageName, state.currentQuantityLimit, state.currentQuantity,
                state.currentImagePosition, state.currentInstallmentPlan, state.keyBoardVisibility,
                state.skuFragmentClosed, state.skuDataState, addToCart, state.paymentModule, state.showLoadingView, panelParams,
                state.forceRefresh, state.originalProductPackStruct, state.localSizeSalePropList,
                state.isQuantityEditable, state.slideToBnpl, state.modelInfo, state.exceptionUX,
                state.counterDescription, skcSUbPageName, state.topOutsideWidgetVisibleHeight, state.cutPriceSkuPanel,
                state.skuPanelWaistBanner, state.skuPanelSellingPoints, state.skuHeaderTopLabels);
    }
}
