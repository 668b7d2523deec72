/*
 * Wraps the Column base for TemplateCategoryData items and adjusts its two entry points before
 * delegating. loadData gives special categories a mutable list. While QuietFlagGate is enabled,
 * updateList records a null result, and afterwards it drops any list that holds the current item's
 * key.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import com.ss.android.ugc.effectmanager.effect.model.FilteredAsset
import datalist.Column

class TemplateCategoryDataSource : Column<TemplateCategoryData>() {

    /**
     * 空标记.
     */
    var hasEmptyResult = false

    val filteredAssets = mutableMapOf<String, FilteredAsset>()
    val pendingItems = mutableListOf<Pair<AssetItem, Boolean>>()

    override fun loadData(key: Any?, direction: Any?, resList: List<Any>?) {
        var list = resList
        // A special category needs a non-null resList unless it is already a MutableList, since
        // otherwise it gets copied.
        if (TemplateListLoader.isSpecialCategory(key as TemplateCategoryData)) {
            // Copy into a mutable list unless it already is one
            list = resList as? MutableList<Any> ?: ArrayList(resList!!)
        }
        super.loadData(key, direction, list)
    }

    override fun updateList(cacheKey: String?, resList: List<TemplateCategoryData>?) {
        if (QuietFlagGate.isEnabled()) {
            if (null == resList) {
                hasEmptyResult = true
            } else if (hasEmptyResult) {
                val old = get()
                val oldKey = old?.key
                // After a null result, a list holding the current key is skipped entirely.
                for (newData in resList) {
                    if (newData.key == oldKey) {
                        return
                    }
                }
            }
        }

        super.updateList(cacheKey, resList)
    }

}
