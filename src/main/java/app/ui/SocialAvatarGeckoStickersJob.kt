/*
 * Collects the Gecko avatar state into an ActionBarFlowCollector for the sticker cell, like the
 * fragment job does; when the helper returns no state, the opened trace is closed right away.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell

class SocialAvatarGeckoStickersJob(
    private val cell: SocialAvatarStickersPageCell,
) {
    suspend fun run() {
        MethodTrace.begin("SocialAvatarStickersPageCell@14cc.onItemViewCreated$10")
        AvatarDuoGeckoHelper.getAvatarState()?.collect(
            ActionBarFlowCollector(cell, 73)
        ) ?: MethodTrace.end("SocialAvatarStickersPageCell@14cc.onItemViewCreated$10")
    }
}
