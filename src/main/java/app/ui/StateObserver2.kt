/*
 * On construction, subscribes to the notice-message field of the state holder by passing the
 * owner, STARTED and a callback to LJIIIZ; the callback shows each message through
 * context.showNotice.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class StateObserver2(val context: Context, stateHolder: ObservableState3<TextValue>, val owner: LifecycleOwner) {
    init {
        stateHolder
            .liveStateOf(NoticeMessageAccessor.INSTANCE)
            .LJIIIZ(
                owner,
                Lifecycle.State.STARTED,
                { message -> context.showNotice(message) }
            )
    }


}
