/*
 * Inside a trace section, logs a stop message under the match_game_component tag, then removes the
 * game component's effect.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.game.component.CatchBeansGameComponent

suspend fun stopGameOnDismiss1(gameComponent: CatchBeansGameComponent) {
    TraceSection.trace("CatchBeansGameComponent@7e04.dismiss\$1") {
        Logger20.log("match_game_component", "stop game on IO")
        gameComponent.removeGameEffect()
    }
}
