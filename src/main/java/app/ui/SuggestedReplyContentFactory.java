/*
 * Builds fake suggested-reply message content from chat messages whose extra is a
 * SuggestReplyFakeMsgDataModel, serializing its data to JSON with GsonHelper and pairing it with
 * the model's uuid. The other tracker methods return fixed values: a maximum count of 3, a minimum
 * of 2 and a pending count of 1, no handled types and no fake-message match. bindMessage and
 * release do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.message.content.SuggestedReplyData;

import java.util.Set;

public final class SuggestedReplyContentFactory implements FakeMessageTracker {
    @Override
    public final Set<Integer> getHandledMsgTypes() {
        return null;
    }

    @Override
    public final int getMaxCount() {
        return 3;
    }

    @Override
    public final int getMinCount() {
        return 2;
    }

    @Override
    public final int getPendingCount() {
        return 1;
    }

    @Override
    public final boolean isFakeMessage(ChatMessage chatMessage) {
        return false;
    }

    /**
     * Returns null when extra is of another type or when serialization or construction throws. The
     * Result wrapping turns a thrown error into a failure that maps to null.
     */
    @Override
    public final FakeMsgContent createContent(ChatMessage chatMessage) {
        Object extra = chatMessage.extra;
        if (extra instanceof SuggestReplyFakeMsgDataModel) {
            SuggestReplyFakeMsgDataModel suggestReplyFakeMsgDataModel = (SuggestReplyFakeMsgDataModel) extra;
            Object obj;
            try {
                SuggestedReplyData suggestedReplyData = suggestReplyFakeMsgDataModel.data;
                String json = GsonHelper.toJson(suggestedReplyData);
                // A null JSON result becomes empty text, so the content is still created instead
                // of being dropped.
                if (json == null) {
                    json = "";
                }
                String str = suggestReplyFakeMsgDataModel.uuid;
                obj = new SuggestedReplyFakeMsgContent(json, str);
                Result.constructorImpl(obj);
            } catch (Throwable th) {
                obj = new ResultFailure(th);
                Result.constructorImpl(obj);
            }
            return (SuggestedReplyFakeMsgContent) (!Result.isFailureImpl(obj) ? obj : null);
        }
        return null;
    }

    @Override
    public final void bindMessage(ChatMessage chatMessage, Message message) {
    }

    @Override
    public final void release() {
    }
}
