/*
 * Runs a shrink callback once. On its first scroll offset, it invokes the callback and then
 * removes itself from the shrink ability.
 */
package app.ui

import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS545S0100000_18

class ShrinkCallback(callback: AwS545S0100000_18, val shrinkAbility: VideoShrinkAbility) : ScrollOffsetListener3 {

    val callback: Function0<Unit> = callback

    override fun onScrollOffset(y: Float, offset: Float) {
        callback.invoke()
        shrinkAbility.removeShrinkListener(this)
    }

}
