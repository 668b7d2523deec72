/*
 * Dispatch walks the processors until one accepts the params and its handleEnter returns true.
 * That processor can later call registerProcessor to resume with the accepted processors after it,
 * so the entry runs one step at a time over a single shared result object.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoProcessorProtocol

/**
 * Runs the enter processors in order, sharing one [TakoEnterResultParams] between them.
 */
class TakoEnterProcessorChain(
  val fragment: Fragment,
  val ability: IMessageAbility,
  val params: TakoEnterParams,
  val processors: List<ITakoProcessorProtocol>,
): TakoProcessorRegistrar {
  val resultParams = TakoEnterResultParams()
  /**
   * The filtered list is built on first use and reused by every later registerProcessor call.
   */
  val processorsLazy = lazy {
    processors.filter { it.acceptsParams(ability, params) }
  }

  /**
   * Returns a copy, so a caller's flags do not change with later writes by processors.
   */
  fun copyResultParams() = resultParams.copy()

  /**
   * Continues the chain with the processors after [currentProcessor].
   */
  override fun registerProcessor(currentProcessor: ITakoProcessorProtocol) {
    val allProcessors = processorsLazy.value ?: return
    if (allProcessors.contains(currentProcessor)) {
      // A processor missing from the filtered list is ignored, and the last one ends the chain
      // because nothing follows it.
      val currentIndex = allProcessors.indexOf(currentProcessor)
      if (currentIndex + 1 < allProcessors.size) {
        dispatch(params, allProcessors.subList(currentIndex + 1, allProcessors.size))
      }
    }
  }

  fun dispatch(
    params: TakoEnterParams?,
    processors: List<ITakoProcessorProtocol>?
  ) {
    if (params == null || processors == null) return
    for (processor in processors) {
      if (processor.acceptsParams(ability, params) && processor.handleEnter(
          fragment = fragment, params = params, resultParams, ability, this
        )
      ) {
        return
      }
    }
  }
}
