/*
 * Search skin configuration in which every field has a default, so SkinConfig() with no arguments
 * gives all nulls and a NORMAL tab type.
 */
package app.ui

data class SkinConfig(
    val searchResultTabIndex: SearchTabHost2? = null,
    val middleStateObservables: EcMiddleAiStateSource? = null,
    val searchEnterParam: SearchParams2? = null,
    val skinViews: SearchSkinViews? = null,
    val verticalResultTabNames: Set<String>? = null,
    val tabType: LayoutMode6 = LayoutMode6.NORMAL,
): MarkerInterfaceA
