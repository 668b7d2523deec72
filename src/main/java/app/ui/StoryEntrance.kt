package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.creative.model.StoryUploadPageEntranceType
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

/**
 * Makes [modifier] clickable, ignoring clicks that follow the last handled one too closely.
 */
@Composable
fun delayedVisible(modifier: Modifier, onClick: () -> Unit): Modifier {
    val delayMs = 300L
    return modifier.composed {
        // An array keeps the last accepted time across recompositions, and writing to it never
        // triggers recomposition.
        val lastClickTime = remember { longArrayOf(0L) }
        Modifier.clickableWithoutIndication {
            val now = SystemClock.uptimeMillis()
            // Uptime ignores wall-clock changes. A click 250ms after the last accepted one is
            // dropped, and dropped clicks do not restart the window.
            if (now - lastClickTime[0] >= delayMs) {
                lastClickTime[0] = now
                onClick()
            }
        }
    }
}

/**
 * True when the shoot was entered through the try-it entry or the story upload page was opened as a flip.
 */
fun isTryItOrFlipEntrance(shootContext: ShortVideoContext?): Boolean {
    val enterTryItMethod = "abroll_tryit"
    // A null context makes every check fail, so it returns false.
    if (shootContext?.enterMethod == enterTryItMethod) return true
    val storyModel = shootContext?.creativeModel?.storyModel
    val storyUploadType = storyModel?.uploadPageEntranceType
    return storyUploadType == StoryUploadPageEntranceType.FLIP
}
