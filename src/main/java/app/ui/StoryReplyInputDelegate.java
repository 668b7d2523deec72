/*
 * Adapts the input panel of a story quick reply: text typed or picked as emoji is sent as a share
 * message through the story IM service, then reported to the panel listener as a quick-reply
 * event. Most panel callbacks go straight to the wrapped listener, which is stored as both
 * panelListener and delegate. Set-sticker selection also goes to that listener. When the sticker
 * was actually sent, it also notifies the sticker listener and posts an event carrying the video
 * author's uid. Optional members such as onBeforeSend and stickerListener are checked for null
 * before use.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.VideoSticker;
import com.ss.android.ugc.aweme.im.service.impl.StoryIMService;
import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoryReplyInputDelegate implements StickerPanelListener3 {

    public final StickerPanelListener3 panelListener;
    /**
     * This optional hook runs before each non-null text is sent.
     */
    public final Function0<Unit> onBeforeSend;
    public final StoryIMService storyService;
    public final User user;
    public final Aweme aweme;
    public final String conversationId;
    public final String sessionId;
    public final boolean isRepost;
    public final StickerListener4 stickerListener;
    public final String referenceId;
    public final QuickDMEventParam quickDmEventParam;
    public final Map<String, String> extraParams;
    public final StickerPanelListener3 delegate;

    public StoryReplyInputDelegate(StickerPanelListener3 panelListener, Function0<Unit> onBeforeSend,
            StoryIMService storyService, User user, Aweme aweme, String conversationId,
            String sessionId, boolean isRepost, StickerListener4 stickerListener,
            String referenceId, QuickDMEventParam quickDmEventParam, Map<String, String> extraParams) {
        this.panelListener = panelListener;
        this.onBeforeSend = onBeforeSend;
        this.storyService = storyService;
        this.user = user;
        this.aweme = aweme;
        this.conversationId = conversationId;
        this.sessionId = sessionId;
        this.isRepost = isRepost;
        this.stickerListener = stickerListener;
        this.referenceId = referenceId;
        this.quickDmEventParam = quickDmEventParam;
        this.extraParams = extraParams;
        this.delegate = panelListener;
    }

    @Override
    public final void onPanelEvent(InputSource4 inputSource, String event) {
        delegate.onPanelEvent(inputSource, event);
    }

    @Override
    public final void onPanelItemClick(PanelItem item, ClickContext context) {
        delegate.onPanelItemClick(item, context);
    }

    @Override
    @InternalApi
    public final void onVideoStickerSelected(VideoSticker sticker) {
        delegate.onVideoStickerSelected(sticker);
    }

    @Override
    public final void onStickerSelected(StickerItem item, boolean sent) {
        delegate.onStickerSelected(item, sent);
    }

    @Override
    public final void reset() {
        delegate.reset();
    }

    @Override
    public final boolean isStickerActive() {
        return delegate.isStickerActive();
    }

    @Override
    public final void setText2(CharSequence text, boolean fromEmoji) {
        if (text == null) {
            return;
        }
        // The hook runs ahead of the share request; a null hook is skipped.
        Function0<Unit> onBefore = onBeforeSend;
        if (onBefore != null) onBefore.invoke();
        // The input source is EMOJI for emoji text and NONE otherwise. It feeds both the enter
        // method and the event parameters of the share below. In that share, the scene type,
        // reference id and send listener are null, a fixed true stands where the chat wrapper
        // computes its repost condition, and NoOpAction10 is the completion action.
        InputSource4 inputSource = fromEmoji ? InputSource4.EMOJI : InputSource4.NONE;
        StoryIMService si = storyService;
        User user2 = user;
        Aweme aweme2 = aweme;
        String cid = conversationId;
        String sid = sessionId;
        boolean repost = isRepost;
        String ref = referenceId;
        QuickDMEventParam qp = quickDmEventParam;
        Map<String, String> extras = extraParams;
        ((ImSharePanelListener) si.shareServiceLazy.getValue())
                .sendStickerShare(
                        text.toString(), null, user2, aweme2, cid,
                        StoryIMService.buildEnterMethod(inputSource, ref), sid,
                        repost, true, null, null, null,
                        StoryIMService.buildEventParams(aweme2, qp, extras, si, cid, sid, ref, inputSource),
                        NoOpAction10.INSTANCE);
        // After the send, the panel listener gets a quick_reply_emoji_reply_panel event for emoji
        // text or a quick_reply_text event for typed text, tagged with the matching input source.
        panelListener.onPanelEvent(
                fromEmoji ? InputSource4.EMOJI : InputSource4.NONE,
                fromEmoji ? "quick_reply_emoji_reply_panel" : "quick_reply_text");
        // Only emoji replies are echoed to the sticker listener, and only after the panel event.
        if (fromEmoji) {
            StickerListener4 ls = stickerListener;
            if (ls != null) {
                ls.onTextChanged(null, text);
            }
        }
    }

    @Override
    public final void onPanelAction() {
        delegate.onPanelAction();
    }

    @Override
    public final void setInputEnabled(boolean enabled) {
        delegate.setInputEnabled(enabled);
    }

    @Override
    public final void onFontDataSelected(DMCreativeStickerFontData data) {
        delegate.onFontDataSelected(data);
    }

    @Override
    public final void onSetStickerSelected(SetSticker sticker, boolean sent) {
        // The listener is told first in every case; the follow-up steps run only for a sticker
        // that was sent.
        panelListener.onSetStickerSelected(sticker, sent);
        if (sent) {
            StickerListener4 ls = stickerListener;
            if (ls != null) {
                ls.onStickerSent(sticker);
            }
            Aweme a = aweme;
            // With no video, the event is still posted, carrying a null author uid.
            EventBus2.post(new AuthorUidEvent(a != null ? AwemeExtKt.getAuthorUid(a) : null));
        }
    }
}
