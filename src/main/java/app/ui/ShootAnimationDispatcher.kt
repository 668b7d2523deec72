package app.ui

import com.ss.android.ugc.aweme.music.ui.MusicDetailAwemeListFragment
import kotlin.jvm.internal.AwS16S0001000_5

/**
 * A [PlaybackCallback] that sends the shoot animation state update
 * unless the animation is disabled in settings.
 */
class ShootAnimationDispatcher(
    val fragment: MusicDetailAwemeListFragment,
) : PlaybackCallback {
    override fun onAnimate(index: Int) {
        val vm = fragment.getMusicAwemeListVm2()
        val provider = SettingsManager.getPrimaryProvider()
        // The state for this index is pushed only when the disable setting reads false.
        val disabled = provider.getBoolean(31744, "mdp_square_disable_shoot_animation", true, false)
        if (!disabled) {
            vm.setState(AwS16S0001000_5(index, 0x1B))
        }
    }
}
