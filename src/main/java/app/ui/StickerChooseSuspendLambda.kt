/*
 * Selects a sticker effect for rendering from its icon. It builds an AI sticker item from the
 * effect id and the first icon URL, caches that image using the host's creative info, and points
 * the effect's unzip path at the cached result. It then passes the effect and the params to the
 * host's editor handler.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.aisticker.SingleAIStickerItem
import com.ss.android.ugc.effectmanager.effect.model.Effect

internal suspend fun stickerChooseSuspend(
    effect: Effect,
    sceneHost: StickerEditPresenter,
    params: Map<String, String>
) {
    TraceLogger.begin("ImageEditStickerScene@ba4c.onStickerChoose\$3")
    val stickerId = effect.getEffectId()
    // Falls back to an empty URL when the icon URL list has no first element.
    val url = ListUtils.firstOrNull(effect.iconUrl.getUrlList()) ?: ""

    val aiSticker = SingleAIStickerItem.create(stickerId, url)
    val cacher = AiStickerCacher(sceneHost.getCreativeModel().getCreativeInfo())

    // This must run before applySticker so the editor renders the cached icon image.
    effect.setUnzipPath(cacher.cacheStickerImage(aiSticker))

    (sceneHost.stickerHandler.value as EditorHost?)?.applySticker(effect, params)
    ToolsLog.log(StickerLogTag.DEFAULT, "select sticker_d->s this sitcker: ${effect.getResource_id()} render by icon")
    TraceLogger.end("ImageEditStickerScene@ba4c.onStickerChoose\$3")
}
