/*
 * Does the same preparation as showGameAlt, but records it under the showGame$1 trace label
 * instead.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.game.component.CatchBeansGameComponent

suspend fun showGame1(
    gameComponent: CatchBeansGameComponent,
    effectRepository: EffectRepository5,
    cid: String,
    uid: String
) {
    TraceSection.trace("CatchBeansGameComponent@7e04.showGame\$1") {
        gameComponent.prepareGameEffect(effectRepository, cid, uid)
    }
}
