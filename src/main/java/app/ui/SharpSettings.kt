/*
 * Pairs a fixed default SharpConfig with a SharpSetting1 created once on first access.
 */
package app.ui

import com.bytedance.lighten.core.config.SharpConfig

object SharpSettings {
    val defaultSharpConfig = SharpConfig(3, 4.0f, 3.0f, 0.3f, true, 1200.0f, 1.0f)

    val sharpLazy = lazy { SharpSetting1() }
}
