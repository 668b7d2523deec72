/*
 * A search token with a target index, a bounce flag and a bounce callback.
 */
package app.ui

data class Search(
    val targetIndex: Long,
    val needBounce: Boolean,
    val setMsgBounceEvent: (Long) -> Unit
):Token
