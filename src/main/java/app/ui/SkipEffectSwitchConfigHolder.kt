/*
 * Lazily loads the skip-effect max velocity config once, on first read of the getter.
 */
package app.ui

import com.ss.android.ugc.slideslip.config.SkipEffectSwitchMaxVelocityConfig

object SkipEffectSwitchConfigHolder {

    val skipEffectSwitchConfig = SkipEffectSwitchMaxVelocityConfig(false, 1.0F, false)

    val skipEffectSwitchConfigLazy = lazy { config(SkipEffectSwitchMaxVelocityConfig::class.java) }
    val skipEffectSwitchMaxVelocityConfig get() = skipEffectSwitchConfigLazy.value

}
