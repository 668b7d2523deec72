/*
 * Carries one skylight load: state, items, paging cursor and error, plus display flags.
 */
package app.ui

data class SkylightLoadResult<T: List<DiffItem2>>(
    var state: LoadStatus9,
    val items: T,
    var cursor: String,
    var error: Exception?,
    var skylightAutoDisplay: Boolean? = null,
    var skylightSort: Int = 0,
    val isPartial: Boolean = false,
    val isLocal: Boolean = false, // 标记是否本地数据
) {
    /**
     * SUCCESS keeps the cursor for further paging, COMPLETE passes only the items, and FAIL uses
     * the stored error or a default exception.
     */
    fun toResult(): ApiResult<String> {
        return when (state) {
            LoadStatus9.SUCCESS -> SuccessResult6(
                null,
                cursor,
                items
            )
            LoadStatus9.COMPLETE -> SuccessResult5(
                items
            )
            LoadStatus9.FAIL -> ErrorResult4(
                error ?: Exception("req sky light data failed")
            )
        }
    }

    /**
     * Logs only the item count, not the items.
     */
    override fun toString(): String {
        return "state=$state, t=${items.size}, cursor=$cursor, skylightAutoDisplay=$skylightAutoDisplay, skylightSort=$skylightSort "
    }
}
