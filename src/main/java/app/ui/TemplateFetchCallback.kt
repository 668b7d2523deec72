/*
 * Reacts only to a successful fetch. When QuietFlagGate is enabled, it first moves the listener's
 * current category to the default category of the result. It then merges the default group's
 * filtered assets into the listener's map keyed by asset_id, and clears the group's list. Errors,
 * cancellation and category successes are ignored.
 */
package app.ui

import tabdata.TemplateTabDataManager

class TemplateFetchCallback(
    private val manager: TemplateTabDataManager,
) : TemplateFetchCallback2<Any?, Any?, Any?, Any?, Any?> {
    override fun onError(error: Any?) {
        // no-op：只关心成功时的匹配关系更新
    }

    override fun onCategorySuccess(
        prefixList: List<Any?>,
        categoryList: CategoryListResult?,
        localCategory: Any?,
        dataList: List<Any?>?,
        fetchDataExtraData: Any?,
    ) {
    }

    override fun onSuccess(
        list: List<Any?>,
        param: Any?,
        prefixData: DefaultCategoryInfo<Any?, Any?, Any?, Any?>?,
    ) {
        if (QuietFlagGate.isEnabled()) {
            if (prefixData == null) return
            // setCurCategory is skipped when the category is already current, which avoids a
            // redundant switch and log entry.
            if (manager.listener.currentCategory() != prefixData.category) {
                LogTag6.TAG.info {
                    "setCurCategory: TemplateTabDataManager ${prefixData.category}"
                }
                manager.listener.setCurCategory(prefixData.category, list)
            }
        }
        val prefixDataNew = prefixData ?: return
        // A null extraData ends the call here. A non-null extraData that is not a TemplateGroup
        // makes this cast throw.
        val group = prefixDataNew.extraData as TemplateGroup? ?: return
        val filteredAssetList = group.filteredAssetList ?: return
        val listener = manager.listener
        if (listener is TemplateCategoryDataSource) {
            listener.filteredAssets.putAll(filteredAssetList.asSequence().map {
                it.asset_id to it
            }.toMap())
        }
        // Clearing the list makes a later delivery of the same group a no-op at the line above.
        group.filteredAssetList = null
    }

    override fun onCancel() {
        // no-op：只关心成功时的匹配关系更新
    }
}
