package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageAssem

/**
 * Collects video mix emissions and reports a video mix send when mixing is enabled. It uses the
 * view model's mix sticker item, the emission's video uri, its bgm flag and its play mode.
 */
suspend fun SendMessageAssemPostCreate2(sendMessageAssem: SendMessageAssem) {
    sendMessageAssem.sendMessageVM2.videoMixFlow.collect {
        if (isVideoMixEnable(sendMessageAssem)) {
            val mixEnableStickerItem = sendMessageAssem.sendMessageVM2.mixEnableStickerItem
            // return@collect only skips this emission, so collection continues for later ones.
            if (it == null || !sendMessageAssem.isViewValid || mixEnableStickerItem == null) {
                return@collect
            }
            val playMode = it.playMode
            val videoUri = it.videoUri
            // A missing video uri also skips reporting.
            if (videoUri == null) {
                return@collect
            }
            sendMessageAssem.sendMessageReporter.sendVideoMix(
                mixEnableStickerItem,
                videoUri,
                it.hasBgm(),
                playMode
            )
        }
    }
}
