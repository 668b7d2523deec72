/*
 * Runs login-effect collection while the fragment's view lifecycle is at least STARTED, inside a
 * trace section.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.account.login.auth.ui.login.SOTLFragment

internal suspend fun sotlObserveLoginEffectsJob(fragment: SOTLFragment) {
    TraceSection.begin("SOTLFragment@9567.observeLoginEffects$1")
    // Using viewLifecycleOwner ties collection to the view, so it stops when the view is destroyed
    // even if the fragment remains.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        sotlObserveLoginEffectsInnerJob(fragment)
    }
    // Reached only after the view lifecycle is destroyed.
    TraceSection.end("SOTLFragment@9567.observeLoginEffects$1")
}
