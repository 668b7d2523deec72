/*
 * Starts a tab click mall entry when the shop top tab node is shown while the shop tab is
 * selected. A launch straight onto the shop tab is detected through the tab intent extra, which is
 * removed so that only that first show is skipped. Otherwise the source page is resolved from the
 * main business ability, stored on the protocol and used as the entry's enterFrom, unless the
 * session is non-click.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.ss.android.ugc.aweme.base.MainBusinessAbility
import com.ss.android.ugc.aweme.ecommerce.mall.ShopTopTabProtocol
import com.ss.android.ugc.aweme.scope.MainActivityScope

class ShopTopTabNode(
    val protocol: ShopTopTabProtocol,
    val context: Context,
    val hostActivity: HostActivity,
) : NodeVisibilityListener {

    override val hoxNodeTag: String
        get() = ""

    override fun onNodeHide(bundle: Bundle?) {
        // no-op
    }

    override fun onNodeShow(bundle: Bundle?) {
        // Nothing happens when the shop tab is not selected.
        if (protocol.isShopTabSelected()) {
            // Opened straight on the shop tab: consume the extra and skip
            val lastTab = ActivityResolver.resolveActivity(context)?.intent?.getIntExtra("tab", -1) ?: -1
            if (lastTab == MainTabIndex.SHOP.value) {
                ActivityResolver.resolveActivity(context)?.intent?.removeExtra("tab")
                return
            }

            protocol.tabController.value
            // The lookup path depends on the flag; a missing scope, ability or source page leaves
            // sourcePage empty.
            val mainBusinessAbility = if (FeatureFlag.AbilityFlag.isEnabled) {
                ScopeAbilityResolver.findScope(protocol.mainAbility, MainActivityScope::class.java)
                    ?.getAbility(MainBusinessAbility::class.java) as? MainBusinessAbility
            } else {
                PipoMainBusinessAbilityLookup.lookupMainAbility(protocol.mainAbility)
            }
            protocol.sourcePage = mainBusinessAbility?.sourcePage().orEmpty()
            val shopTabIndex = ShopTabTracker.buildTabKey(hostActivity, protocol.pageTag)
            if (!MallSessionState.isFromNonClick()) {
                createAndRunMallEntry(
                    context = context,
                    params = MallEntryParams(
                        routeSource = RouteSourceType.CLICK_TAB,
                        position = if (protocol.pageTag == "homepage_shop_mall") MallPosition.BOTTOM_TAB else if (protocol.pageTag == "homepage_mall") MallPosition.TOP_TAB else MallPosition.NON,
                        enterMethod = EnterMethod.CLICK_TAB.value,
                        mallEnterType = 3,
                        enterFrom = protocol.sourcePage,
                        shopTabIndex = shopTabIndex
                    )
                )
            }
            // Reported on every qualifying show, including non-click sessions that skip the entry.
            MallEventTracker.reportEvent(
                "rd_tiktokec_enter_shop_top_tab",
                mapOf("reason" to "switch_main_tab")
            )
        }
    }
}
