/*
 * Contract for a product detail page view that exposes product, SKU, price, stock and tracking
 * data to a view model and accepts updates back. Getters supply state such as the product pack,
 * selected SKU ids and quantities, enter params and track params. Setters push new values such as
 * panel state, payment modules, images, prices and loading flags. SKU state changes go through
 * updateSeaState as a reducer, and observers register through observeSkuState. Several members
 * also override SkuPanelData or EventListener15, so one implementation serves all three
 * interfaces.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BuyButton;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLabelVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SeaPdpView<VM extends ViewModel> extends EventListener15, SkuPanelData {
    void dispose();

    String getProductId();

    IPdpStarter.PdpEnterParam getPdpEnterParam();

    ProductPackStruct getProductPack();

    List<String> getImageUrls();

    Image getMainImage();

    void setMainImage(Image image);

    void setCoverImage(Image image);

    int getSelectedQuantity();

    String[] getSelectedSkuIds();

    @Override
    SkuItem getSkuItem();

    @Override
    SkuInfo getSkuInfo();

    List<String> getPromotionTags();

    String getPriceText();

    int getStockStatus();

    Map<String, Integer> getSkuStockMap();

    PdpTemplateKey getCouponInfo();

    BillInfoRequestParams getDeliveryInfo();

    AddToCartCallback4 getBuyNowInfo();

    EventFlow2 getPdpState();

    void setShopId(String shopId);

    void setSelectedSkuId(String skuId);

    /**
     * One flag applies to every id in the array, so callers toggle a whole group of SKUs in a
     * single call.
     */
    void setSkuSelectable(boolean selectable, String[] skuIds);

    void setAddToCartButtonState(AddToCartButton addToCartButton);

    void setSkuPanelState(SkuPanelState skuPanelState);

    AddToCartButton getAddToCartButton();

    void setAddToCartLoading(boolean loading);

    boolean isSkuPanelVisible();

    @Override
    void updateSelection(Integer index, String value);

    void onBuyButtonClick(BuyButton buyButton, String clickFrom, Map<String, String> params);

    void setPaymentModule(PdpPaymentModule pdpPaymentModule);

    void showSkuPanel(int type, LoadingState29 loadingState);

    void setInstallmentEnabled(Boolean enabled);

    void setPromotionLabel(PromotionLabelVO promotionLabelVO);

    PdpCache getSkuBinder();

    BrickScope getSkuSelector();

    /**
     * Typed as NoOpBcmTracker, so resolveCode on the returned tracker yields an empty string while
     * event maps and params still come from its BcmTracker2.
     */
    NoOpBcmTracker getBcmTracker();

    String getSelectedSkuLabel();

    int getMaxQuantity();

    int getMinQuantity();

    Boolean getCanBuyNow();

    Map<String, String> getTrackParams();

    SkuPanelState getSkuPanelState();

    /**
     * Takes a function from the current SkuState to the next one, so updates are written as
     * transforms of existing state instead of whole replacements.
     */
    void updateSeaState(Function1<? super SkuState, SkuState> reducer);

    /**
     * The observer returns Unit, so it can react to each SkuState it receives but cannot alter it.
     */
    void observeSkuState(Function1<? super SkuState, Unit> observer);

    void setSelectedQuantity(int quantity);

    void setProductPrice(ProductPrice productPrice);

    void setProductPack(ProductPackStruct productPackStruct);

    void setSkuInfo(SkuInfo skuInfo);

    void setCartCount(Integer count);

    void setPdpLayout(CacheStrategy5 layout);

    Map<String, Object> getExtraParams();

    String getPageName();

    void setSourceToken(String sourceToken);

    void setSelectedSkuIdsArray(String[] skuIds);

    @Override
    Integer getSkuTypeCode();

    /**
     * Unlike setPaymentModule, this takes a string key along with the module.
     */
    void setPaymentModuleFor(String key, PdpPaymentModule pdpPaymentModule);

    void setPriceDisplay(PriceDisplay priceDisplay);

    @Override
    SkuPanelStarter.SkuEnterParams getEnterParams();

    List<Image> getGalleryImages();
}
