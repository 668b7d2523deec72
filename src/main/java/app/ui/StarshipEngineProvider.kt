/*
 * Supplies the StarshipEngineService lookup as a no-argument function, returning whatever
 * pluggableSpi yields for that class.
 */
package app.ui

import com.bytedance.android.starship.engine.service.StarshipEngineService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class StarshipEngineProvider : BaseLambda(0), Function0<Any?> {
    override fun invoke(): Any? {
        return pluggableSpi(StarshipEngineService::class.java)
    }
}
