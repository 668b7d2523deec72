/*
 * Resolves ProxyService and ResourceService lookups for a hybrid container. The proxy is always
 * built over this locator, the resource listener only when a resource service is found for config,
 * and any other class yields null.
 */
package app.ui

class ServiceLocator37(
    val config: HybridContext?,
    val shopTabWebClientHolder: ShopTabWebClientHolder?
) : ServiceLocator {

    val resourceListener: ResourceListener5? =
        ResourceServiceProvider.getResourceService(config, false)?.let {
            ResourceListener5(config, it, config?.containerId)
        }

    val proxyServiceImpl: ProxyServiceImpl = ProxyServiceImpl(this)

    override fun <T> getService(serviceClass: Class<out T>): T? {
        @Suppress("UNCHECKED_CAST")
        return when (serviceClass) {
            ProxyService::class.java -> proxyServiceImpl as T
            ResourceService::class.java -> resourceListener as T
            else -> null
        }
    }
}
