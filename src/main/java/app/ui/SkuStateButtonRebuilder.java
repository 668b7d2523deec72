/*
 * Turns one SkuState into an updated copy. invoke reads the current contents of several ValueBox
 * holders and fetches the add-to-cart button and product pack from the SkuPanelHost at call time.
 * It then passes these, along with the fixed paymentModule and periodLabel, into SkuState.copy and
 * keeps every other slot from the input state. Because the boxes are read when invoke runs and not
 * when the object is built, a caller can fill or change them after construction and before
 * applying the function.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton;
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

import kotlin.jvm.functions.Function1;

public final class SkuStateButtonRebuilder extends LambdaBase implements Function1 {
    /**
     * Shared holders whose element is read on each invoke. The rebuilder only reads them, so
     * whoever created the boxes controls their contents.
     */
    public final ValueBox<Boolean> allSkuSelectedFlag;
    public final ValueBox<String> discountText;
    public final ValueBox<SpannableStringBuilder> currentPriceV2;
    public final ValueBox<CouponPriceInfo> skuHeader;
    public final ValueBox<String> depositFeeDesc;
    public final ValueBox<String> taxDescription;
    public final ValueBox<String> unitPriceDescription;
    public final SkuPanelHost skuPanelHost;
    public final ValueBox<String> productTitle;
    /**
     * Unlike the boxed values, paymentModule and periodLabel are captured once at construction and
     * are written unchanged into every copy.
     */
    public final PdpPaymentModule paymentModule;
    public final String periodLabel;

    public SkuStateButtonRebuilder(
            ValueBox allSkuSelectedFlag,
            ValueBox discountText,
            ValueBox currentPriceV2,
            ValueBox skuHeader,
            ValueBox depositFeeDesc,
            ValueBox taxDescription,
            ValueBox unitPriceDescription,
            SkuPanelHost skuPanelHost,
            ValueBox productTitle,
            PdpPaymentModule paymentModule,
            String periodLabel
    ) {
        super(1);
        this.allSkuSelectedFlag = allSkuSelectedFlag;
        this.discountText = discountText;
        this.currentPriceV2 = currentPriceV2;
        this.skuHeader = skuHeader;
        this.depositFeeDesc = depositFeeDesc;
        this.taxDescription = taxDescription;
        this.unitPriceDescription = unitPriceDescription;
        this.skuPanelHost = skuPanelHost;
        this.productTitle = productTitle;
        this.paymentModule = paymentModule;
        this.periodLabel = periodLabel;
    }

    @Override
    public final Object invoke(Object input) {
        // The cast throws ClassCastException when the input is not the vm.SkuState.
        SkuState state = (SkuState) input;
        Boolean allSkuSelected = allSkuSelectedFlag.element;
        String discount = discountText.element;
        SpannableStringBuilder currentPrice = currentPriceV2.element;
        CouponPriceInfo skuHeader = this.skuHeader.element;
        String depositFee = depositFeeDesc.element;
        String taxDescription = this.taxDescription.element;
        String unitPrice = unitPriceDescription.element;
        // The button and the product pack come from the host on every invoke, so they reflect the
        // host's state at that moment rather than at construction.
        AddToCartButton addToCartButton = skuPanelHost.getAddToCartButton();
        String productTitle = this.productTitle.element;
        // If the product pack is missing, the promotion waist stays null, and null is then passed
        // as the last copy argument in place of any waist the input state held.
        PromotionWaist skuPanelPromotionWaist = null;
        ProductPackStruct productPack = skuPanelHost.getProductPack();
        if (productPack != null) {
            skuPanelPromotionWaist = productPack.skuPanelPromotionWaist;
        }
        PdpPaymentModule paymentModule = this.paymentModule;
        String periodLabel = this.periodLabel;
        // copy takes its arguments by position, so each value must sit in the slot that matches
        // copy's parameter list. A value shifted by one slot still compiles wherever neighbouring
        // types agree. A null discount is replaced with an empty string here, while the other
        // boxed values are passed through even when null. Only the slots filled from locals
        // change; all others are read from state.
        return state.copy(
                state.skuInfo,
                state.checkedSkuArray,
                state.showToast,
                state.currentImage,
                allSkuSelected,
                state.buyButton,
                state.preOrderInfo,
                discount == null ? "" : discount,
                currentPrice,
                state.quantityNoticeInfos,
                state.promotionView,
                unitPrice,
                skuHeader,
                taxDescription,
                state.taxDescription,
                productTitle,
                depositFee,
                state.specifications,
                state.currentQuantityLimit,
                state.currentQuantity,
                state.contentList,
                state.currentImagePosition,
                state.currentInstallmentPlan,
                state.keyBoardVisibility,
                state.skuPanelCloseEvent,
                state.skuDataState,
                addToCartButton,
                paymentModule,
                state.showLoadingView,
                state.showLoadingSpinner,
                state.skuStockInfo,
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
                state.bottomAreaElem,
                state.bizEnvChange,
                state.focusSpecAction,
                state.allSkuSelected,
                state.totalPrice,
                state.couponEvent,
                state.carouselImages,
                state.carouselNeedToScrollToFirst,
                state.slideToBnpl,
                state.modelInfo,
                state.productMeasurementInfo,
                state.counterDisclaimer,
                state.exceptionUX,
                state.counterDescription,
                state.selectedPurchaseMethod,
                state.selectedPeriodText,
                periodLabel,
                state.extraInfoData,
                state.paymentInfo,
                state.summaryInfo,
                state.refreshFlag,
                state.hidePaymentMethodView,
                skuPanelPromotionWaist
        );
    }
}
