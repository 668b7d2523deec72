/*
 * Supports sticker template card items in a diffing list: diffPayload builds change payloads
 * between two holders, and resolveStickerTemplate turns a holder's message into the
 * StickerTemplate to display. Template resolution prefers a template rebuilt by the light
 * interaction platform's factory and falls back to the one parsed from the message.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate

object StickerCardHelper {

    /**
     * When the other item is also a StickerTemplateHolder, the generic payload from DiffUtils is
     * merged with a StickerContentDiffPayload that flags text and background changes. Text counts
     * as changed when the message contentPB, the store sticker state or the format key differs. If
     * the generic payload is null the result stays null, so sticker-specific changes alone produce
     * no payload.
     */
    fun diffPayload(
        template: StickerTemplateHolder,
        seu: DiffItem,
    ): PayloadWrapper? {
        var result: PayloadWrapper? = null
        if (seu is StickerTemplateHolder) {
            val old = seu
            val updateBackground = template.backgroundConfig != old.backgroundConfig
            val updateTextMessage = (template.skeletonLayoutData.item.message.contentPB != old.skeletonLayoutData.item.message.contentPB
                || template.storeStickerInfoState != old.storeStickerInfoState
                || MessageTextFormatter.getFormatKey(template.skeletonLayoutData.item.message)
                != MessageTextFormatter.getFormatKey(old.skeletonLayoutData.item.message))
            val storePayload = StickerContentDiffPayload(updateTextMessage, updateBackground)
            val superPayload = DiffUtils.computePayload(template, seu)
            if (superPayload != null) {
                result = PayloadWrapper.merge(superPayload, newColorPayload = storePayload)
            }
        } else {
            result = DiffUtils.computePayload(template, seu)
        }
        return result
    }

    fun resolveStickerTemplate(holder: StickerTemplateHolder): StickerTemplate? {
        val message = MessageExtractor.extractMessage(holder);
        val baseTemplate = TemplateParser.parseTemplate(message)
        if (baseTemplate == null) {
            return null
        } else {
            val lightInteractionPlatformService = pluggableSpiForReal(
                ILightInteractionPlatformService::class.java
            )
            // A missing service or factory leaves freshTemplate null, so the parsed template is
            // used. The enter_from and enter_method extras are passed on even when absent, and a
            // factory result that is not a BaseTemplate also becomes null.
            val templateFactory = lightInteractionPlatformService?.getTemplateFactory();
            val freshTemplate =
                lightInteractionPlatformService?.let {
                    if (templateFactory != null) {
                        templateFactory.createTemplate(
                            message,
                            baseTemplate.attachmentComponent,
                            baseTemplate.contentInfo.extras["enter_from"],
                            baseTemplate.contentInfo.extras["enter_method"]
                        ) as? BaseTemplate
                    } else {
                        null
                    }
                }
            // Only take the freshly built template when it is of the same class as the parsed one
            val resolvedTemplate =
                if (freshTemplate?.javaClass == baseTemplate::class.java) {
                    freshTemplate
                } else {
                    baseTemplate
                }
            // A non-null template that is not a StickerTemplate makes this cast throw.
            return resolvedTemplate as StickerTemplate?
        }
    }
}
