/*
 * Keeps one chosen value per sale-property group, keyed by index into props, and recomputes that
 * map whenever a group's value changes. The change cascades forward: later groups are cleared or
 * auto-filled based on the SkuMatcher.countMatchingSkus result and the strategy. Every registered
 * group view is then refreshed and rebound.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import nfa.AppContextHolder8
import nfa.PointerDelta

/**
 * SKU 选择辅助类
 * 管理 SKU 选择状态
 */
class SkuSelectionHelper(
    val context: Context
) {

    val groups: MutableMap<Int, SkuPropTitleContract> = HashMap()
    /**
     * Only non-blank values are stored; a missing key means the group has nothing selected.
     */
    val selectedValues: MutableMap<Int, String> = HashMap()
    var props: List<SaleProp> = emptyList()

    var listener: SkuGroupSelectListener? = null

    var strategy: PointerDelta = AppContextHolder8()


    /**
     * Returns exactly props.size entries, with "" for missing or blank ones; a null map falls back
     * to selectedValues. Example: 3 props and {0:"a",2:"c"} give ["a","","c"].
     */
    fun collectValues(map: Map<Int, String>?): List<String> {
        val values = mutableListOf<String>()
        val usedMap = map ?: selectedValues
        for (i in 0 until props.size) {
            usedMap[i].takeIf { !it.isNullOrBlank() }?.let { values += it }
                ?: values.add("")
        }
        return values
    }

    /**
     * False whenever value or propValueId is empty, even if the stored selection matches.
     */
    fun isValueSelected(groupIndex: Int, value: String?, propValueId: String?): Boolean {
        val currentSelected = selectedValues[groupIndex]
        return !value.isNullOrEmpty() && !propValueId.isNullOrEmpty() && currentSelected == propValueId
    }

    fun onValueChanged(groupIndex: Int, value: String?, choice: List<String>) {
        // Edits a copy so it can be compared with the old state before any commit.
        val changed = HashMap(selectedValues)
        if (value.isNullOrBlank()) {
            changed.remove(groupIndex)
        } else {
            changed[groupIndex] = value
        }

        // If nothing changed, the cascade is skipped but the views below are still refreshed.
        if (changed != selectedValues) {
            for (i in groupIndex + 1 until props.size) {
                val originalSelected = changed[i]
                // Rebuilt on each pass because earlier passes may have auto-filled entries in
                // changed.
                val selection = collectValues(changed)
                val matched = SkuMatcher.countMatchingSkus(choice, *selection.toTypedArray())
                if (!originalSelected.isNullOrBlank()) {
                    // 已选值组合不再匹配任何 SKU 时，清除其后的所有选择
                    if (matched <= 0 && !strategy.allowsUnmatchedSelection()) {
                        // Clears group i and every group after it, then stops the cascade.
                        for (j in i until props.size) {
                            changed.remove(j)
                        }
                        break
                    }
                } else {
                    // 只有一个可选值的属性自动选中
                    val valueList = ListProtector.get(props, i).salePropValueList
                    // Only a group with exactly one value is auto-selected, and only if the
                    // current combination still matches or the strategy allows it.
                    if (valueList != null && valueList.size == 1 && (matched > 0 || strategy.allowsUnmatchedSelection())) {
                        changed[i] = ListProtector.get(props, i).salePropValueList?.lastOrNull()?.propValueId.orEmpty()
                    }
                }
            }

            selectedValues.clear()
            selectedValues.putAll(changed)
        }

        groups.forEach { (idx, group) ->
            group.skuChooseGroupView.apply {
                itemUpdater?.let { adapter ->
                    val list = items.toMutableList()
                    // Ends as the last position whose updated item is selected, or -1 if none is.
                    selectedIndex = -1
                    list.forEachIndexed { position, model ->
                        val updated = adapter.update(model)
                        ListProtector.set(list, position, updated)
                        if (updated.isSelected) {
                            selectedIndex = position
                        }
                    }
                    items = list
                    listAdapter?.setItems(list)
                }
            }

            // A group whose index has no prop is refreshed but not rebound.
            listOf<SaleProp?>(props.getOrNull(idx)).firstOrNull()?.let { prop ->
                group.bindProp(prop)
            }
        }
    }
}
