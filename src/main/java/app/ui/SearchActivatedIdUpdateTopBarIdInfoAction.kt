/*
 * Action that overwrites the activated search state's four top-bar fields. Its reducer is
 * registered once, when the companion object is first initialised.
 */
package app.ui

data class SearchActivatedIdUpdateTopBarIdInfoAction(
    val topBarType: Int?, //导航条类型
    val topBarId: String?, //导航条ID
    val topBarKeyword: String?, //导航条搜索关键词
    val hasTopBar: Boolean?, //是否存在导航条
) : SearchAction {
    /**
     * Reads the log switch on every access, not once at construction.
     */
    override val isLog: Boolean
        get() = LogSwitch.isEnabled()

    companion object{
        init{
            // Registration goes to the store that getLast returns at that moment.
            val reducers = SearchStoreRegistry.getLast().activatedResult()
            // All four fields are copied unconditionally, so a null in the action clears the
            // matching state field.
            reducers.method(SearchActivatedIdUpdateTopBarIdInfoAction::class) { state: SearchIdActivatedState, action: SearchActivatedIdUpdateTopBarIdInfoAction ->
                state.copy(
                    topBarType = action.topBarType,
                    topBarId = action.topBarId,
                    topBarKeyword = action.topBarKeyword,
                    hasTopBar = action.hasTopBar,
                )
            }
        }
    }
}
