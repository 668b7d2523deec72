/*
 * Coroutine step that waits 48 ms, attaches the scene's soft keyboard listener, focuses the
 * scene's edit text with the cursor at the end, and then shows the keyboard, with trace markers
 * around the whole step.
 */
package app.ui

import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.tools.utils.KeyboardUtils
import kotlinx.coroutines.delay

internal class ShowKeyboardSuspend(private val scene: AiLivePhotoScene) {

    suspend fun run() {
        TraceLogger.begin("AILivePhotoScene@4ddd.showKeyBoard\$1")
        delay(48L)
        (scene.keyboardListener.getValue() as SoftKeyBoardListener).attach(scene)
        scene.requireEditText().requestFocus()
        // Put the cursor at the end of the current text.
        scene.requireEditText().setSelection(
            ApiCallHooks.getEditableText(scene.requireEditText(), EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0HZ4QeWTB9SdOOpmZTFjztWs4BJQP1JU=", null))?.length ?: 0,
        )
        val editText = scene.requireEditText()
        // Showing the keyboard comes last, after focus is already on the edit text it targets.
        KeyboardUtils.showKeyboard(scene.requireSceneContext(), editText)
        TraceLogger.end("AILivePhotoScene@4ddd.showKeyBoard\$1")
    }

}
