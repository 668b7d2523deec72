/*
 * A presenter that prerenders the live shop bag. It launches a pre-request when the shop list
 * config is enabled. When a remote int setting is positive, it replaces the parent's prefetch with
 * its own guarded launch. assembleBag builds a payload and caches it by room id, then clears that
 * room's product update entry.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import java.lang.ref.WeakReference

public class ShopBagPrerenderTask(time: Long, r: EventHelper3, reference: WeakReference<BagStepHost?>) :
    BaseLivePresenter(r, reference) {

    companion object {
        private const val type_name: String = "ttec_us_shop_bag_list_final"
        /**
         * Serves as both the setting default and the threshold compared in prefetch.
         */
        const val type_enable: Int = 0
    }

    override fun isShopBagEnabled(): Boolean {
        // A null enable counts as disabled.
        return ShopListConfig.configLazy.value.enable == true
    }

    override fun preRequestShopBag(map: Map<String, Object>) {
        if (isShopBagEnabled()) {
            CoroutineLauncher6.launch(
                launchScope,
                null,
                null,
                USShopBagPreRequestAction(type_enable, this, map, null),
                3
            )
        }
    }

    override fun prefetch(arg: Boolean) {
        // For example, a setting of 1 takes this branch, while 0 or any negative value defers to
        // the parent prefetch.
        if (SettingsManager.getIntValue(type_name, type_enable) > type_enable) {
            // Nothing to start while a bag view or a pending bag is already there
            if (accelerometer() == true && listView?.lynxView != null || avatarContainer == true && pendingBag != null) {
                return
            }

            // The pending flag is set even when arg is false; in that case no template update is
            // launched.
            prefetchPending = true

            if (arg) {
                CoroutineLauncher6.launch(
                    prefetchScope,
                    null,
                    null,
                    NeedUpdateTemplateDataAction(this, null),
                    3
                )
            }
        } else {
            super.prefetch(arg)
        }
    }

    public suspend fun assembleBag(i: Int, s: ShopBagPrerenderTask, map: Map<String, Object>) {
        val s1 = s.buildBagPayload(i, map)
        // A null room makes the key the string "null", because the id is formatted into a string.
        val roomId = "${s.room?.id}"
        EcomCacheManager.put("prerender_bag_assemble", roomId, s1)
        // Written after the assembled bag, with an empty value under the same room key.
        EcomCacheManager.put("product_update", roomId, "")
    }

}
