package app.ui

/**
 * Holds extras and a request config whose default has empty itemTypes and indexB -1.
 */
data class SkylightHierarchyData(
    val extras: Map<String, String> = emptyMap(),
    val config: SkylightRequestConfig = SkylightRequestConfigBuilder().config.apply {
        itemTypes = emptyList()
        indexB = -1
    }
) : HierarchyData {
    override fun toString(): String = "FeedSkylightHierarchyData(extras=$extras, config=$config)"
}
