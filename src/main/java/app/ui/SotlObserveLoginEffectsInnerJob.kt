/*
 * Collects the view model's login effects into a ResultEmitter built from the fragment and 2,
 * inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.auth.ui.login.SOTLFragment
import Y.ResultEmitter

internal suspend fun sotlObserveLoginEffectsInnerJob(fragment: SOTLFragment) {
    TraceSection.begin("SOTLFragment@9567.observeLoginEffects$1$1")
    fragment.getViewModel().loginEffects.collect(ResultEmitter(fragment, 2))
    // Runs only if the loginEffects flow completes, because cancellation skips it.
    TraceSection.end("SOTLFragment@9567.observeLoginEffects$1$1")
}
