/*
 * Collects the view model's refreshFlow with a collector built from the fragment. This runs inside
 * a trace section that closes only once collect returns.
 */
package app.ui

import Y.AgS290S0100000_25
import com.bytedance.pipo.stellar.base.fragment.StellarFragment

internal class SubscribeTooltipLambda(private val fragment: StellarFragment) {
  suspend fun invokeSuspend() {
    TraceSection.begin("StellarFragment@cf07.subscribeTooltip\$1")
    fragment.getStellarViewModel()
      .refreshFlow
      .collect(
        AgS290S0100000_25(
          fragment,
          3
        )
      )
    TraceSection.end("StellarFragment@cf07.subscribeTooltip\$1")
  }
}
