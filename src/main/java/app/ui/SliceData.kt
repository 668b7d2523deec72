/*
 * One time bucket's filtered assets and trace, stamped with its load time.
 */
package app.ui

public data class SliceData(
    val bucket: TimeBucket,
    public val filteredAssets: List<AutoPickAsset>,
    val l1Trace: ClusterFilterTrace?,
    val loadedAt: Long = System.currentTimeMillis()
) {
}
