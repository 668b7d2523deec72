/*
 * Immutable state for the activated search id, its entity and top bar. Every parameter hook
 * returns an empty map or false.
 */
package app.ui

data class SearchIdActivatedState(
    val activatedSearchId: String? = null, //搜索id
    val entityId: String? = null, //实体id
    val topBarType: Int? = null, //搜索导航条类型
    val topBarId: String? = null, //搜索导航条id
    val topBarKeyword: String? = null, //搜索导航条关键词
    val hasTopBar: Boolean? = null, //是否存在导航条
    val searchIdViewStartTime: Long = 0, //开始时间
    val extraMobParams: Map<String, String> = emptyMap(), //额外参数
) : ParamsProvider<SearchIdActivatedState> {

    init {
        // Runs on every construction, including each copy a reducer makes.
        InitTracker.track()
    }

    override fun getExtraParam(): Map<String, Any> {
        return emptyMap()
    }

    override fun filteredParams(): Map<String, Any> {
        // Delegates to keyParams, so the result is empty as well.
        return keyParams()
    }

    override fun keyParams(): Map<String, Any> {
        return emptyMap()
    }

    override fun checkExtraParamKey(): Boolean {
        return false
    }
}
