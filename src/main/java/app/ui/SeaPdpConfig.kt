/*
 * Decides once whether the product detail page runs in SEA mode, and holds the name tables used
 * with that mode. checkRegionTemplate reads remote settings and a location service, then tries
 * several template sources in order. isSeaRegion stores the negated result, gated by an
 * experiment, when the object is first loaded. reportSeaCodeInContainer uses that flag and the
 * default style map to report an error when a SEA page gets a listed default style class.
 */
package app.ui

import android.os.SystemClock
import bundlestyle.DefaultBundleStyle
import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpSplitConfig
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import java.util.Locale
import pdpstyle.PdpStyle
import promotionstyle.DefaultPromotionStyle
import shoprecommendstyle.DefaultShopRecommendStyle
import skcstyle.DefaultTtfSkcStyle
import userrightstyle.DefaultUserRightItemViewStyle
import widgetstyle.DefaultPdpBodyWidgetStyle
import widgetstyle.DefaultPdpHeaderWidgetStyle

/**
 * SEA PDP 的区域模板判定及相关类名、样式配置。
 */
object SeaPdpConfig {
    /**
     * Computed only once, on first access, so later changes to settings or region are not seen.
     * Because && short-circuits, checkRegionTemplate runs only when the experiment check passes.
     */
    @JvmField
    val isSeaRegion: Boolean = ExperimentChecker2.isHit() && !checkRegionTemplate()

    /**
     * 功能类名 → SEA 功能名。
     */
    @JvmField
    val seaFeatureNames: Map<String, String> = mapOf(
        GlobalProductDescFeature::class.java.name to "SeaProductDescFeature",
        SeaLogisticModuleFeature::class.java.name to "SeaLogisticModuleFeature",
        SeaScrollPreloadFeature::class.java.name to "SeaScrollOptFeature",
        SeaPdpRefreshFeature::class.java.name to "SeaPdpRefreshFeature",
    )

    @JvmField
    val seaStyleNames: Set<String> = setOf(
        "pdp_sea_header_style_1",
        "pdp_sea_waist_style_1",
        "pdp_sea_skc_style_1",
        "pdp_sea_waist_style_2",
        "pdp_sea_waist_style_3",
        "pdp_sea_lockup_style_1",
        "pdp_sea_static_selling_points_style_1",
        "pdp_sea_selling_points_label_info_style_1",
        "pdp_sea_richtext_container_style_1",
        "pdp_sea_rank_style_1",
        "pdp_sea_user_right_style_1",
        "pdp_sea_user_right_style_2",
        "pdp_sea_sku_style_1",
        "pdp_sea_deals_style_1",
        "pdp_sea_promotion_entrance_style_1",
        "pdp_sea_promotion_entrance_style_2",
        "pdp_sea_promotion_entrance_style_3",
        "pdp_sea_bundle_deal_style_1",
        "pdp_sea_cod_style_1",
        "pdp_sea_delivery_style_1",
        "pdp_sea_delivery_style_2",
        "pdp_sea_shipping_style_1",
        "pdp_sea_return_policy_style_1",
        "pdp_sea_bnpl_payment_style_1",
        "pdp_sea_lower_price_style_1",
        "pdp_sea_review_style_1",
        "pdp_sea_shop_profile_style_1",
        "pdp_sea_official_shop_profile_style_1",
        "pdp_sea_shop_recommend_style_1",
        "pdp_sea_description_style_1",
        "pdp_sea_spotlight_recommend_style_1",
        "pdp_sea_model_card_style_1",
        "pdp_sea_buy_together_style_1",
        "pdp_sea_creator_video_style_1"
    )

