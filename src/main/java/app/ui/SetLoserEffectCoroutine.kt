/*
 * Fetches an effect whose id is the receiver Long turned into a string, after logging it. A null
 * receiver becomes the text "null".
 */
package app.ui

/**
 * 设置失败用户的胜利特效
 */
private suspend fun Long?.setLoserEffect(name: String, manager: EffectRepository) {
    TraceBridge.begin("LiveMatchManager@3ccf.updateVictoryLapEffect$1$1")
    ALogger.i("LiveMatchManager", "victoryLapEffect, Setting effect for loser, name: $name, resId: $this")
    manager.fetchEffectById(this.toString())
    TraceBridge.end("LiveMatchManager@3ccf.updateVictoryLapEffect$1$1")
}
