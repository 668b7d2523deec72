/*
 * Bound reference to SmartReplyIntroBannerViewModel.onMessageEvent that records up to three
 * conversations in ReplyAnalytics.recentConversations when the user sends a message. On a send
 * event, the message's conversation is added only if the view model's conversation id passes
 * isValid, the message is self-sent and not plain text, its conversation is not listed yet, and
 * the list holds fewer than three ids. Every other event is ignored, and the result is Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.impl.smartreply.entrance.SmartReplyIntroBannerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SmartReplyMessageEventAdapter extends BoundFunctionReference implements Function1 {
    public SmartReplyMessageEventAdapter(SmartReplyIntroBannerViewModel smartReplyIntroBannerViewModel) {
        super(1, smartReplyIntroBannerViewModel, SmartReplyIntroBannerViewModel.class, "onMessageEvent", "onMessageEvent(Lcom/ss/android/ugc/aweme/im/messagelist/api/data/MessageEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        NoDataEvent event = (NoDataEvent) obj;
        SmartReplyIntroBannerViewModel smartReplyIntroBannerViewModel = (SmartReplyIntroBannerViewModel) this.receiver;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onMessageEvent: ").append(event));
        if (event instanceof OnSendMessageEvent) {
            ReplyAnalytics analytics = ReplyAnalytics.INSTANCE;
            String conversationId = smartReplyIntroBannerViewModel.getConversationId();
            // A null conversation id becomes the empty string before the validity check.
            if (conversationId == null) {
                conversationId = "";
            }
            analytics.getClass();
            // Validity is checked on the view model's conversation id, while the id recorded below
            // comes from the message itself.
            if (ReplyAnalytics.isValid(conversationId)) {
                ChatMessage4 chatMessage4 = ((OnSendMessageEvent) event).message;
                if (!ReplyAnalytics.recentConversations.contains(chatMessage4.getConversationId()) && MessageHelper2.isSelfSent(chatMessage4)) {
                    if (!MessageHelper2.isPlainText(chatMessage4)) {
                        // Caps the list at three. For example, with three ids stored, a fourth
                        // conversation is not added.
                        if (ReplyAnalytics.recentConversations.size() < 3) {
                            // addIfAbsent does not add an id that is already present.
                            ReplyAnalytics.recentConversations.addIfAbsent(chatMessage4.getConversationId());
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
