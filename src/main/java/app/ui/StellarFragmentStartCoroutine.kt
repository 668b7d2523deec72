/*
 * Calls the view model's onFragmentStarted once the fragment lifecycle reaches STARTED. The call
 * suspends until then and runs between trace markers.
 */
package app.ui

import androidx.lifecycle.withStateAtLeast

suspend fun stellarFragmentStartCoroutine(fragment: com.bytedance.pipo.stellar.base.fragment.StellarFragment<*, *>) {
  TraceSection.begin("StellarFragment@cf07.onStart\$1")
  val state = androidx.lifecycle.Lifecycle.State.STARTED
  val lifecycle = fragment.lifecycle
  // withStateAtLeast rejects target states below CREATED
  lifecycle.withStateAtLeast(state) {
    fragment.viewModel10.onFragmentStarted()
  }
  TraceSection.end("StellarFragment@cf07.onStart\$1")
  return
}
