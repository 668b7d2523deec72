/*
 * For route entries, copies tracking and display parameters from the router Uri onto params. Then,
 * when an activity can be resolved, it sets the shop tab key and the badge and UI-stage handlers
 * from a custom-dot ability. The two halves are independent: a null Uri skips the first, and a
 * null context or activity skips the second.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotAbilityCommon
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.IMainPageFragment

/** 路由/深链入口：从路由 Uri 提取参数，并补充 tab key 与自定义红点信息。 */
class RouteEntryFiller : MallStartupStep {

    override fun accepts(params: MallEntryParams): Boolean =
        params.entryType == EntryType.ROUTE

    override fun fill(context: Context?, params: MallEntryParams) {
        // Without a router Uri none of these fields are touched, so params keep whatever they
        // already held.
        params.routerUri?.let { routerUri: Uri ->
            params.enterMethod =
                if (!routerUri.firstParam("enter_method").isNullOrBlank()) {
                    routerUri.firstParam("enter_method")
                } else {
                    EnterMethod6.OTHER.value
                }
            // A non-null previous_page from the Uri wins even if it is empty; only a null value
            // falls back to the page fragment's tag and then to an empty string.
            params.previousPage = routerUri.firstParam("previous_page")
                ?: pluggableSpi(IMainPageFragment::class.java)?.pageTag ?: ""
            // These fields take whatever firstParam returns, including null, replacing any earlier
            // values.
            params.sourceBtmToken = routerUri.firstParam("source_btm_token")
            params.landingDeeplink = routerUri.firstParam("landing_deeplink")
            params.diversionConfigJsonStr = routerUri.firstParam("diversion_config")
            params.mallExtraInfo = routerUri.firstParam("mall_extra_info")
            params.diversionParams = routerUri.firstParam("diversion_params")
            params.diversionParamsExtraInfo =
                routerUri.firstParam("diversion_params_extra_info")
            params.backButtonConfig = routerUri.firstParam("back_button_config")
            params.plpCacheKey = routerUri.firstParam("plp_cache_key")
            params.mallOrLanding = routerUri.firstParam("mall_or_landing")
            params.disableAlreadyInMallEnterPageAndTdi =
                routerUri.firstParam("disable_already_in_mall_enter_page_and_tdi")
            // The full Uri string, query included, is stored as both the mall schema and the route
            // schema.
            val schema = routerUri.toString()
            params.mallSchema = schema
            params.mallRouteSchema = schema
        }

        context?.let { TuxDialogHelper.resolveActivity(it) }?.let { activity ->
            // 优先取当前 tab 对应的 key，取到 "be_null" 时退回另一个 tab 的 key
            params.shopTabIndex =
                if (params.position.isMallTopTab()) {
                    var tabKey = ShopTabTracker.buildTabKey(activity, "homepage_mall")
                    if (tabKey.equals("be_null")) {
                        tabKey = ShopTabTracker.buildTabKey(activity, "homepage_shop_mall")
                    }
                    tabKey
                } else {
                    var tabKey = ShopTabTracker.buildTabKey(activity, "homepage_shop_mall")
                    if (tabKey.equals("be_null")) {
                        tabKey = ShopTabTracker.buildTabKey(activity, "homepage_mall")
                    }
                    tabKey
                }
            // The ability is looked up in the activity's scope; when it is absent, both handlers
            // take their DEFAULT values.
            val abilityCommon = AbilityRegistry.get(
                activity.scopedAbilityScope(),
                CustomDotAbilityCommon::class.java,
            )
            params.badgeTracker =
                abilityCommon?.badgeTracker() ?: BadgeTracker.DEFAULT
            params.handleOnUiSubStage =
                abilityCommon?.handleOnUiSubStage() ?: HandleOnUiSubStage.DEFAULT
        }
    }
}
