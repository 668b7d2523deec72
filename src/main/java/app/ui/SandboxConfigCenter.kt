/*
 * Gives TTKOrbu a fixed BootConfig. updateConfig returns lazyConfig's value, which
 * LazyFactory2.lazy builds from defaultBootConfig; its last argument lists seven scheme prefixes
 * from http to quic.
 */
package app.ui

import com.orbu.core.config.AgConfig
import com.orbu.core.config.BootConfig
import com.orbu.core.config.IConfigCenter
import com.orbu.core.config.defaultThirdPartyConfig

object SandboxConfigCenter : IConfigCenter {

    val lazyConfig: Lazy<BootConfig> = LazyFactory2.lazy { defaultBootConfig }

    val defaultBootConfig: BootConfig = BootConfig(
        AgConfig(),
        defaultThirdPartyConfig,
        "671089669",
        listOf("http://", "https://", "wss://", "tcp://", "udp://", "tls://", "quic://")
    )

    override fun updateConfig(): BootConfig {
        return lazyConfig.value
    }
}
