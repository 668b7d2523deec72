/*
 * Declares the full contract of a SKU panel host. It covers product and SKU data, the selected
 * properties and quantity, payment and insurance choices, panel visibility and layout, and
 * tracking switches. It also exposes the collaborators the panel works through: tracker, reporter,
 * monitor, store, binder and caches. State changes go through reducer and collector functions on
 * SkuState, and coroutine work through launchInScope. It also takes on the address, SKU panel
 * tracking and payment callback contracts of its three supertypes.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

import com.bytedance.goda.v2.model.dto.GodaV2Facade;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.OneClickPayContext;
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomAreaElem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpProductMeasurementModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPriceV2;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointGroup;
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.QuantityNoticeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public interface SkuPanelHost<VM extends ViewModel> extends AddressEventListener, SkuPanelTracker, PaymentCallback {
    /**
     * Interface fields are implicitly public static final, so every implementation shares this one
     * resolver instance.
     */
    SkuPurchaseTypeResolver defaultInstance = SkuPurchaseTypeResolver.INSTANCE;

    void setPdpDegradation(String pdpDegradation);

    void setFirstLoad(boolean firstLoad);

    ProductPackStruct getProductPack();

    /**
     * The block has the shape of a compiled suspend lambda: a scope holder plus a continuation,
     * returning Object.
     */
    void launchInScope(CoroutineContext coroutineContext, Function2<? super CoroutineContextHolder, ? super SuspendContinuation<? super Unit>, ? extends Object> block);

    BcmPageTracker getBcmPageTracker();

    int getQuantity();

    String[] getSelectedPropertyIds();

    SkuPanelReporter getReporter();

    void setPanelState(SkuPanelState skuPanelState);

    SkuPanelSource getSource();

    void setSellingPointGroup(SellingPointGroup sellingPointGroup);

    InsuranceInfo getSelectedInsuranceInfo();

    void setPriceList(List<ProductPriceV2> priceList);

    String getTitle();

    PaymentInfo getPaymentInfo();

    void selectInsurance(String skuId, InsuranceInfo insuranceInfo);

    void setTitle(String title);

    @Override
    void onPaymentInfoChanged(PaymentInfo paymentInfo, boolean changed);

    void setSelectedPropertyIds(String[] propertyIds);

    /**
     * The reducer maps the current SkuState to the state that replaces it, and its result becomes
     * the new state.
     */
    void updatePanelState(Function1<? super SkuState, SkuState> reducer);

    @Override
    SkuPanelStarter.SkuEnterParams getEnterParams();

    @Override
    SkuInfo getSkuInfo();

    @Override
    SkuItem getSelectedSkuItem();

    void setExtraParams(JSONObject extraParams);

    void setLoading(boolean loading);

    List<String> getQuantityList();

    void refreshPanel();

    void setProductPack(ProductPackStruct productPackStruct);

    OneClickPayContext getOneClickPayContext();

    void setSubmitChecked(Boolean submitChecked);

    SkuPanelMonitor getMonitor();

    AddToCartButton getAddToCartButton();

    PackSkuInfoCache getSkuInfoCenter();

    /**
     * Notices are keyed by Integer, so each entry belongs to one integer key such as a quantity.
     */
    void setQuantityNotices(Map<Integer, QuantityNoticeInfo> noticeInfo);

    void setEnterParams(SkuPanelStarter.SkuEnterParams skuEnterParams);

    List<String> getSkuSelected();

    /**
     * Takes both the pack-level SKU cache and the SKU item, so that an implementation can link one
     * to the other.
     */
    void bindSkuItem(PackSkuInfoCache packSkuInfo, SkuItem skuItem);

    SkuPanelStore getSkuPanelStore();

    SkuBinder getSkuBinder();

    SkuModelCache getSkuModelCache();

    void setAddToCartButton(AddToCartButton addToCartButton);

    /**
     * The collector is a raw Function1, so its argument type is not checked at compile time;
     * stateSelector chooses what it is fed.
     */
    void collectState(Function1 collector, StateSelector stateSelector);

    @Override
    PaymentInfo getSelectedPaymentInfo();

    AddToCartCallback getCallback();

    Map<String, String> getExtraTags();

    List<ProductPriceV2> getPriceList();

    boolean isVertical();

    String getPdpDegradation();

    void setTrackingEnabled(boolean enabled);

    Boolean getSubmitChecked();

    void bindListener(LaneParamsHolder laneParamsHolder);

    SkuPriceFormatter getSkuFormatter();

    void setSkuLayout(PdpTemplateKey pdpTemplateKey);

    boolean isTrackingEnabled();

    List<Integer> getSelectedIndexes();

    Image getMainImage();

    void setMeasurement(PdpProductMeasurementModule pdpProductMeasurementModule);

    void setMainImage(Image image);

    PdpTracker getPdpTracker();

    Map<String, Integer> getSkuCountMap();

    void dispose();

    /**
     * The quantity update carries a LoadingState as well, so the loading status can be reported
     * along with the new value.
     */
    void updateQuantity(int quantity, LoadingState loadingState);

    void setOneClickPayContext(OneClickPayContext oneClickPayContext);

    String getProductId();

    String getSkuId();

    Long getSkuPanelStartTime();

    SkuPanelState getPanelState();

    TuxSheet getSheet();

    Map<String, Object> getTrackParams();

    int getMaxQuantity();

    void setSelectedQuantity(int quantity);

    void setPrice(ProductPrice productPrice);

    PdpBottomAreaElem getBottomArea();

    int getMinQuantity();

    void setSkuInfo(SkuInfo skuInfo);

    void setPanelCallback(PanelCallback panelCallback);

    /**
     * Unlike updatePanelState, the block returns Unit, so it can only read the current SkuState
     * and cannot replace it.
     */
    void withState(Function1<? super SkuState, Unit> block);

    void setSkuImage(Image image);

    PanelCallback getPanelCallback();

    boolean isPanelShowing();

    /**
     * Returns a boolean, which lets callers tell whether the given tags were applied.
     */
    boolean applyExtraTags(Map<String, String> extraTags);

    void setPanelShowing(boolean showing);

    int getBuyCount();

    int getSelectedQuantity();

    String getPdpName();

    SkuPanelAssembly getSkuPanelVM();

    List<Image> getImages();

    void updateSelectedStatus(boolean selected, String[] propertyIds);

    void setCallback(AddToCartCallback callback);

    GodaV2Facade getGoda();

    String getSkuRate();

    void setPaymentInfo(PaymentInfo paymentInfo);

    String getShippingText();
}
