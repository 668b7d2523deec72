/*
 * Holds a synchronized set of exposed integer ids as state; it reports no key or extra params, and
 * each new instance calls the state creation hook.
 */
package app.ui

import java.util.Collections
import java.util.HashSet

internal data class SearchOuterFlowExposureState(
  val exposedIdSet: MutableSet<Int> = Collections.synchronizedSet(HashSet()),
) : ParamsProvider3<SearchOuterFlowExposureState> {
  init {
    StateCreationHook.onStateCreated()
  }

  override fun checkExtraParamKey(): Boolean = false
  override fun filteredParams(): Map<String, Any> = keyParams()
  override fun getExtraParam(): Map<String, Any> = emptyMap()
  override fun keyParams(): Map<String, Any> = emptyMap()
}
