/*
 * Fills an EventParamsBuilder with every parameter of one SKU panel tracking event when invoked.
 * The constructor captures a snapshot of per-event values. invoke then adds, in a fixed order, the
 * tracker's shared commonParams, the captured maps, values derived from the tracker's productPack,
 * entrance track params and panel-state insurance details. Several steps write into builder.params
 * with putAll, so a later step can replace a key set earlier. invoke also stores is_goda_bff in
 * the tracker's commonParams, which keeps that entry for later events. Every throwable, checked
 * ones included, leaves invoke unchanged through sneakyThrow.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.WarehouseTag;
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Amount;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BnplInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionEntrance;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp;
import com.ss.android.ugc.aweme.ecommerce.core.da.HeaderBannerDaInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

import org.json.JSONObject;

/**
 * Function1 is used raw, so invoke receives a plain Object and casts it to EventParamsBuilder
 * itself.
 */
public final class SkuPanelTrackFiller extends LambdaBase implements Function1 {
    public final SkuPanelEventTracker tracker;
    public final Map<String, Object> baseParams;
    public final Map<String, Object> sourceParams;
    public final Map<String, Object> entranceParams;
    public final String skuId;
    public final String pdpDegradation;
    public final Integer quantity;
    public final boolean fullScreen;
    public final long currentTime;
    public final long startClickTime;
    public final String traceParent;
    public final Boolean buyWithCoupon;
    public final String buttonName;
    public final String couponId;
    public final String couponTypeId;
    public final String couponTypeInfo;
    public final String couponZone;
    public final String benefitType;
    public final int couponTipsShown;
    public final int shippingCouponTipsShown;
    public final Integer preorderShipDays;
    public final BizContext bizContext;
    public final ExtraDaInfo extraDaInfo;
    public final Map<String, Object> extraParams;
    public final SkuPanelState panelState;
    public final InstallmentPlan installmentPlan;
    public final InsuranceInfo insuranceInfo;

