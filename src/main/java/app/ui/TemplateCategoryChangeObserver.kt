/*
 * Handles updates of the category-to-templates map: it marks the default category selected when
 * that category's extra reports cached loading or failure, stores its pinned assets, and then
 * posts the whole map to the main handler.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData

class TemplateCategoryChangeObserver<T>(private val viewModel: MultiColTemplateUIComponent) :
    ValueObserver<T> {
    override fun onChanged(o: T) {
        val it =
            o as Map<TemplateCategoryData, Pair<TemplateTabFetchTemplateResultExtra, List<MixAsset2>>>
        it.filter { it.key.isDefault }.entries.firstOrNull()?.value?.first.also { cur ->
            if (cur?.loadingCache == true || cur?.failureCache == true) {
                viewModel.isDefaultCategorySelected = true
            }
        }
        // 缓存pin数据
        it.filter { it.key.isDefault }.entries.firstOrNull()?.value?.second.also { cur ->
            cur ?: return@also
            // Only assetType 0 assets count as pinned; an empty result leaves the stored list
            // untouched, and for duplicate assetIds the first one is kept.
            val pinAssets = cur.filter { it.assetType == 0 && it.asset.business_extra.is_pin }
            if (pinAssets.isNotEmpty()) {
                viewModel.defaultCategoryPinAssets = pinAssets.distinctBy { it.assetId }
            }
        }
        MainHandlerUtils.post(CategoryChangeTask(viewModel, it))
    }
}
