/*
 * Coroutine body that assembles and sends one chat message. From the draft message, session and
 * auto-filled input data it builds tracking params, a reply reference and draft params. It
 * collects link and reply-uuid extension entries, then configures the given MessageBuilder in one
 * chain and calls send. create copies every captured value into a new instance, and invoke runs
 * the body right away with no suspension.
 */
package app.ui;

import com.bytedance.ies.im.core.api.model.RichTextInfo;
import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageVM;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okio.ByteString;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageVM$sendMessage$1", f = "SendMessageVM.kt", l = {}, m = "invokeSuspend")
public final class SendMessageContinuation extends SuspendLambda implements Function2 {
    public final BaseContent $content;
    // Source of both the tracking params and the reply reference.
    public final ChatMessage $draftMessage;
    public final AutoFilledInputContentData $inputAutoFilledContentData;
    public final Map<String, String> $params;
    public final MessageBuilder $sb;
    public final SessionInfo $sessionInfo;
    public final List<RichTextInfo> $spans;
    public final String $trackingId;
    public final UrlData $urlData;
    // Reply uuid string. When it is non-empty, it adds an extension entry and triggers the
    // client-reply bytes.
    public final String $uuids;
    public final SendMessageVM this$0;

    public SendMessageContinuation(SendMessageVM sendMessageVM, List<RichTextInfo> list, BaseContent baseContent, SessionInfo sessionInfo, ChatMessage draftMessage, AutoFilledInputContentData autoFilledInputContentData, UrlData urlData, String uuids, MessageBuilder messageBuilder, String trackingId, Map<String, String> map, Continuation<? super SendMessageContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = sendMessageVM;
        this.$spans = list;
        this.$content = baseContent;
        this.$sessionInfo = sessionInfo;
        this.$draftMessage = draftMessage;
        this.$inputAutoFilledContentData = autoFilledInputContentData;
        this.$urlData = urlData;
        this.$uuids = uuids;
        this.$sb = messageBuilder;
        this.$trackingId = trackingId;
        this.$params = map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendMessageContinuation(this.this$0, this.$spans, this.$content, this.$sessionInfo, this.$draftMessage, this.$inputAutoFilledContentData, this.$urlData, this.$uuids, this.$sb, this.$trackingId, this.$params, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SendMessageContinuation) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SendMessageVM@2f1e.sendMessage$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        SendMessageVM sendMessageVM = this.this$0;
        List<RichTextInfo> list = this.$spans;
        BaseContent baseContent = this.$content;
        String conversationId = this.$sessionInfo.getConversationId();
        SessionInfo sessionInfo = this.$sessionInfo;
        ChatMessage draftMessage = this.$draftMessage;
        AutoFilledInputContentData autoFilledInputContentData = this.$inputAutoFilledContentData;
        UrlData urlData = this.$urlData;
        String uuids = this.$uuids;
        MessageBuilder messageBuilder = this.$sb;
        String trackingId = this.$trackingId;
        Map<String, String> map = this.$params;
        // True only when urlData exists and its htmlLink is non-empty; with urlData null this is
        // false, and the builder is then disabled.
        boolean isNotEmpty = StringParser.isNotEmpty(urlData != null ? urlData.htmlLink : null);
        sendMessageVM.getClass();
        MessageDraftUtils messageDraftUtils = MessageDraftUtils.INSTANCE;
        messageDraftUtils.getClass();
        Map buildTrackingParams = MessageDraftUtils.buildTrackingParams(draftMessage, null, sessionInfo, autoFilledInputContentData, trackingId);
        // Caller params are merged last, so for a shared key the caller's value replaces the built
        // one.
        if (map != null) {
            buildTrackingParams.putAll(map);
        }
        ReferenceInfo buildReferenceInfo = MessageDraftUtils.buildReferenceInfo(draftMessage);
        HashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        Map buildDraftParams = MessageDraftUtils.buildDraftParams(list, sessionInfo, autoFilledInputContentData);
        // Content type becomes 711 only when all of these hold: input data exists but was not
        // auto-filled, the session has a non-empty auto-filled sync ext, its aweType is 711, and
        // content is non-null. This changes the caller's content object.
        if (autoFilledInputContentData != null && !autoFilledInputContentData.isAutoFilled) {
            if (StringParser.isNotEmpty(sessionInfo != null ? sessionInfo.getInputAutoFilledSyncExt() : null) && sessionInfo != null && sessionInfo.getInputAutoFilledAweType() == 711 && baseContent != null) {
                baseContent.type = 711;
            }
        }
        if (urlData != null) {
            // has_link is always written when urlData exists, as "1" or "0"; html_link is written
            // only when it is non-null.
            linkedHashMap.put("has_link", urlData.hasLink ? "1" : "0");
            String htmlLink = urlData.htmlLink;
            if (htmlLink != null) {
                linkedHashMap.put("html_link", htmlLink);
            }
        }
        ByteString byteString = null;
        // Extra bytes are built when there is auto-filled data or a non-empty uuids string;
        // otherwise byteString stays null. For example, null data and uuids "" give no uuid entry
        // and null extra data.
        if (autoFilledInputContentData != null || StringParser.isNotEmpty(uuids)) {
            if (uuids != null && uuids.length() > 0) {
                linkedHashMap.put("a:client_reply_uuids", uuids);
            }
            byteString = MessageDraftUtils.buildClientReplyBytes(autoFilledInputContentData, uuids);
        }
        ByteString encodeTrackingId = MessageDraftUtils.encodeTrackingId(trackingId);
        // Order on the builder: conversation, content, reference, extensions, tags, extra data,
        // defaults, enabled, conditional params, raw ext. send is called only after all of them
        // are set.
        MessageBuilder referenceBuilder = messageBuilder.setConversationId(conversationId).setContent(baseContent).setReference(buildReferenceInfo);
        referenceBuilder.setExtensionMap(linkedHashMap);
        // The tracking map is turned into a SparseArray because tags are set as a SparseArray.
        MessageBuilder enabledBuilder = referenceBuilder.setTags(LocalCacheHelper.toSparseArray(buildTrackingParams)).setExtraData(byteString).setDefaults().setEnabled(isNotEmpty);
        enabledBuilder.setConditionalParams(buildDraftParams);
        enabledBuilder.setExtRaw(encodeTrackingId).send();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SendMessageVM@2f1e.sendMessage$1");
        return unit;
    }
}
