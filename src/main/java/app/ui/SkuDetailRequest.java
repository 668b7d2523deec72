/*
 * Fills a TrackParamsBuilder for a SKU detail event. It is a one-argument function: invoke takes
 * the builder, copies the host's common parameters and the preset and override maps into it, then
 * adds SKU, coupon, delivery, promotion, banner, pay-later, search and pre-selection values, and
 * returns Unit. The per-event values are fixed as final fields when the object is built. Shared
 * state is read from the DialogHost2 context at call time, mainly productPack, commonParams and
 * enterParam. Where two sources write the same key, the order of the steps decides which value is
 * kept, and any throwable is rethrown unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.WarehouseTag;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Amount;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BnplInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionEntrance;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.core.da.HeaderBannerDaInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class SkuDetailRequest extends LambdaBase implements Function1 {

    /**
     * Host read during invoke for productPack, commonParams, pdpImageCache, enterParam and the SKU
     * and entrance parameter builders; invoke also writes is_goda_bff into its commonParams.
     */
    public final DialogHost2 context;
    public final Map<String, Object> presetParams;
    public final Map<String, Object> overrideParams;
    public final String skuId;
    public final String pdpDegradation;
    public final Integer quantity;
    public final boolean fullScreen;
    /**
     * clickTime and nowMillis are used only to compute start_click_to_now.
     */
    public final long clickTime;
    public final long nowMillis;
    public final String traceParent;
    public final Boolean buyWithCoupon;
    public final String buttonName;
    public final String couponId;
    public final String couponTypeId;
    public final String instanceKey;
    public final String couponTypeInfo;
    public final String couponZone;
    public final String benefitType;
    /**
     * Both tip flags are primitives, so they are always written, under is_coupon_tips_shown and
     * is_shipping_coupon_tips_shown.
     */
    public final int couponTipsShown;
    public final int shippingCouponTipsShown;
    public final Integer preorderShipDays;
    public final SkuDaParams deliveryInfo;
    public final SkuPromoParams extraInfo;
    public final Map<String, Object> extraTrackParams;
    public final SkuPanelState skuPanelState;
    /**
     * Selected plan whose repayment total and fee text go into tiktok_paylater_info; it is read
     * only when the product pack carries BNPL installment plans.
     */
    public final InstallmentPlan installmentPlan;

    /**
     * Stores each argument as given; the three maps are only cast, not copied, so the fields refer
     * to the caller's maps.
     */
    public SkuDetailRequest(DialogHost2 context, Map<String, ? extends Object> presetParams, Map<String, ? extends Object> overrideParams, String skuId, String pdpDegradation, Integer quantity, boolean fullScreen, long clickTime, long nowMillis, String traceParent, Boolean buyWithCoupon, String buttonName, String couponId, String couponTypeId, String instanceKey, String couponTypeInfo, String couponZone, String benefitType, int couponTipsShown, int shippingCouponTipsShown, Integer preorderShipDays, SkuDaParams deliveryInfo, SkuPromoParams extraInfo, Map<String, ? extends Object> extraTrackParams, SkuPanelState skuPanelState, InstallmentPlan installmentPlan) {
        // The 1 matches the single parameter that invoke takes.
        super(1);
        this.context = context;
        this.presetParams = (Map<String, Object>) presetParams;
        this.overrideParams = (Map<String, Object>) overrideParams;
        this.skuId = skuId;
        this.pdpDegradation = pdpDegradation;
        this.quantity = quantity;
        this.fullScreen = fullScreen;
        this.clickTime = clickTime;
        this.nowMillis = nowMillis;
        this.traceParent = traceParent;
        this.buyWithCoupon = buyWithCoupon;
        this.buttonName = buttonName;
        this.couponId = couponId;
        this.couponTypeId = couponTypeId;
        this.instanceKey = instanceKey;
        this.couponTypeInfo = couponTypeInfo;
        this.couponZone = couponZone;
        this.benefitType = benefitType;
        this.couponTipsShown = couponTipsShown;
        this.shippingCouponTipsShown = shippingCouponTipsShown;
        this.preorderShipDays = preorderShipDays;
        this.deliveryInfo = deliveryInfo;
        this.extraInfo = extraInfo;
        this.extraTrackParams = (Map<String, Object>) extraTrackParams;
        this.skuPanelState = skuPanelState;
        this.installmentPlan = installmentPlan;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        try {
            Object productType;
            String skuShowType;
            // The input must be the builder to fill; any other type fails the cast, and that
            // failure leaves through the same catch and rethrow as every other error.
            TrackParamsBuilder builder = (TrackParamsBuilder) input;
            ConcurrentHashMap<String, Object> commonParams = this.context.commonParams;
            ((HashMap) builder.params).putAll(commonParams);
            Map<String, Object> map = this.presetParams;
            if (map != null) {
                builder.putAll(map);
            }
            Map<String, Object> map2 = this.overrideParams;
            // An empty override map is skipped, while presetParams is merged whenever it is
            // non-null; the overrides come after the presets.
            if (!(this.overrideParams == null || map2.isEmpty())) {
                builder.putAll(this.overrideParams);
            }
            // Panel parameters from the host are added after both maps.
            this.context.appendPanelParams(builder);
            String currentSkuId = this.skuId;
            if (currentSkuId != null) {
                DialogHost2 host = this.context;
                // The raw id and the host's derived SKU parameters are added only when an id is
                // set.
                builder.putParam("sku_id", currentSkuId);
                builder.putAll(host.buildSkuParams(currentSkuId));
            }
            String degradation = this.pdpDegradation;
            if (degradation != null) {
                builder.putParam("pdp_degradation", degradation);
            }
            Integer count = this.quantity;
            if (count != null) {
                builder.putParam("quantity", count.intValue());
            }
            ProductPackStruct productPackStruct = this.context.productPack;
            // product_type falls back to 1 when there is no pack or no status; a pack with status
            // 2 gives "2", and a missing pack gives "1".
            if (productPackStruct == null || (productType = productPackStruct.status) == null) {
                productType = 1;
            }
            String productTypeText = String.valueOf(productType);
            builder.putParam("product_type", productTypeText);
            String pageShowType = "half_screen";
            // The page shows as half_screen unless fullScreen is set.
            if (this.fullScreen) {
                pageShowType = "full_screen";
            }
            builder.putParam("page_show_type", pageShowType);
            // This is nowMillis minus clickTime, so 1000 and 1500 give 500.
            builder.putParam("start_click_to_now", this.nowMillis - this.clickTime);
            ProductPackStruct productPackStruct2 = this.context.productPack;
            // A missing pack, null sale props or six or fewer props all give no_greater_than_6;
            // seven props give greater_than_6.
            if (productPackStruct2 == null || productPackStruct2.saleProps == null || productPackStruct2.saleProps.size() <= 6) {
                skuShowType = "no_greater_than_6";
            } else {
                skuShowType = "greater_than_6";
            }
            builder.putParam("sku_show_type", skuShowType);
            // Unlike most fields, traceParent is passed on without a null check.
            builder.putParamRaw("traceparent", this.traceParent);
            Boolean withCoupon = this.buyWithCoupon;
            if (withCoupon != null) {
                // true becomes 1 and false becomes 0; null leaves the key out.
                builder.putParam("is_buy_with_coupon", withCoupon.booleanValue() ? 1 : 0);
            }
            builder.putParam("pdp_image_cache", this.context.pdpImageCache);
            String jumpButtonName = this.buttonName;
            if (jumpButtonName != null) {
                // The same button name is written under both jump_button_name and button_name.
                builder.putParam("jump_button_name", jumpButtonName);
                builder.putParam("button_name", jumpButtonName);
            }
            String currentCouponId = this.couponId;
            // Each coupon field below is written only when it is non-null.
            if (currentCouponId != null) {
                builder.putParam("coupon_id", currentCouponId);
            }
            String currentCouponTypeId = this.couponTypeId;
            if (currentCouponTypeId != null) {
                builder.putParam("coupon_type_id", currentCouponTypeId);
            }
            String currentInstanceKey = this.instanceKey;
            if (currentInstanceKey != null) {
                builder.putParam("instance_key", currentInstanceKey);
            }
            String currentCouponTypeInfo = this.couponTypeInfo;
            if (currentCouponTypeInfo != null) {
                builder.putParam("coupon_type_info", currentCouponTypeInfo);
            }
            String currentCouponZone = this.couponZone;
            if (currentCouponZone != null) {
                builder.putParam("coupon_zone", currentCouponZone);
            }
            String currentBenefitType = this.benefitType;
            if (currentBenefitType != null) {
                builder.putParam("benefit_type", currentBenefitType);
            }
            builder.putParam("is_coupon_tips_shown", this.couponTipsShown);
            builder.putParam("is_shipping_coupon_tips_shown", this.shippingCouponTipsShown);
            ProductPackStruct productPackStruct3 = this.context.productPack;
            // fulfilled_by is the warehouse tag's fulfilledBy when set, an empty string when the
            // tag exists but fulfilledBy is null, and no_label when there is no pack or no tag.
            if ((productPackStruct3 != null ? productPackStruct3.warehouseTag : null) != null) {
                String fulfilledBy = "";
                if (productPackStruct3 != null) {
                    WarehouseTag warehouseTag = productPackStruct3.warehouseTag;
                    if (warehouseTag != null && warehouseTag.fulfilledBy != null) {
                        fulfilledBy = warehouseTag.fulfilledBy;
                    }
                }
                builder.putParam("fulfilled_by", fulfilledBy);
            } else {
                builder.putParam("fulfilled_by", "no_label");
            }
            Integer shipDays = this.preorderShipDays;
            if (shipDays != null) {
                builder.putParam("preorder_shipdays", shipDays.intValue());
            }
            // Delivery parameters and then promotion parameters are added by SkuDaUtils, each only
            // when it was supplied.
            SkuDaParams skuDaParams = this.deliveryInfo;
            if (skuDaParams != null) {
                SkuDaUtils.putSkuDaParams(skuDaParams, builder);
            }
            SkuPromoParams promoParams = this.extraInfo;
            if (promoParams != null) {
                SkuDaUtils.putSkuPromoParams(promoParams, builder);
            }
            this.context.putUserRightsTrack(builder);
            // Banner labels become campaign_cnt, the label count, and campaign_content, the
            // comma-joined tracking names; a missing pack gives 0 and an empty string.
            HeaderBannerDaInfo buildHeaderBannerDaInfo = HeaderBannerDaConverter.buildHeaderBannerDaInfo(this.context.productPack);
            builder.putParam("campaign_cnt", buildHeaderBannerDaInfo.rightsCnt);
            builder.putParam("campaign_content", buildHeaderBannerDaInfo.rightsContent);
            this.context.putReviewRateTrack(builder);
            DialogHost2 host = this.context;
            ProductPackStruct productPackStruct4 = host.productPack;
            if (productPackStruct4 != null) {
                PromotionEntrance promotionEntrance = productPackStruct4.promotionEntrance;
                if (promotionEntrance != null) {
                    // The promotion map starts with module_name=promotion and then takes the
                    // host's common parameters, so a module_name among them replaces it. Up to
                    // five campaign_* fields from the daInfo JSON follow. Keys missing from the
                    // JSON or holding null are skipped, and a daInfo that parses to null adds
                    // none.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    linkedHashMap.put("module_name", "promotion");
                    linkedHashMap.putAll(host.commonParams);
                    String daInfo = promotionEntrance.daInfo;
                    if (daInfo != null) {
                        Map<String, Object> parseMap = JsonUtils3.parseMap(daInfo);
                        if (parseMap != null) {
                            Object campaignId = parseMap.get("campaign_id");
                            if (campaignId != null) {
                                linkedHashMap.put("campaign_id", campaignId);
                            }
                            Object campaignType = parseMap.get("campaign_type");
                            if (campaignType != null) {
                                linkedHashMap.put("campaign_type", campaignType);
                            }
                            Object campaignUserTag = parseMap.get("campaign_user_tag");
                            if (campaignUserTag != null) {
                                linkedHashMap.put("campaign_user_tag", campaignUserTag);
                            }
                            Object campaignChannel = parseMap.get("campaign_channel");
                            if (campaignChannel != null) {
                                linkedHashMap.put("campaign_channel", campaignChannel);
                            }
                            Object campaignCostRole = parseMap.get("campaign_cost_role");
                            if (campaignCostRole != null) {
                                linkedHashMap.put("campaign_cost_role", campaignCostRole);
                            }
                        }
                    }
                    ((HashMap) builder.params).putAll(linkedHashMap);
                }
            }
            PdpLogUtils.fillCommonParams(this.context.commonParams, false, builder, false, null);
            ProductPackStruct productPackStruct5 = this.context.productPack;
            // This step runs only when AddToCartHelper allows entrance info for the current pack.
            if (AddToCartHelper.shouldAddEntranceInfo(productPackStruct5)) {
                // merge into any entrance_info already present on the builder
                HashMap entranceInfo = JsonUtils3.getMap("entrance_info", builder.params);
                if (entranceInfo == null) {
                    entranceInfo = new HashMap<>();
                }
                // Entrance parameters go in before SKU parameters, so the SKU value wins for a
                // shared key. The merged map is then stored back as a single JSON string.
                entranceInfo.putAll(this.context.getEntranceParams());
                entranceInfo.putAll(this.context.buildSkuParams(this.skuId));
                builder.putParamRaw("entrance_info", JsonUtils3.toJson(entranceInfo));
            }
            ProductPackStruct productPackStruct6 = this.context.productPack;
            // tiktok_paylater_info is added only when the pack has a payment module with BNPL info
            // and a non-null plan list; installment_cnt is the list size, so 3 plans give 3, and
            // an empty list gives 0.
            if (!(productPackStruct6 == null || productPackStruct6.pdpPaymentModule == null || productPackStruct6.pdpPaymentModule.bnplInfo == null)) {
                BnplInfo bnplInfo = productPackStruct6.pdpPaymentModule.bnplInfo;
                if (!(bnplInfo.installmentPlans == null)) {
                    List<InstallmentPlan> list = bnplInfo.installmentPlans;
                    InstallmentPlan selectedPlan = this.installmentPlan;
                    JSONObject payLaterInfo = new JSONObject();
                    payLaterInfo.put("installment_cnt", list.size());
                    // Without a selected plan, only installment_cnt is set. With one, a null
                    // amount or null fee text leaves that key out, because org.json's put with a
                    // null value removes the key.
                    if (selectedPlan != null) {
                        Amount amount = selectedPlan.totalRepayment;
                        payLaterInfo.put("total_payment", amount != null ? amount.getAmount() : null);
                        payLaterInfo.put("service_fee", selectedPlan.totalFeeText);
                    }
                    builder.putParam("tiktok_paylater_info", payLaterInfo);
                }
            }
            Map<String, Object> trackParams = this.context.enterParam.getTrackParams();
            Object isInner;
            // is_inner falls back to the string "0" when the entry track params are null or lack
            // the key. The search keys that follow are copied only when present and have no
            // fallback.
            if (trackParams == null || (isInner = trackParams.get("is_inner")) == null) {
                isInner = "0";
            }
            builder.putParam("is_inner", isInner);
            Object innerSearchId;
            Map<String, Object> trackParams2 = this.context.enterParam.getTrackParams();
            if (trackParams2 != null && (innerSearchId = trackParams2.get("inner_search_id")) != null) {
                builder.putParam("inner_search_id", innerSearchId);
            }
            Object rankInner;
            Map<String, Object> trackParams3 = this.context.enterParam.getTrackParams();
            if (trackParams3 != null && (rankInner = trackParams3.get("rank_inner")) != null) {
                builder.putParam("rank_inner", rankInner);
            }
            Object searchId;
            Map<String, Object> trackParams4 = this.context.enterParam.getTrackParams();
            if (trackParams4 != null && (searchId = trackParams4.get("search_id")) != null) {
                builder.putParam("search_id", searchId);
            }
            Object searchResultId;
            Map<String, Object> trackParams5 = this.context.enterParam.getTrackParams();
            if (trackParams5 != null && (searchResultId = trackParams5.get("search_result_id")) != null) {
                builder.putParam("search_result_id", searchResultId);
            }
            Object listItemId;
            Map<String, Object> trackParams6 = this.context.enterParam.getTrackParams();
            if (trackParams6 != null && (listItemId = trackParams6.get("list_item_id")) != null) {
                builder.putParam("list_item_id", listItemId);
            }
            Object searchEntrance;
            Map<String, Object> trackParams7 = this.context.enterParam.getTrackParams();
            if (trackParams7 != null && (searchEntrance = trackParams7.get("search_entrance")) != null) {
                builder.putParam("search_entrance", searchEntrance);
            }
            // Extra track params are converted by MapConverter and added after all the values
            // written through the builder above.
            builder.putAll(MapConverter.convert(this.extraTrackParams));
            // This writes is_goda_bff (1 when the feature gate is on, otherwise 0) into the host's
            // shared commonParams, not into the builder. Builders that copy commonParams later
            // will get it, but the copy made at the start of this call does not.
            this.context.commonParams.put("is_goda_bff", Integer.valueOf(FeatureGate55.isEnabled() ? 1 : 0));
            DialogHost2.putExtraParams(builder, null);
            SkuPanelState skuPanelState2 = this.skuPanelState;
            if (skuPanelState2 != null) {
                // is_default_pre_select is written whenever it is set. The pre-select type and the
                // panel's pre-select params are added only when it equals 1, so a value of 0
                // writes only is_default_pre_select=0.
                if (skuPanelState2.isDefaultPreSelect != null) {
                    builder.putParamRaw("is_default_pre_select", skuPanelState2.isDefaultPreSelect.intValue());
                }
                if (skuPanelState2.isDefaultPreSelect != null && skuPanelState2.isDefaultPreSelect.intValue() == 1) {
                    if (skuPanelState2.defaultPreSelectType != null) {
                        builder.putParamRaw("default_pre_select_type", skuPanelState2.defaultPreSelectType);
                    }
                    for (Map.Entry<String, Object> next : skuPanelState2.getPreSelectParams().entrySet()) {
                        builder.putParamRaw(next.getKey(), next.getValue());
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword here only satisfies the
            // compiler, and the caller receives the original throwable.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime and the throwable keeps its real
        // type.
        throw (T) thrown;
    }
}
