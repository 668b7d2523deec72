/*
 * Builds an updated SkuState from a previous one. invoke reads the latest values of many ValueBox
 * holders and asks the SkuPanelHost for its formatter, bottom area and panel state. It combines
 * the promotion info, title and formatter into a new OptionalPanelParams and hands everything to
 * SkuState.copy, taking the remaining slots from the input. Fixed inputs such as taxLabel,
 * modelInfo, measurementInfo and paymentLabel are captured at construction, so only the boxes and
 * the host are read fresh each time the function is applied.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.MeasurementDimensionList;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PackedModelInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomAreaElem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PreOrderInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SkuStateRebuilder extends LambdaBase implements Function1 {
    /**
     * Boxed inputs are dereferenced only inside invoke, so values stored into them after
     * construction still reach the next copy.
     */
    public final ValueBox<String> unitPrice;
    public final ValueBox<String> discountText;
    public final ValueBox<Boolean> allSkuSelectedFlag;
    public final ValueBox<String> depositFeeDesc;
    public final ValueBox<SpannableStringBuilder> currentPriceV2;
    public final ValueBox<CouponPriceInfo> priceAfterCoupon;
    public final ValueBox<String> unitPriceDescription;
    public final ValueBox<AddToCartButton> addToCartButton;
    public final ValueBox<PreOrderInfo> preOrderInfo;
    public final ValueBox<PromotionInfoData2> promotionInfo;
    public final ValueBox<String> productTitle;
    /**
     * Host queried during invoke for the SKU info formatter, the bottom area element and the panel
     * state, so it must be usable whenever the function runs.
     */
    public final SkuPanelHost<ViewModel> panelSource;
    public final ValueBox<String> specificationsText;
    public final ValueBox<String> counterDescription;
    /**
     * Plain values captured once; every invocation writes the same ones into the copy.
     */
    public final String taxLabel;
    public final PackedModelInfo modelInfo;
    public final MeasurementDimensionList measurementInfo;
    public final String paymentLabel;

    public SkuStateRebuilder(
            ValueBox<String> unitPrice,
            ValueBox<String> discountText,
            ValueBox<Boolean> allSkuSelectedFlag,
            ValueBox<String> depositFeeDesc,
            ValueBox<SpannableStringBuilder> currentPriceV2,
            ValueBox<CouponPriceInfo> priceAfterCoupon,
            ValueBox<String> unitPriceDescription,
            ValueBox<AddToCartButton> addToCartButton,
            ValueBox<PreOrderInfo> preOrderInfo,
            ValueBox<PromotionInfoData2> promotionInfo,
            ValueBox<String> productTitle,
            SkuPanelHost<ViewModel> panelSource,
            ValueBox<String> specificationsText,
            ValueBox<String> counterDescription,
            String taxLabel,
            PackedModelInfo modelInfo,
            MeasurementDimensionList measurementInfo,
            String paymentLabel
    ) {
        super(1);
        this.unitPrice = unitPrice;
        this.discountText = discountText;
        this.allSkuSelectedFlag = allSkuSelectedFlag;
        this.depositFeeDesc = depositFeeDesc;
        this.currentPriceV2 = currentPriceV2;
        this.priceAfterCoupon = priceAfterCoupon;
        this.unitPriceDescription = unitPriceDescription;
        this.addToCartButton = addToCartButton;
        this.preOrderInfo = preOrderInfo;
        this.promotionInfo = promotionInfo;
        this.productTitle = productTitle;
        this.panelSource = panelSource;
        this.specificationsText = specificationsText;
        this.counterDescription = counterDescription;
        this.taxLabel = taxLabel;
        this.modelInfo = modelInfo;
        this.measurementInfo = measurementInfo;
        this.paymentLabel = paymentLabel;
    }

    @Override
    public final Object invoke(Object input) {
        // Throws ClassCastException for anything other than the vm.SkuState.
        SkuState state = (SkuState) input;
        String unitPriceValue = unitPrice.element;
        String discountTextValue = discountText.element;
        Boolean allSkuSelectedValue = allSkuSelectedFlag.element;
        String depositFeeValue = depositFeeDesc.element;
        // Only the deposit fee gets a default: a null box element becomes an empty string, while
        // other boxed strings such as the discount and the unit price stay null.
        if (depositFeeValue == null) {
            depositFeeValue = "";
        }
        SpannableStringBuilder currentPriceValue = currentPriceV2.element;
        CouponPriceInfo priceAfterCouponValue = priceAfterCoupon.element;
        String unitPriceDescriptionValue = unitPriceDescription.element;
        AddToCartButton addToCartButtonValue = addToCartButton.element;
        PreOrderInfo preOrderInfoValue = preOrderInfo.element;
        // A new OptionalPanelParams is built on each call from the current promotion info, title
        // and formatter, and it replaces the state's params slot in the copy.
        OptionalPanelParams params = new OptionalPanelParams(
                promotionInfo.element,
                productTitle.element,
                panelSource.getSkuInfoFormatter()
        );
        PdpBottomAreaElem bottomAreaElem = panelSource.getBottomArea();
        SkuPanelState panelState = panelSource.getPanelState();
        String[] checkedSkuIds;
        // Both a missing panel state and a null id array fall back to an empty array, so the list
        // conversion always receives a non-null array. For example, a null panel state yields an
        // empty checked SKU list.
        if (panelState == null || (checkedSkuIds = panelState.checkedSkuIds) == null) {
            checkedSkuIds = new String[0];
        }
        List checkedSkuArray = ArrayUtils.toList(checkedSkuIds);
        String specifications = specificationsText.element;
        // The panel state is fetched a second time, and its purchaseMethod is used only when that
        // fetch is non-null; otherwise the selected purchase method is null. If the host returns
        // different objects across the two calls, the ids and the purchase method come from
        // different snapshots.
        SkuPanelState latestPanelState = panelSource.getPanelState();
        Integer selectedPurchaseMethod = latestPanelState == null ? null : latestPanelState.purchaseMethod;
        String counterDescriptionValue = counterDescription.element;
        String taxLabelValue = taxLabel;
        PackedModelInfo modelInfoValue = modelInfo;
        MeasurementDimensionList productMeasurementInfo = measurementInfo;
        String paymentLabelValue = paymentLabel;
        // Arguments are positional, so their order must match copy's parameter list exactly. The
        // replaced slots include the checked list, the boxed prices and texts, the button, params,
        // bottom area, model and measurement info, specifications, purchase method and payment
        // label. Every other slot is copied from state.
        return state.copy(
                state.skuInfo,
                checkedSkuArray,
                state.showToast,
                state.currentImage,
                allSkuSelectedValue,
                state.buyButton,
                preOrderInfoValue,
                depositFeeValue,
                currentPriceValue,
                state.quantityNoticeInfos,
                state.promotionView,
                unitPriceValue,
                priceAfterCouponValue,
                discountTextValue,
                state.taxDescription,
                counterDescriptionValue,
                unitPriceDescriptionValue,
                taxLabelValue,
                state.currentQuantityLimit,
                state.currentQuantity,
                state.contentList,
                state.currentImagePosition,
                state.currentInstallmentPlan,
                state.keyBoardVisibility,
                state.skuPanelCloseEvent,
                state.skuDataState,
                addToCartButtonValue,
                state.paymentModule,
                state.showLoadingView,
                state.showLoadingSpinner,
                params,
                state.forceRefresh,
                state.originalProductPackStruct,
                state.isFavorite,
                state.localSizeSalePropList,
                state.protectionProgramText,
                state.productTitle,
                state.promotionLabelVO,
                state.prodDescList,
                state.productSellerInfo,
                state.productExtraInfo,
                state.skuPanelReminder,
                state.isPriceHidden,
                state.isQuantityEditable,
                state.scrollOffset,
                state.scrollOrientation,
                bottomAreaElem,
                state.bizEnvChange,
                state.focusSpecAction,
                state.allSkuSelected,
                state.totalPrice,
                state.couponEvent,
                state.carouselImages,
                state.carouselNeedToScrollToFirst,
                state.slideToBnpl,
                modelInfoValue,
                productMeasurementInfo,
                specifications,
                state.exceptionUX,
                state.counterDescription,
                selectedPurchaseMethod,
                state.selectedPeriodText,
                paymentLabelValue,
                state.extraInfoData,
                state.paymentInfo,
                state.summaryInfo,
                state.refreshFlag,
                state.hidePaymentMethodView,
                state.promotionWaist
        );
    }
}