    public SkuPanelTrackFiller(SkuPanelEventTracker tracker,
            Map<String, ? extends Object> baseParams,
            Map<String, ? extends Object> sourceParams,
            Map<String, ? extends Object> entranceParams,
            String skuId,
            String pdpDegradation,
            Integer quantity, boolean fullScreen, long currentTime, long startClickTime,
            String traceParent, Boolean buyWithCoupon, String buttonName,
            String couponId, String couponTypeId, String couponTypeInfo, String couponZone,
            String benefitType, int couponTipsShown, int shippingCouponTipsShown, Integer preorderShipDays,
            BizContext bizContext, ExtraDaInfo extraDaInfo,
            Map<String, ? extends Object> extraParams, SkuPanelState panelState, InstallmentPlan installmentPlan,
            InsuranceInfo insuranceInfo) {
        // The 1 passed to LambdaBase is the function's arity, matching the single builder argument
        // of invoke.
        super(1);
        this.tracker = tracker;
        // The wildcard maps are cast unchecked and kept by reference. Any change the caller makes
        // before invoke runs therefore shows up in the event.
        this.baseParams = (Map<String, Object>) baseParams;
        this.sourceParams = (Map<String, Object>) sourceParams;
        this.entranceParams = (Map<String, Object>) entranceParams;
        this.skuId = skuId;
        this.pdpDegradation = pdpDegradation;
        this.quantity = quantity;
        this.fullScreen = fullScreen;
        this.currentTime = currentTime;
        this.startClickTime = startClickTime;
        this.traceParent = traceParent;
        this.buyWithCoupon = buyWithCoupon;
        this.buttonName = buttonName;
        this.couponId = couponId;
        this.couponTypeId = couponTypeId;
        this.couponTypeInfo = couponTypeInfo;
        this.couponZone = couponZone;
        this.benefitType = benefitType;
        this.couponTipsShown = couponTipsShown;
        this.shippingCouponTipsShown = shippingCouponTipsShown;
        this.preorderShipDays = preorderShipDays;
        this.bizContext = bizContext;
        this.extraDaInfo = extraDaInfo;
        this.extraParams = (Map<String, Object>) extraParams;
        this.panelState = panelState;
        this.installmentPlan = installmentPlan;
        this.insuranceInfo = insuranceInfo;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            // An argument of any other type fails here with ClassCastException, which the catch
            // rethrows.
            EventParamsBuilder builder = (EventParamsBuilder) o;
            ConcurrentHashMap<String, Object> commonParams = this.tracker.commonParams;
            ((HashMap) builder.params).putAll(commonParams);
            Map<String, Object> map3 = this.baseParams;
            if (map3 != null) {
                builder.appendAll(map3);
            }
            Map<String, Object> map4 = this.sourceParams;
            // Only sourceParams is also skipped when empty. The base and entrance maps are only
            // checked for null.
            if (map4 != null && !(map4.isEmpty())) {
                builder.appendAll(this.sourceParams);
            }
            this.tracker.fillBaseParams(builder);
            Map<String, Object> map5 = this.entranceParams;
            if (map5 != null) {
                builder.appendAll(map5);
            }
            String str2 = this.skuId;
            if (str2 != null) {
                SkuPanelEventTracker eventTracker = this.tracker;
                // The SKU id is written on its own and also expanded into the tracker's per-SKU
                // params.
                builder.append("sku_id", str2);
                builder.appendAll(eventTracker.getSkuParams(str2));
            }
            String str3 = this.pdpDegradation;
            if (str3 != null) {
                builder.append("pdp_degradation", str3);
            }
            Integer num = this.quantity;
            if (num != null) {
                builder.append("quantity", num.intValue());
            }
            ProductPackStruct productPackStruct = this.tracker.productPack;
            Integer status;
            int productType;
            // product_type comes from productPack.status, or 1 when the pack or its status is
            // missing. It is sent as a string, so status 3 gives "3".
            if (productPackStruct != null && (status = productPackStruct.status) != null) {
                productType = status;
            } else {
                productType = 1;
            }
            builder.append("product_type", String.valueOf(productType));
            builder.append("page_show_type", this.fullScreen ? "full_screen" : "half_screen");
            // The elapsed value is the difference of the two captured times, for example 1500
            // minus 1000 gives 500.
            builder.append("start_click_to_now", this.currentTime - this.startClickTime);
            ProductPackStruct productPackStruct2 = this.tracker.productPack;
            List<SaleProp> saleProps;
            String skuShowType;
            // The test is strictly greater than six sale props. Exactly 6 props, a missing list or
            // a missing pack all give no_greater_than_6.
            if (productPackStruct2 != null && (saleProps = productPackStruct2.saleProps) != null && saleProps.size() > 6) {
                skuShowType = "greater_than_6";
            } else {
                skuShowType = "no_greater_than_6";
            }
            builder.append("sku_show_type", skuShowType);
            // Unlike the nearby optional fields, traceparent is written without a null check,
            // through putValue rather than append.
            builder.putValue("traceparent", this.traceParent);
            Boolean bool = this.buyWithCoupon;
            if (bool != null) {
                // The Boolean becomes 1 or 0, and null leaves the key out entirely.
                builder.append("is_buy_with_coupon", bool.booleanValue() ? 1 : 0);
            }
            builder.append("pdp_image_cache", this.tracker.pdpImageCache);
            String str5 = this.buttonName;
            if (str5 != null) {
                // The same button name is reported under two keys.
                builder.append("jump_button_name", str5);
                builder.append("button_name", str5);
            }
            String str6 = this.couponId;
            if (str6 != null) {
                builder.append("coupon_id", str6);
            }
            String str7 = this.couponTypeId;
            if (str7 != null) {
                builder.append("coupon_type_id", str7);
            }
            String str8 = this.couponTypeInfo;
            if (str8 != null) {
                builder.append("coupon_type_info", str8);
            }
            String str9 = this.couponZone;
            if (str9 != null) {
                builder.append("coupon_zone", str9);
            }
            String str10 = this.benefitType;
            if (str10 != null) {
                builder.append("benefit_type", str10);
            }
            // Both tips flags are always written as ints, whatever their value.
            builder.append("is_coupon_tips_shown", this.couponTipsShown);
            builder.append("is_shipping_coupon_tips_shown", this.shippingCouponTipsShown);
            ProductPackStruct productPackStruct3 = this.tracker.productPack;
            WarehouseTag tag = productPackStruct3 != null ? productPackStruct3.warehouseTag : null;
            // This default of empty text is kept until the insurance step near the end, which may
            // replace it with a formatted price.
            String protectionPrice = "";
            // There are three outcomes: no warehouse tag gives no_label, a tag with a null
            // fulfilledBy gives empty text, and otherwise fulfilledBy is used.
            if (tag != null) {
                WarehouseTag warehouseTag;
                String fulfilledBy;
                if (productPackStruct3 == null || (warehouseTag = productPackStruct3.warehouseTag) == null
                        || (fulfilledBy = warehouseTag.fulfilledBy) == null) {
                    fulfilledBy = "";
                }
                builder.append("fulfilled_by", fulfilledBy);
            } else {
                builder.append("fulfilled_by", "no_label");
            }
            Integer num2 = this.preorderShipDays;
            if (num2 != null) {
                builder.append("preorder_shipdays", num2.intValue());
            }
            BizContext context = this.bizContext;
            if (context != null) {
                DaParamsFiller.fillBizContext(context, builder);
            }
            ExtraDaInfo daInfo = this.extraDaInfo;
            if (daInfo != null) {
                DaParamsFiller.fillExtraDaInfo(daInfo, builder);
            }
            this.tracker.fillProductParams(builder);
            // The banner info is derived from the tracker's productPack, and its rights count and
            // content feed the two campaign keys.
            HeaderBannerDaInfo buildHeaderBannerDaInfo = RightsDaInfoFactory.buildHeaderBannerDaInfo(this.tracker.productPack);
            builder.append("campaign_cnt", buildHeaderBannerDaInfo.rightsCnt);
            builder.append("campaign_content", buildHeaderBannerDaInfo.rightsContent);
            this.tracker.fillCampaignParams(builder);
            SkuPanelEventTracker eventTracker = this.tracker;
            ProductPackStruct productPackStruct5 = eventTracker.productPack;
            if (productPackStruct5 != null) {
                PromotionEntrance promotionEntrance = productPackStruct5.promotionEntrance;
                if (promotionEntrance != null) {
                    // The promotion map starts with module_name and the common params, then adds
                    // up to five campaign keys parsed from the entrance's daInfo JSON. Keys that
                    // are missing or null are skipped. The whole map is then put into
                    // builder.params, replacing any earlier values under the same keys.
                    HashMap hashMap = new LinkedHashMap<>();
                    hashMap.put("module_name", "promotion");
                    hashMap.putAll(eventTracker.commonParams);
                    String promotionDaInfo = promotionEntrance.daInfo;
                    if (promotionDaInfo != null) {
                        HashMap<String, Object> map = JsonMapUtils.parseMap(promotionDaInfo);
                        if (map != null) {
                            Object obj12 = map.get("campaign_id");
                            if (obj12 != null) {
                                hashMap.put("campaign_id", obj12);
                            }
                            Object obj13 = map.get("campaign_type");
                            if (obj13 != null) {
                                hashMap.put("campaign_type", obj13);
                            }
                            Object obj14 = map.get("campaign_user_tag");
                            if (obj14 != null) {
                                hashMap.put("campaign_user_tag", obj14);
                            }
                            Object obj15 = map.get("campaign_channel");
                            if (obj15 != null) {
                                hashMap.put("campaign_channel", obj15);
                            }
                            Object obj16 = map.get("campaign_cost_role");
                            if (obj16 != null) {
                                hashMap.put("campaign_cost_role", obj16);
                            }
                        }
                    }
                    ((HashMap) builder.params).putAll(hashMap);
                }
            }
            CommonTrackFiller.fill(this.tracker.commonParams, false, builder, false, null);
            ProductPackStruct productPackStruct6 = this.tracker.productPack;
            // entrance_info is read back from builder.params as a map, or started empty. The
            // tracker's entrance info and then the SKU params are merged in, so on a key clash the
            // SKU params win. The result is stored again as a JSON string.
            if (SkuUtils.needsEntranceInfo(productPackStruct6)) {
                HashMap mapFromMap = JsonMapUtils.getMapFromMap("entrance_info", builder.params);
                if (mapFromMap == null) {
                    mapFromMap = new HashMap<>();
                }
                mapFromMap.putAll(this.tracker.getEntranceInfo());
                mapFromMap.putAll(this.tracker.getSkuParams(this.skuId));
                builder.putValue("entrance_info", JsonMapUtils.toJson(mapFromMap));
            }
            ProductPackStruct productPackStruct7 = this.tracker.productPack;
            if (productPackStruct7 != null) {
                PdpPaymentModule pdpPaymentModule = productPackStruct7.pdpPaymentModule;
                if (pdpPaymentModule != null) {
                    BnplInfo bnplInfo = pdpPaymentModule.bnplInfo;
                    if (bnplInfo != null) {
                        List<InstallmentPlan> installmentPlans = bnplInfo.installmentPlans;
                        if (installmentPlans != null) {
                            InstallmentPlan plan = this.installmentPlan;
                            // installment_cnt is the number of offered plans, so three plans give
                            // 3. total_payment and service_fee are added only when a plan was
                            // captured. With org.json, putting a null value leaves that key
                            // absent.
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("installment_cnt", installmentPlans.size());
                            if (plan != null) {
                                Amount amount = plan.totalRepayment;
                                jSONObject.put("total_payment", amount != null ? amount.getAmount() : null);
                                jSONObject.put("service_fee", plan.totalFeeText);
                            }
                            builder.append("tiktok_paylater_info", jSONObject);
                        }
                    }
                }
            }
            Map<String, Object> trackParams = this.tracker.enterParams.getTrackParams();
            Object isInner;
            // is_inner defaults to the string "0" when the track params or the key are missing.
            if (trackParams == null || (isInner = trackParams.get("is_inner")) == null) {
                isInner = "0";
            }
            builder.append("is_inner", isInner);
            Map<String, Object> trackParams2 = this.tracker.enterParams.getTrackParams();
            if (trackParams2 != null) {
                // This key and the five that follow are each copied from the entrance track params
                // only when present. getTrackParams is called again for each one.
                Object value = trackParams2.get("inner_search_id");
                if (value != null) {
                    builder.append("inner_search_id", value);
                }
            }
            Map<String, Object> trackParams3 = this.tracker.enterParams.getTrackParams();
            if (trackParams3 != null) {
                Object value = trackParams3.get("rank_inner");
                if (value != null) {
                    builder.append("rank_inner", value);
                }
            }
            Map<String, Object> trackParams4 = this.tracker.enterParams.getTrackParams();
            if (trackParams4 != null) {
                Object value = trackParams4.get("search_id");
                if (value != null) {
                    builder.append("search_id", value);
                }
            }
            Map<String, Object> trackParams5 = this.tracker.enterParams.getTrackParams();
            if (trackParams5 != null) {
                Object value = trackParams5.get("search_result_id");
                if (value != null) {
                    builder.append("search_result_id", value);
                }
            }
            Map<String, Object> trackParams6 = this.tracker.enterParams.getTrackParams();
            if (trackParams6 != null) {
                Object value = trackParams6.get("list_item_id");
                if (value != null) {
                    builder.append("list_item_id", value);
                }
            }
            Map<String, Object> trackParams7 = this.tracker.enterParams.getTrackParams();
            if (trackParams7 != null) {
                Object value = trackParams7.get("search_entrance");
                if (value != null) {
                    builder.append("search_entrance", value);
                }
            }
            // The extra params come late, so they are added after nearly all the derived fields.
            builder.appendAll(MapConverter.convert(this.extraParams));
            // This writes into the tracker's shared map, so is_goda_bff persists there for later
            // events as well as being picked up by fillCommonParams just below.
            this.tracker.commonParams.put("is_goda_bff", SkuPanelEventTracker.isGodaBff());
            this.tracker.fillCommonParams(builder, null);
            SkuPanelState state = this.panelState;
            if (state != null) {
                InsuranceInfo selectedInsurance = this.insuranceInfo;
                // withProtection stays 1 unless neither the captured insurance nor the state's
                // selected insurance exists. The captured insurance takes precedence over the
                // state's.
                int withProtection = 1;
                Integer isDefaultPreSelect = state.isDefaultPreSelect;
                if (isDefaultPreSelect != null) {
                    builder.putValue("is_default_pre_select", isDefaultPreSelect.intValue());
                }
                Integer isDefaultPreSelect1 = state.isDefaultPreSelect;
                // The pre-select type and the pre-select params are reported only when
                // isDefaultPreSelect equals 1. The flag itself is written for any non-null value.
                if (isDefaultPreSelect1 != null && isDefaultPreSelect1.intValue() == 1) {
                    String defaultPreSelectType = state.defaultPreSelectType;
                    if (defaultPreSelectType != null) {
                        builder.putValue("default_pre_select_type", defaultPreSelectType);
                    }
                    for (Map.Entry<String, Object> entry : state.getPreSelectParams().entrySet()) {
                        builder.putValue(entry.getKey(), entry.getValue());
                    }
                }
                if (selectedInsurance == null) {
                    selectedInsurance = state.selectedInsuranceInfo;
                    if (selectedInsurance == null) {
                        withProtection = 0;
                    }
                }
                builder.putValue("is_with_protection", withProtection);
                if (selectedInsurance != null) {
                    Object insuranceProductId = selectedInsurance.getInsuranceProductId();
                    // A missing insurance id or name is reported as empty text rather than
                    // omitted.
                    builder.putValue("protection_id", insuranceProductId == null ? "" : insuranceProductId);
                    String insuranceProductNameLocale = selectedInsurance.getInsuranceProductNameLocale();
                    builder.putValue("protection_period", insuranceProductNameLocale == null ? "" : insuranceProductNameLocale);
                    String insurancePrice = selectedInsurance.getInsurancePrice();
                    if (insurancePrice != null) {
                        String currencySymbol = selectedInsurance.getCurrencySymbol();
                        // The price text comes from a0.LJJJJL applied to the currency symbol
                        // (empty when null) and the price. A null price or a null result leaves
                        // protection_price as empty text.
                        String price = a0.LJJJJL(currencySymbol == null ? "" : currencySymbol, insurancePrice);
                        if (price != null) {
                            protectionPrice = price;
                        }
                    }
                    builder.putValue("protection_price", protectionPrice);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as it is, and this throw statement itself is never
            // reached because sneakyThrow always throws first.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is never checked and the
        // original throwable propagates with its own type.
        throw (T) thrown;
    }
}
