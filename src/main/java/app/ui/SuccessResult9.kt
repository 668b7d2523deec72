/*
 * Success outcome for a resource id, optionally carrying lyric items with their style.
 */
package app.ui

data class SuccessResult9(
    override val resId: String,
    val miniDraftResult: Pair<List<LyricItem>, LyricStyle>?
) : LabeledBase(resId) {
    override fun toString(): String = "Success(resId=$resId, miniDraftResult=$miniDraftResult)"
}
