/*
 * Passes each speed change to MainThreadRunner.postOnMainThread with zero delay, wrapping
 * viewModel, time, index and 3 in an AwS5S0101100_7.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.videospeed.SpeedViewModel
import kotlin.jvm.internal.AwS5S0101100_7

class SpeedViewModelCallback2(@JvmField val viewModel: SpeedViewModel) : PlayerCallback2 {
    override fun onSpeedChanged(index: Int, time: Long) {
        MainThreadRunner.postOnMainThread(0L, AwS5S0101100_7(viewModel, time, index, 3))
    }
}
