/*
 * Debounce state holding a mutable set of keys already run and a random sourceId; it reports no
 * key, extra or filtered params.
 */
package app.ui

import java.util.UUID

data class TakoDebounceRunState(
    val debounceKeySet: MutableSet<String> = mutableSetOf(),
    val sourceId: String = UUID.randomUUID().toString()
) : TakoState<TakoDebounceRunState> {

    override fun filteredParams(): Map<String, Any?> = keyParams()

    override fun getExtraParam(): Map<String, Any?> = emptyMap()

    override fun keyParams(): Map<String, Any?> = emptyMap()

    override fun checkExtraParamKey(): Boolean = false
}
