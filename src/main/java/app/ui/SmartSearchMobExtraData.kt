/*
 * Optional holder whose fields all default to null, so callers set only the show types, search ids
 * or enter method they have.
 */
package app.ui

data class SmartSearchMobExtraData(
    val visualAdvanceShowType: VisualAdvanceShowType? = null,
    val takoAdvanceShowType: TakoAdvanceShowType? = null,
    val visualAdvanceSearchId: String? = null,
    val visualSearchAdvanceSearchId: String? = null,
    val relatedVideoAdvanceSearchId: String? = null,
    val takoAdvanceSearchId: String? = null,
    val findSimilarEnterMethod: String? = null
)
