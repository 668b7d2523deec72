package app.ui

/**
 * Spark 卡片在list view中的item
 * @property url 模板url
 * @property componentId 模板id
 */
data class SparkFlashItem(
    val url: String,
    val componentId: String
) :
    PrivilegeItem {
    /**
     * Always false, for every item passed in.
     */
    override fun differsFrom(item: PrivilegeItem): Boolean {
        return false
    }

    /**
     * The component id doubles as the key, so preId configs can match it.
     */
    override val itemKey: String
        get() = componentId
}
