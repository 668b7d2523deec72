/*
 * Bundles the nullable views that the speech mode controller and animator listener act on;
 * toString abbreviates the hold-to-talk field as httView.
 */
package app.ui

import android.view.View

internal data class SpeechViewRefs(
    val textInputArea: View?,
    val holdToTalkView: HoldToTalkView?,
    val takoInputView: TakoInputView?,
    val takoVoiceInputView: VoiceInputView? = null,
) {
    override fun toString(): String =
        "ViewRefs(textInputArea=$textInputArea, httView=$holdToTalkView, " +
            "takoInputView=$takoInputView, takoVoiceInputView=$takoVoiceInputView)"
}
