package app.ui

/**
 * 剧集天窗层级数据
 */
data class SeriesSkylightHierarchyData(
     val hostAbility: SeriesActionListener,
) : MarkerInterfaceA
