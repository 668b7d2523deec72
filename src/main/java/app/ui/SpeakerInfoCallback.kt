/*
 * On the main thread, adds a voice-clone sticker built from the returned speaker info and the
 * stored privacy flag. A null info is ignored, along with its code and message.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.sticker.read.voiceclone.TTSSpeakerInfo
import com.ss.android.ugc.gamora.editor.sticker.read.voiceclone.VoiceCloneReadTextEffectBean

class SpeakerInfoCallback(
    private val owner: VoiceCloneComponent,
    private val isPrivate: Boolean,
) : SpeakerInfoListener {

    override fun onResult(
        info: TTSSpeakerInfo?,
        code: Int,
        message: String?
    ) {
        MainHandlerUtils.runOnMain {
            if (info != null) {
                owner.addVoiceCloneSticker(
                    VoiceCloneReadTextEffectBean(info, isPrivate),
                    info.extra?.speakerName.orEmpty()
                )
            }
        }

    }

}
