/*
 * Waits the configured assemble delay, then runs the streak pet inner routine on the assembler's
 * dispatcher, creating that dispatcher holder once if it is absent.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.ChatRoomAssembler
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun streakPetCoroutine(
    fragment: Fragment,
    siteId: ChatRoomAssembler,
    delayMs: Boolean
) {
    val config = StreakPetSettingsHolder.getWidgetConfig()
    delay(config.assembleDelay)
    // Creates the assembler's dispatcher holder on first use, guarded by the assembler's monitor
    val dispatchers = siteId.ttDispatchers ?: synchronized(siteId) {
        siteId.ttDispatchers
            ?: (FieldInitializers.ttDispatchers() as TtDispatchers).also { siteId.ttDispatchers = it }
    }
    // The withContext scope is passed in so the inner routine can check for cancellation before it
    // shows anything.
    withContext(dispatchers.dispatcher) {
        streakPetInnerCoroutine(this, fragment, siteId, delayMs)
    }
}
