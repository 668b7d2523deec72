/*
 * Builds the story reaction UI state for a chat message. It first decides whether the message
 * counts as a story reaction, then uses either its sticker template or its text content as the
 * reaction. Any failed check or parse returns the default state, which has no reaction and no
 * animation.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

object StoryReactionStateFactory {
    fun buildStoryReactionState(message: ChatMessage4?, enabled: Boolean, isAnimate: Boolean): StoryReactionUIState {
        // A message qualifies when the experiment is on and either its scene is "story_reaction"
        // or it is a social avatar scene whose parsed template has a story attachment.
        val shouldShowReaction = message != null
                && ExperimentHelper.isEnabled()
                && (message.scene == "story_reaction"
                || (IMStickerApi.getInstance().imSocialAvatarService.isSocialAvatarScene(message.scene)
                && TemplateParser.parseTemplate(message)?.attachmentComponent()?.let {
                    // By precedence this means type is STORY, or isStory is true and the type is
                    // not STORY_REPLY.
                    it.type == AttachmentTypeComponent.ATTACHMENT_TYPE_STORY ||
                            it.isStory &&
                            it.type != AttachmentTypeComponent.ATTACHMENT_TYPE_STORY_REPLY
                } == true))
        if (!shouldShowReaction || !enabled) {
            return StoryReactionUIState()
        }

        // The !! cannot fail here, because a null message makes shouldShowReaction false.
        if (message!!.isStickerMessage()) {
            val aimoji = (TemplateParser.parseTemplate(message) as StickerTemplate?) ?: return StoryReactionUIState()
            return StoryReactionUIState(reaction = Aimoji(aimoji), isAnimate)
        }

        // A non-sticker message uses its parsed text as an Emoji reaction. Missing text gives the
        // default state.
        val emojiText = message.getOrParseJsonContent<TextContent>()?.text ?: return StoryReactionUIState()

        return StoryReactionUIState(reaction = Emoji(emojiText), isAnimate)
    }
}
