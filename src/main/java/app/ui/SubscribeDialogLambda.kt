/*
 * Collects errorFlow, which ProcessShowDialogLambda fills with dialog content, using a collector
 * built from the fragment. The trace ends only after collect returns.
 */
package app.ui

import Y.AgS270S0100000_3
import com.bytedance.pipo.stellar.base.fragment.StellarFragment

internal class SubscribeDialogLambda(private val fragment: StellarFragment) {
  suspend fun invokeSuspend() {
    TraceSection.begin("StellarFragment@cf07.subscribeDialog\$1")
    fragment.getStellarViewModel()
      .errorFlow
      .collect(
        AgS270S0100000_3(
          fragment,
          112
        )
      )
    TraceSection.end("StellarFragment@cf07.subscribeDialog\$1")
  }
}
