/*
 * Collects the view model's actionFlow, fed by ProcessActionEmitLambda and ProcessCloseLambda,
 * with a collector built from the fragment. The closing trace call runs only once collect returns.
 */
package app.ui

import Y.AgS270S0100000_3
import com.bytedance.pipo.stellar.base.fragment.StellarFragment

internal class SubscribeCloseActionLambda(private val fragment: StellarFragment) {
  suspend fun invokeSuspend() {
    TraceSection.begin("StellarFragment@cf07.subscribeCloseAction\$1")
    fragment.getStellarViewModel()
      .actionFlow
      .collect(
        AgS270S0100000_3(
          fragment,
          111
        )
      )
    TraceSection.end("StellarFragment@cf07.subscribeCloseAction\$1")
  }
}
