/*
 * A no-argument function object that returns the pluggableSpi lookup for IStarshipBridgeService,
 * which may be null.
 */
package app.ui

import com.bytedance.android.starship.IStarshipBridgeService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class StarshipBridgeServiceProvider : () -> Any? {
    override fun invoke(): Any? {
        return pluggableSpi(IStarshipBridgeService::class.java)
    }
}
