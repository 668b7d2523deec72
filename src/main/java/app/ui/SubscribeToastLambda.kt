/*
 * Collects loadFlow, which ProcessShowToastLambda fills with toast content, using a collector
 * built from the fragment. The trace ends only after collect returns.
 */
package app.ui

import Y.AgS270S0100000_3
import com.bytedance.pipo.stellar.base.fragment.StellarFragment

internal class SubscribeToastLambda(private val fragment: StellarFragment) {
  suspend fun invokeSuspend() {
    TraceSection.begin("StellarFragment@cf07.subscribeToast\$1")
    fragment.getStellarViewModel()
      .loadFlow
      .collect(
        AgS270S0100000_3(
          fragment,
          114
        )
      )
    TraceSection.end("StellarFragment@cf07.subscribeToast\$1")
  }
}
