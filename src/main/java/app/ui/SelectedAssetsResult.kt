package app.ui

/**
 * SelectedAssetsResult - 素材选择结果
 */
data class SelectedAssetsResult(
    val assets: List<ClusterAsset>,
    val clusters: List<RawCluster>
)
