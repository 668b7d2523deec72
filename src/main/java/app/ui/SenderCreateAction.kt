/*
 * Builds a RustLinker from the given state and runs its init action on the TrionesThreadHandler
 * looper thread, inline when already there. A posted init may not have run yet when the linker is
 * returned.
 */
package app.ui

import android.os.Looper

internal class SenderCreateAction(
    private val state: LinkListState,
) : () -> RustLinker {
    // creates the linker and initializes it on the linker thread
    override fun invoke(): RustLinker {
        val newLinker = RustLinker(LinkListStateProvider(state), OnInitErrorAdapter(state), state.isPrimary)
        val run = RustLinkerInitAction(newLinker)
        if (TrionesThreadHandler.looper == Looper.myLooper()) {
            run()
        } else {
            TrionesThreadHandler.post(run)
        }
        return newLinker
    }
}
