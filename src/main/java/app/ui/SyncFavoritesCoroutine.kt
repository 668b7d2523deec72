/*
 * Sends the given effects' ids for a panel to the remote side, then fetches the remote favorite
 * ids for the same list, and logs the ids.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

suspend fun EditPanelPanelFavoriteComponent.syncFavorites(
    effects: List<Effect>,
    scene: EffectSearchScene,
    panel: String
) {
    val effectIds = effects.map { it.effectId }
    // An empty list skips both remote calls and the log.
    if (effectIds.isEmpty()) return

    // Called before the fetch, with the same panel and ids.
    scene.syncFavoritesToRemote(panel, effectIds, false)
    scene.fetchRemoteFavoriteIds(panel, effectIds, true)
    ToolsLog.info(
        LogTag.editor,
        "Favorite",
        "clear local favorite and sync to server. list: $effectIds"
    )
}
