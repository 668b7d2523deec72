/*
 * Immutable series-center list context with a lazily created map that can be changed.
 */
package app.ui

data class SeriesCenterListHierarchyData private constructor(
    val creatorUid: Long,
    val listSource: Int,
    val enterFrom: String,
    val sessionId: String,
    val startScene: Int,
    val startCategoryId: String
) : DataSource, HierarchyData {
    val lazyValue = LazyFactory.create { HashMap<String, Any?>() }

    /**
     * The only public constructor; it fixes creatorUid to 0 and listSource to 1.
     */
    constructor(enterFrom: String, startScene: Int, sessionId: String, startCategoryId: String) :
        this(0L, 1, enterFrom, sessionId, startScene, startCategoryId)
}