    /**
     * 默认样式类名 → 样式名，SEA 下在容器中用到这些类时上报错误。
     */
    @JvmField
    val defaultStyleNames: Map<String, String> = mapOf(
        DefaultTtfSkcStyle::class.java.name to "DefaultTtfSkcStyle",
        DefaultPromotionStyle::class.java.name to "DefaultPromotionStyle",
        DefaultUserRightItemViewStyle::class.java.name to "DefaultUserRightItemViewStyle",
        DefaultPdpHeaderWidgetStyle::class.java.name to "DefaultPdpHeaderWidgetStyle",
        DefaultShopRecommendStyle::class.java.name to "DefaultShopRecommendStyle",
        DefaultBundleStyle::class.java.name to "DefaultBundleStyle",
        DefaultPdpBodyWidgetStyle::class.java.name to "DefaultPdpBodyWidgetStyle"
    )

    /**
     * Returns true when the current region is in the configured list, or when the chosen template
     * equals TemplateType.DEFAULT.template. It tries, in order: the region list, the split
     * config's biz, the v2 lookup, and finally the TTS resolution.
     */
    @JvmStatic
    fun checkRegionTemplate(): Boolean {
        // Needs both the region switch, which defaults to false, and a non-empty region list. A
        // null settings value falls back to PdpSeaTemplateRegionSetting.defaultValue.
        if (SettingsCenter.getInstance().getBooleanValue(31744, "pdp_sea_template_region_switch", true, false) &&
            CollectionUtils.isNotEmpty(
                SettingsCenter.getInstance().getValue(
                    List::class.java,
                    PdpSeaTemplateRegionSetting.defaultValue,
                    "pdp_sea_template_region",
                    true
                ) ?: PdpSeaTemplateRegionSetting.defaultValue
            )
        ) {
            val service: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceCenter.ensureInit()
                // The start time taken just before creation lets ServiceCreateMonitor report the
                // creation time and whether a service came back.
                val startTime = SystemClock.elapsedRealtime()
                service = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
                ServiceCreateMonitor.report(
                    startTime,
                    1,
                    ILocationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                ServiceCenter.ensureInit()
                service = ServiceCenter.registry.getService(ILocationDependencyService::class.java)
            }
            // Lowercased with Locale.ROOT, so the result does not depend on the device locale; for
            // example, TH becomes th before the list membership check.
            val currentRegion =
                (service as ILocationDependencyService).getCurrentRegionCode().lowercase(Locale.ROOT)
            // The list is read again here instead of reusing the value from the condition, with
            // the same default fallback.
            val regionList = SettingsCenter.getInstance().getValue(
                List::class.java,
                PdpSeaTemplateRegionSetting.defaultValue,
                "pdp_sea_template_region",
                true
            ) ?: PdpSeaTemplateRegionSetting.defaultValue
            return currentRegion in regionList
        }
        // Reached when the switch is off or the list is empty. A null value falls back to
        // PdpSplitConfig.defaultModel.
        val config = SettingsCenter.getInstance().getValue(
            PdpSplitConfig.PdpSplitConfigModel::class.java,
            PdpSplitConfig.defaultModel,
            "pdp_architecture_split_config",
            true
        ) ?: PdpSplitConfig.defaultModel
        if (config.biz.isNotBlankStr()) {
            // Only ttf and tts map to a BizConfig. Any other non-blank biz skips the v2 lookup,
            // which sits in the else branch, and goes to the TTS resolution at the end.
            val bizConfig = when (config.biz) {
                "ttf" -> BizConfig.TTF
                "tts" -> BizConfig.TTS
                else -> null
            }
            if (bizConfig != null) {
                return PageTemplateResolver.resolveTemplate(
                    bizConfig,
                    "product_detail"
                ).also {
                    DebugLogger4.logWarn("pdp region biz config.biz ${config.biz} template $it")
                } == TemplateType.DEFAULT.template
            }
        } else if (config.useV2Tempalte == true) {
            // The v2 path always uses the TTF biz, whatever the current region is.
            val bizConfig = BizConfig.TTF
            val service: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceCenter.ensureInit()
                val startTime = SystemClock.elapsedRealtime()
                service = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
                ServiceCreateMonitor.report(
                    startTime,
                    1,
                    ILocationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                ServiceCenter.ensureInit()
                service = ServiceCenter.registry.getService(ILocationDependencyService::class.java)
            }
            // Uppercased here, while the region list check above lowercases. The value goes into
            // the region key and is compared ignoring case against page_biz_list entries.
            val currentRegion =
                (service as ILocationDependencyService).getCurrentRegionCode().uppercase(Locale.ROOT)
            val templateKey = PageTemplateResolver.buildKey(bizConfig.bizName, "product_detail")
            // -1 表示未取到模板，走下方 TTS 默认判定
            val templateV2 = run {
                // Lookup order is: the page template store by biz key, the region template store
                // by region key, a page_biz_list entry for this biz, page and region, one with
                // region "*", and otherwise -1.
                if (PageTemplateResolver.pageTemplateStore().contains(templateKey)) {
                    val stored = PageTemplateResolver.pageTemplateStore().getInt(templateKey, -1)
                    // A stored -1 counts as absent, so the lookup moves on to the region store.
                    if (stored != -1) {
                        return@run stored
                    }
                }
                val regionKey =
                    PageTemplateResolver.buildRegionKey(bizConfig.bizName, currentRegion, "product_detail")
                if (PageTemplateResolver.regionTemplateStore().contains(regionKey)) {
                    // Returns the stored value unchanged. If that value is -1, the later sources
                    // are not tried and the method falls through to the TTS resolution.
                    return@run PageTemplateResolver.regionTemplateStore().getInt(regionKey, -1)
                }
                // 上面已处理 contains 为 true 的情况，此分支不会命中
                if (PageTemplateResolver.regionTemplateStore().contains(regionKey)) {
                    val region = BizParserSettings.getConfig().page_biz_list?.firstOrNull()?.region
                    if (region != "mx" && !PageTemplateResolver.shouldSkipLocalTemplate("product_detail")) {
                        return@run PageTemplateResolver.regionTemplateStore()
                            .getInt(regionKey, TemplateType.DEFAULT.template)
                    }
                }
                // firstOrNull takes the first matching entry. If its template is null, nothing is
                // returned here and the wildcard search runs next.
                BizParserSettings.getConfig().page_biz_list?.firstOrNull {
                    it.biz_line == bizConfig.bizName && it.page_name == "product_detail" &&
                        it.region.equals(currentRegion, ignoreCase = true)
                }?.template?.let { return@run it }
                BizParserSettings.getConfig().page_biz_list?.firstOrNull {
                    it.biz_line == bizConfig.bizName && it.page_name == "product_detail" &&
                        it.region.equals("*", ignoreCase = false)
                }?.template?.let { return@run it }
                -1
            }
            // Any value other than -1 decides the result; a template equal to
            // TemplateType.DEFAULT.template returns true.
            if (templateV2 != -1) {
                DebugLogger4.logWarn("pdp region v2 templateV2 $templateV2")
                return templateV2 == TemplateType.DEFAULT.template
            }
        }
        // Last step for every path that has not returned: true only when the TTS product_detail
        // template is the default one.
        return PageTemplateResolver.resolveTemplate(
            BizConfig.TTS,
            "product_detail"
        ) == TemplateType.DEFAULT.template
    }

    @JvmStatic
    fun reportSeaCodeInContainer(container: PdpStyle?) {
        if (container == null) {
            return
        }
        if (!isSeaRegion) {
            return
        }
        // Matches the container's exact runtime class name, so a subclass of a listed default
        // style is not reported.
        defaultStyleNames[container::class.java.name]?.let {
            val className = it
            ErrorReporter12.report(
                ErrorCode12.ERR_PDP_US_COTAINER_USE_SEA_CODE,
                IllegalStateException("class name $className"),
                null
            )
        }
    }
}
