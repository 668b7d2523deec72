/*
 * Treats the shop page as active when the host's current tab is SHOP_MALL.
 */
package app.ui

import android.content.Context

class ShopMallTab(context: Context, pageTag: String) : ShopTabLifecycle(context, pageTag) {
    override fun isInShopTab() = "SHOP_MALL" == TabChangeManagerProvider.getTabChangeManager(hostActivity).getCurrentTabName()
}
