/*
 * Builds templateList once when the object initializes. When PhotomodePreloadAbHolder is enabled,
 * it uses the comma-split server setting; otherwise it uses the primary provider's stored list.
 */
package app.ui

object ServerTemplateList {
    @JvmField
    val defaultList: List<String> = emptyList()

    @JvmField
    val serverListLazy: Lazy<List<String>> = lazy {
        AppSettings.instance.serverSrTemplate.let {
            StringUtils.stringToList(it, ",")
        }
    }

    /**
     * Because this runs during initialization, the first branch forces serverListLazy at once; a
     * null provider result falls back to the empty defaultList.
     */
    @JvmField
    val templateList: List<String> = if (PhotomodePreloadAbHolder.isEnabled()) {
        serverListLazy.value
    } else {
        SettingsManager2.getPrimaryProvider()
            .getValueOrDefault(
                List::class.java,
                defaultList,
                "server_sr_template",
                true,
            ) as List<String>? ?: defaultList
    }
}
