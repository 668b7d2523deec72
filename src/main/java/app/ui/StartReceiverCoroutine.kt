/*
 * Suspends while collecting the receiver's flow, forwarding each event to eventCollector, which
 * must be non-null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.base.EventReceiver

// 开始接收
class StartReceiverCoroutine(
    private val receiver: EventReceiver<*>,
) {
  suspend operator fun invoke() {
    receiver.flow.collect {
      receiver.eventCollector!!.onEvent(it)
    }
  }
}
