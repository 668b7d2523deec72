/*
 * Exposes one fixed SRConfig both directly and as a deferred value that returns that same
 * instance.
 */
package app.ui

import com.bytedance.lighten.core.config.SRConfig

object SuperResolutionConfigHolder {

    val superResolutionConfig = SRConfig(1, 0, 1440, 2048)

    val superResolutionConfigDeferred: DeferredValue2<SRConfig> = deferredValueLazy {
        superResolutionConfig
    }
}
