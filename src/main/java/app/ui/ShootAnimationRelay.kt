package app.ui

import com.ss.android.ugc.aweme.music.ui.MusicDetailAwemeListFragment
import kotlin.jvm.internal.AwS16S0001000_5

/**
 * A [PlaybackCallback] that sends the shoot animation state update
 * unless the animation is disabled in settings.
 */
class ShootAnimationRelay(
    val fragment: MusicDetailAwemeListFragment,
) : PlaybackCallback {
    override fun onAnimate(state: Int) {
        val vm = fragment.getMusicAwemeListVm2()
        val provider = SettingsManager.getPrimaryProvider()
        // Same check as ShootAnimationDispatcher: the state is set only when the disable setting
        // is false.
        if (!provider.getBoolean(31744, "mdp_square_disable_shoot_animation", true, false)) {
            vm.setState(AwS16S0001000_5(state, 0x1B))
        }
    }
}
