/*
 * Two predicates that classify story-related chat messages. Share detection is gated by an
 * experiment flag and matches type 1025 outright, or type 1809 with one of three share scenes.
 * Attachment detection ignores the flag: it checks the reply and reaction scenes first, then the
 * parsed template's attachment component.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent

object StoryMessageChecker {
    fun isStoryShareMessage(message: ChatMessage4?): Boolean {
        if (ExperimentHelper.isStoryShareEnabled() && message != null) {
            when (message.getMsgType()) {
                1025 -> {
                    return true
                }

                1809 -> {
                    val scene = message.getScene()
                    if (scene == "share_video_story" || scene == "share_highlight_story" || scene == "share_highlight_story_collection") {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun isStoryAttachmentMessage(message: ChatMessage4?): Boolean {
        // Safe calls make both comparisons false for a null message, so null reaches the explicit
        // check below.
        if (message?.getScene() == "story_reply" || message?.getScene() == "story_reaction") {
            return true
        }
        if (message == null) {
            return false
        }
        val template: BaseTemplate? = TemplateParser.parse(message)
        if (template != null) {
            val component: AttachmentComponent? = template.attachmentComponent
            if (component != null && component.isStory) {
                return true
            }
        }
        return false
    }
}
