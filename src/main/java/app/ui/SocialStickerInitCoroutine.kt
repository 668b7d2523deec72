/*
 * Restores the draft's social avatar sticker during sticker initialisation. It reads the draft
 * session from editPreviewApi into draftSession and returns early if there is none. Otherwise it
 * downloads the avatar and adds it to the edit model's info stickers.
 */
package app.ui

// Coroutine body started from SocialStickerInitHelper.initSticker: restores the social avatar sticker of the draft.
suspend fun SocialStickerInitHelper.socialStickerInitCoroutine(scope: CoroutineScope) {
    TraceLogger.begin("SocialStickerInitHelper@8137.initSticker$3")
    val provider = StoreBusSensor.async(ServiceLocator, null)
    // Assigned before the null check, so draftSession is set to null when no session exists.
    draftSession = editPreviewApi.sessionState().getValue() as DraftSession?
    val session = draftSession
    if (session == null) {
        TraceLogger.end("SocialStickerInitHelper@8137.initSticker$3")
        return
    }
    val sticker = AssetDownloader.downloadAvatar(
        scope,
        provider,
        session,
        editModel.creativeModel.changeAvatarModel.socialAvatarUpdateInfoStruct
    )
    // A null download result, or a missing info sticker model, adds nothing.
    if (sticker != null) {
        editModel.getInfoStickerModel()?.stickers?.add(sticker)
    }
    TraceLogger.end("SocialStickerInitHelper@8137.initSticker$3")
}
