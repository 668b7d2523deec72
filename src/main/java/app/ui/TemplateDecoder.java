/*
 * Turns serialized card-message bytes into template objects for display. parseTemplate decodes a
 * CardMessage once through its ADAPTER. It then uses the numeric message type to pick one card
 * field and passes that field, along with the shared header, footer and attachment, to a
 * type-specific factory. The other three methods only check or convert their input (a message's
 * content bytes, dynamic-card bytes or Base64 text) and then call parseTemplate. No state is kept
 * between calls, and each path answers empty, undecodable or unmatched input with null rather than
 * an exception.
 */
package app.ui;

import android.util.Base64;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;

import okio.ByteString;

public final class TemplateDecoder {
    /**
     * The card is chosen by msgType alone, not by which field happens to be set. For example,
     * msgType 1803 with only picture_card filled returns null, because that branch reads
     * video_card. A null result can mean malformed bytes, an unknown type, a missing card field or
     * a factory that threw, and callers cannot tell these apart.
     */
    public static final BaseTemplate parseTemplate(ByteString data, int msgType) {
        try {
            // A decode failure throws here and is turned into null by the catch at the end, so no
            // further checks on the bytes are needed.
            CardMessage cardMessage = CardMessage.ADAPTER.decode(data);
            // The header, footer and attachment are read before the switch so every branch shares
            // the same values. They are not null-checked and may reach the factories as null.
            HeaderPayload header = cardMessage.header;
            TemplateFooter footer = cardMessage.footer;
            AttachmentProto attachment = cardMessage.attachment;
            switch (msgType) {
                case 1804:
                    InfoCardData infoCardData = cardMessage.info_card;
                    if (infoCardData != null) {
                        return InfoTemplateFactory.create(infoCardData, header, footer, attachment);
                    }
                    return null;
                case 1802:
                    PictureCardData pictureCardData = cardMessage.picture_card;
                    if (pictureCardData != null) {
                        return PictureTemplateFactory.create(pictureCardData, header, footer, attachment);
                    }
                    return null;
                case 1803:
                    VideoCardData videoCardData = cardMessage.video_card;
                    if (videoCardData != null) {
                        return VideoTemplateFactory.create(videoCardData, header, footer, attachment);
                    }
                    return null;
                // The types 1803, 1809 and 1818 all read the same video_card field but send it to
                // different builders. The same payload therefore produces a different template
                // depending on msgType alone.
                case 1809:
                    VideoCardData videoCardData2 = cardMessage.video_card;
                    if (videoCardData2 != null) {
                        return VideoCardTemplateBuilder.build(videoCardData2, header, footer, attachment);
                    }
                    return null;
                case 1818:
                    VideoCardData videoCardData3 = cardMessage.video_card;
                    if (videoCardData3 != null) {
                        return VideoCardTemplateConverter.convert(videoCardData3, header, footer, attachment);
                    }
                    return null;
                case 1805:
                    StickerCardData stickerCardData = cardMessage.sticker_card;
                    if (stickerCardData != null) {
                        return StickerNameHelper.create(stickerCardData, header, footer, attachment);
                    }
                    return null;
                case 1806:
                    PortraitCardData portraitCardData = cardMessage.portrait_card;
                    if (portraitCardData != null) {
                        return PortraitTemplateFactory.create(portraitCardData, header, footer, attachment);
                    }
                    return null;
                case 1808:
                    InteractiveNoticeCardData interactiveNoticeCardData = cardMessage.interactive_notice_card;
                    if (interactiveNoticeCardData != null) {
                        return InteractiveNoticeTemplateFactory.create(interactiveNoticeCardData, header, footer, attachment);
                    }
                    return null;
                case 1810:
                    BubbleCardData bubbleCardData = cardMessage.bubble_card;
                    if (bubbleCardData != null) {
                        return BubbleTemplateFactory.create(bubbleCardData, header, footer, attachment);
                    }
                    return null;
                case 1811:
                    ShareCommentCardData shareCommentCardData = cardMessage.share_comment_card;
                    if (shareCommentCardData != null) {
                        return ShareCommentTemplateFactory.create(shareCommentCardData, header, footer, attachment);
                    }
                    return null;
                case 1812:
                    AiGroupShotCardData aiGroupShotCardData = cardMessage.ai_group_shot_card;
                    if (aiGroupShotCardData != null) {
                        return AiGroupShotTemplateFactory.create(aiGroupShotCardData, header, footer, attachment);
                    }
                    return null;
                case 1813:
                    AudioCardData audioCardData = cardMessage.audio_card;
                    if (audioCardData != null) {
                        return AudioTemplateFactory.create(audioCardData, header, footer, attachment);
                    }
                    return null;
                case 1814:
                    InteractionCardData interactionCardData = cardMessage.interaction_card;
                    if (interactionCardData != null) {
                        return InteractionTemplateFactory.create(interactionCardData, header, footer, attachment);
                    }
                    return null;
                case 1815:
                    AvatarDuoCardData avatarDuoCardData = cardMessage.avatar_duo_card;
                    if (avatarDuoCardData != null) {
                        return AvatarDuoTemplateFactory.create(avatarDuoCardData, header, footer, attachment);
                    }
                    return null;
                case 1816:
                    GameCardData gameCardData = cardMessage.game_card;
                    if (gameCardData != null) {
                        // This is the only branch whose factory gets no attachment, so any
                        // attachment decoded with a game card is dropped.
                        return GameTemplateFactory.create(gameCardData, header, footer);
                    }
                    return null;
                case 1817:
                    ShareRepostCardData shareRepostCardData = cardMessage.share_repost_card;
                    if (shareRepostCardData != null) {
                        return ShareRepostTemplateFactory.create(shareRepostCardData, header, footer, attachment);
                    }
                    return null;
                case 1819:
                    VisualPoetUserCardData visualPoetUserCardData = cardMessage.visual_poet_user_card;
                    if (visualPoetUserCardData != null) {
                        return VisualPoetUserTemplateFactory.create(visualPoetUserCardData, header, footer, attachment);
                    }
                    return null;
                case 1820:
                    VisualPoetBotCardData visualPoetBotCardData = cardMessage.visual_poet_bot_card;
                    if (visualPoetBotCardData != null) {
                        return VisualPoetBotTemplateFactory.create(visualPoetBotCardData, header, footer, attachment);
                    }
                    return null;
                case 1821:
                    VisualPoetErrorCard visualPoetErrorCardData = cardMessage.visual_poet_error_card;
                    if (visualPoetErrorCardData != null) {
                        return VisualPoetCardFactory.create(visualPoetErrorCardData, header, footer, attachment);
                    }
                    return null;
                case 1822:
                    MarkdownCard markdown_card = cardMessage.markdown_card;
                    if (markdown_card != null) {
                        return MarkdownCardConverter.toTemplate(markdown_card, header, footer, attachment);
                    }
                    return null;
                // Placing default in the middle of the switch does not change matching. The cases
                // 2000, 2001, 1801 and 3001 below are still reached by their exact values, and any
                // other type returns null even when some card field is set.
                default:
                    return null;
                case 2000:
                    DynamicCardData dynamicCardData2 = cardMessage.dynamic_card;
                    if (dynamicCardData2 != null) {
                        return DynamicTemplateFactory.create(dynamicCardData2, header, footer, attachment);
                    }
                    return null;
                case 2001:
                    BusinessNativeCardData businessNativeCardData = cardMessage.business_native_card;
                    if (businessNativeCardData != null) {
                        return BusinessNativeTemplateFactory.create(businessNativeCardData, header, footer, attachment);
                    }
                    return null;
                // 1801 is rendered from the same image card as 3001
                case 1801:
                case 3001:
                    ImageCardData2 imageCardData2 = cardMessage.image_card;
                    if (imageCardData2 != null) {
                        return ImageTemplateFactory.create(imageCardData2, header, footer, attachment);
                    }
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The caller fixes TemplateType by the target it assigns to. Null or empty content skips
     * decoding and yields null.
     */
    public static final <TemplateType extends BaseTemplate> TemplateType parseMessageTemplate(Message2 msg) {
        Object obj;
        BaseTemplate baseTemplateParseTemplate;
        if (msg.getContentPB() != null && msg.getContentPB().size() > 0) {
            baseTemplateParseTemplate = parseTemplate(msg.getContentPB(), msg.getMsgType());
        } else {
            baseTemplateParseTemplate = null;
        }
        // This test passes any non-null result through unchanged and leaves null as null.
        if (baseTemplateParseTemplate instanceof BaseTemplate) {
            obj = baseTemplateParseTemplate;
        } else {
            obj = null;
        }
        // The cast is unchecked because of generic erasure. If the decoded template is not the
        // TemplateType the caller expects, the ClassCastException appears at the caller's
        // assignment, not here.
        return (TemplateType) obj;
    }

    /**
     * Forces message type 2000, so only the dynamic_card field of the decoded message is used and
     * every other card is ignored.
     */
    public static final BaseTemplate parseDynamicTemplate(ByteString data) {
        Object obj;
        if (data != null && data.size() > 0) {
            // A null or empty ByteString never reaches parseTemplate, so empty input returns null
            // without any decode attempt.
            BaseTemplate baseTemplateParseTemplate = parseTemplate(data, 2000);
            if (baseTemplateParseTemplate instanceof BaseTemplate) {
                obj = baseTemplateParseTemplate;
            } else {
                obj = null;
            }
            return (BaseTemplate) obj;
        }
        return null;
    }

    /**
     * Unlike the other entry points, the type comes first here and the payload is text. Any
     * failure, including malformed Base64 or an exception from the helper, is caught and returns
     * null.
     */
    public static final BaseTemplate parseBase64Template(int msgType, String base64) {
        try {
            // Flag 0 is Base64.DEFAULT, which accepts standard Base64 with optional padding and
            // line breaks. The decoded byte array is wrapped as an okio ByteString so it matches
            // parseTemplate's parameter type.
            ByteString companion = ByteStringHelper.of(ByteString.Companion, Base64.decode(base64, 0));
            // Input that decodes to zero bytes, such as an empty string, returns null here without
            // going through CardMessage decoding.
            if (companion.size() > 0) {
                return parseTemplate(companion, msgType);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
