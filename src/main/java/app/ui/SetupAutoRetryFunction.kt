/*
 * Wraps the fragment's setupAutoRetry as a no-argument function. Each call makes sure the fragment
 * holds a retry helper and then starts it, so later calls start the same stored helper again.
 */
package app.ui

import X._18oj
import com.ss.android.ugc.aweme.compose.MentionFavoriteComposeFragment
import kotlin.jvm.internal.AwS551S0100000_24

class SetupAutoRetryFunction(
    fragment: MentionFavoriteComposeFragment
) : _18oj(
    0,
    fragment,
    MentionFavoriteComposeFragment::class.java,
    "setupAutoRetry",
    "setupAutoRetry()V",
    0
), Function0<Unit> {
    override fun invoke() {
        // The receiver is the fragment given to the constructor; the cast throws if anything else
        // is stored there.
        val fragment = this.receiver as MentionFavoriteComposeFragment
        // Create the retry helper lazily on first use
        if (fragment.autoRetryHelper == null) {
            fragment.autoRetryHelper = AutoRetryHelper(
                AwS551S0100000_24(fragment, 2506),
                AwS551S0100000_24(fragment, 2507),
                false
            )
        }
        fragment.autoRetryHelper?.start()
    }
}
