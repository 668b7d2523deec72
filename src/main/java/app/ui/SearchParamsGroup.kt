/*
 * Supplies search params for enterFrom as extra params and has no key params.
 */
package app.ui

/**
 * 搜索相关参数组
 */
data class SearchParamsGroup(
    val enterFrom: String
) : EventParam3 {
    /**
     * Recomputed on every read: enterFrom is resolved to a scene, and the fetch uses both.
     */
    override val extraParam: Map<String, Any>
        get() {
            val service = SearchServiceDelegate
            val scene = service.resolveKey(enterFrom)
            return service.fetchSearchParams(enterFrom, scene)
        }
    
    override fun keyParams() = emptyMap<String, Any>()
    override fun filteredParams() = keyParams()
    override fun checkExtraParamKey() = false
}
