/*
 * Runs the game component's effect preparation with the given repository, cid and uid inside a
 * named trace section.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.game.component.CatchBeansGameComponent

suspend fun showGameAlt(
    gameComponent: CatchBeansGameComponent,
    effectRepository: EffectRepository5,
    cid: String,
    uid: String
) {
    TraceSection.trace("CatchBeansGameComponent@7e04.showGame\$2") {
        gameComponent.prepareGameEffect(effectRepository, cid, uid)
    }
}
