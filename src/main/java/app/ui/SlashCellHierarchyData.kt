/*
 * Holds a cell's model in a value holder that starts as null.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel

data class SlashCellHierarchyData(val glueSubscriber: ValueHolder7<SlashCellModel?> = StateFlowSymbols.of(null)) : HierarchyData
