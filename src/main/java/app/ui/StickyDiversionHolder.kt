/*
 * Holds the sticky diversion config and turns it into a JSON string on request. Initializing the
 * object registers a login listener when the account service is available.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.mallentry.manager.StickyDiversionConfigData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object StickyDiversionHolder {
    var diversionConfig: StickyDiversionConfigData? = null


    init {
        pluggableSpi(IAccountService::class.java)?.addLoginListener(AccountLoginListener2())
    }

    /**
     * Returns null when there is no config. For a click shown from the right, the first call sets
     * hasShown and returns the config whatever isSticky is. Later calls, and calls not from the
     * right, return it only when isSticky is 1.
     */
    fun getStickyConfigString(isClickShowFromRight: Boolean): String? {
        val config = diversionConfig
        return if (config != null) {
            if (isClickShowFromRight) {
                if (config.hasShown == true) {
                    config.isSticky?.takeIf { it.toInt() == 1 }?.let { config.config?.let { c -> JsonMapUtils6.toJson(c) } }
                } else {
                    config.hasShown = true
                    config.config?.let { c -> JsonMapUtils6.toJson(c) }
                }
            } else {
                config.isSticky?.takeIf { it.toInt() == 1 }?.let { config.config?.let { c -> JsonMapUtils6.toJson(c) } }
            }
        } else null
    }
}
