package app.ui

import android.content.Context

/**
 * Fetches the sticker icons of [items]. Returns an empty list when the panel has no scene
 * context or no player component; otherwise returns the result of
 * [DraftFetcher.fetchStickerIcons] from [FreeLayerPanelComponent.getSlotHelper].
 */
suspend fun stickerIconTask(
    panel: FreeLayerPanelComponent,
    items: List<LayerItem>
): Any {
    TraceLogger.begin("FreeLayerPanelUISlotComponent@745a.refreshItemEffectIcon\$1\$stickerIconTask\$1")
    // 第一步：获取场景上下文
    val sceneContext: Context? = panel.host.getSceneContext()
    // Without a scene context there is nothing to fetch with, so the task returns early.
    if (sceneContext == null) {
        val emptyList = emptyList<LayerItem>()
        // Each early return ends the trace first, keeping begin and end paired.
        TraceLogger.end("FreeLayerPanelUISlotComponent@745a.refreshItemEffectIcon\$1\$stickerIconTask\$1")
        return emptyList
    }

    // 第二步：获取播放器
    val playerComponent = panel.playerComponent
    // A missing player yields an empty list, not null, so the caller's cast to List still
    // succeeds.
    if (playerComponent == null) {
        val emptyList = emptyList<LayerItem>()
        TraceLogger.end("FreeLayerPanelUISlotComponent@745a.refreshItemEffectIcon\$1\$stickerIconTask\$1")
        return emptyList
    }

    // 第三步：获取sticker图标
    val slotHelper = panel.getSlotHelper()
    val fetchStickerIconsResult = slotHelper.fetchStickerIcons(items, sceneContext, playerComponent)
    TraceLogger.end("FreeLayerPanelUISlotComponent@745a.refreshItemEffectIcon\$1\$stickerIconTask\$1")
    return fetchStickerIconsResult
}
