/*
 * Turns a three-selector selectSubscribe into a Flow of Tuple3. The subscription starts when the
 * flow is collected, and each selected triple is emitted with trySend, which does not suspend. A
 * subscriber error closes the flow with that error.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// 将三个状态的订阅转换为 Flow，Flow 关闭时取消订阅
internal fun <S : Any, A1 : Any, A2 : Any, A3 : Any> ActualLifecycleProvider<S>.selectSubscribeToFlow(
  viewModel: AssemViewModel<S>,
  first: StateSelector<S, A1>,
  second: StateSelector<S, A2>,
  third: StateSelector<S, A3>,
  config: SelectConfig<Tuple3<A1, A2, A3>>,
): Flow<Tuple3<A1, A2, A3>> = callbackFlow {
  val unsub = this@selectSubscribeToFlow.selectSubscribe(
    viewModel, first, second, third, config,
    { error -> close(error) },
    { a1, a2, a3 -> trySend(Tuple3(a1, a2, a3)) }
  )
  awaitClose { unsub.unsubscribe() }
}
