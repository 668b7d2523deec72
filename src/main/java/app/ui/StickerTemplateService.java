/*
 * Declares the sticker template service. It covers building StickerTemplate cards and string
 * parameter maps from set stickers, store sticker items and video stickers, and sending each kind
 * through a MessageBuilder with a MessageEventListener. It also covers reading a sticker id and
 * extra data back from a received template, plus hooks for preshown stickers, search, business
 * commands and sent messages. StickerTemplateFactory is an implementation that builds templates
 * and maps but leaves the send and event hooks empty.
 */
package app.ui;

import android.content.Context;

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage;
import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.VideoSticker;
import com.ss.android.ugc.aweme.im.message.content.BaseHeader;
import com.ss.android.ugc.aweme.im.message.content.TextReactAttachment;
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerItem;

import java.util.Map;

import okio.ByteString;

public interface StickerTemplateService {
    void processStickerItem(StickerItem stickerItem);
    /**
     * StickerTemplateFactory accepts a null setSticker here and places the caller's attachment and
     * header components into the returned template.
     */
    StickerTemplate buildSetStickerTemplate(SetSticker setSticker, Context context, AttachmentComponent attachmentComponent, String str, BaseHeaderComponent baseHeaderComponent);

    /**
     * enterFrom and enterMethod may be null; StickerTemplateFactory stores them as empty strings.
     */
    Map<String, String> buildVideoStickerParams(VideoSticker videoSticker, String enterFrom, String enterMethod);

    /**
     * StickerTemplateFactory tolerates a null stickerItem and still returns a template, with
     * default ids and a 1x1 resolution.
     */
    StickerTemplate buildStickerItemTemplate(StickerItem stickerItem, Context context, AttachmentComponent attachmentComponent, String str, BaseHeaderComponent baseHeaderComponent);

    Map buildStickerItemParams(StickerItem stickerItem);

    /**
     * StickerTemplateFactory answers false for every template.
     */
    boolean isStickerValid(StickerTemplate stickerTemplate);

    /**
     * StickerTemplateFactory returns -1, the same value it uses for a creator with no uid.
     */
    long getUnknownId();

    /**
     * setSticker must be non-null for StickerTemplateFactory, which dereferences it without a
     * check.
     */
    Map<String, String> buildSetStickerParams(SetSticker setSticker, AttachmentComponent attachmentComponent);

    UrlModel resolveUrlModel(UrlModel urlModel, String s);

    /**
     * The set sticker variant below takes the same context, builder, listener, reference, extra
     * maps and ByteString, differing only in the sticker type.
     */
    void handleStickerSend(Context context, MessageBuilder messageBuilder, MessageEventListener messageEventListener, ReferenceInfo referenceInfo, ValueHolder holder, StickerItem stickerItem, StickerParamExtra stickerParamExtra, AttachmentComponent attachmentComponent, BaseHeaderComponent baseHeaderComponent, String simType, Map simBusiness, Map transInfoExtra, ByteString contactListExtra, boolean withStickerBelongType);

    void handleSetStickerSend(Context context, MessageBuilder messageBuilder, MessageEventListener messageEventListener, ReferenceInfo referenceInfo, ValueHolder holder, SetSticker setSticker, AttachmentComponent attachmentComponent, BaseHeaderComponent baseHeaderComponent, String simType, Map simBusiness, Map transInfoExtra, ByteString contactListExtra, boolean withStickerBelongType);

    void handleQuoteSend(MixedStickerItem mixedStickerItem, String s, CustomStickerEnterMethod enterMode, String text, Map enterMethod, Map enterFrom, ByteString quoteMessageUuid, MessageEventListener messageEventListener, MessageBuilder quoteInfo, QuoteMode quoteMode, TextReactAttachment textReactExtra, BaseHeader referenceInfo);

    /**
     * buildAimojiDetailSheetSource calls this and getExtraData through IMStickerApi, and accepts
     * null from both by falling back to id 0 and the mix studio component.
     */
    Long getTemplateStickerId(StickerTemplate template);

    SATypingRecommendationExtraData getExtraData(StickerTemplate template);

    /**
     * Parameter order differs from the other send methods: the sticker and maps come first, and
     * context comes near the end.
     */
    void handleVideoStickerSend(VideoSticker videoSticker, String simId, ValueHolder holder, Map<String, String> simBusiness, Map<String, String> transInfoExtra, ByteString contactListExtra, MessageEventListener messageEventListener, MessageBuilder messageBuilder, Context context, QuoteMode mode, BaseHeaderComponent baseHeaderComponent);

    void onBusinessCommand(BusinessCommandMessage businessCmd);

    String getPreshownStickerText(PreshownStickerItem preshownSticker);

    void onPreshownStickerShown(PreshownStickerItem preshownSticker, String session, Map stats, MessageBuilder builder, Context context, ReferenceInfo referenceInfo);

    void onStickerSearch(String query);

    void onMessageSent(ChatMessage chatMessage);

    void onStickerSent(HostActivity hostActivity, StickerItem stickerItem, String sessionId, Integer stickerTabPosition, String enterMethod);

    /**
     * Takes nullable boxed values; StickerTemplateFactory returns an empty map for any of them.
     */
    Map<String, String> buildStickerTypeParams(Integer stickerType, Long stickerId, Long authorUid);
}
