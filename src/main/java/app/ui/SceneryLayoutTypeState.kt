/*
 * Holds the layout-type cell list state and the selected layout type, which defaults to 0.
 */
package app.ui

data class SceneryLayoutTypeState(
    override val listState: ListState5<SceneryLayoutTypeCellData> = ListState5(),
    val selectedLayoutType: Int = 0,
) : ListViewModelState<SceneryLayoutTypeState, SceneryLayoutTypeCellData>
