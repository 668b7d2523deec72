/*
 * Routes one result callback to one of nine behaviours chosen by the index given at construction,
 * using three untyped slots arg0, arg1 and arg2 whose meaning changes from case to case. Several
 * cases chain a second step once a conversation arrives: fetching messages, getting given
 * messages, resending a conversation setting request with a fresh short id, or resuming a
 * suspended send after a conversation is recreated. Cases 0 and 8 fan in, with many callbacks
 * sharing one counter and one list, each answer lowering the counter, and the final callback
 * firing when it reaches zero. Slot order must match the chosen case, because each case casts the
 * slots without checking.
 */
package app.ui;

import com.bytedance.im.core.proto.GetMessagesRequestBody;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.SetConversationSettingInfoRequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class SwitchedCallback implements ResultCallback {
    public final int dispatchIndex; public Object arg0, arg1, arg2;
    /**
     * This constructor puts the sender in arg2, the factory in arg0 and the runnable in arg1, the
     * layout case 2 reads, and it stores neither msg nor tag.
     */
    public SwitchedCallback(ConversationSender sender, ErrorFactory factory, HandleMsgRunnable o, String msg, String tag, int i) { this.dispatchIndex = i; this.arg2 = sender; this.arg0 = factory; this.arg1 = o; }
    /**
     * The caller must place objects where the chosen case expects them, e.g. case 0 needs the
     * final callback, the shared list and the shared counter in arg0, arg1 and arg2.
     */
    public SwitchedCallback(Object arg0, Object arg1, Object arg2, int i) {
        this.dispatchIndex = i; this.arg0 = arg0; this.arg1 = arg1; this.arg2 = arg2;
    }
    @Override public final void onSuccess(Object o) {
        switch (dispatchIndex) {
            case 0: { // collect partial results until every pending request has answered
                ListResult lr = (ListResult) o;
                // A result marked complete skips collection and is passed straight on, without
                // touching the counter or the list.
                if (lr.complete) { ((ResultCallback) arg0).onSuccess(lr.list); }
                else {
                    ((SugarSendCounter) arg2).count--;
                    ((List) arg1).addAll(lr.list);
                    // Each partial answer decrements the shared counter and appends its items;
                    // with a counter starting at 3, the third answer brings it to 0 and delivers
                    // the whole list, but only if a callback is set.
                    if (((SugarSendCounter) arg2).count <= 0 && arg0 != null) {
                        ((ResultCallback) arg0).onSuccess((List<?>) arg1);
                    }
                }
                break;
            }
            case 1: { // conversation loaded: start the message request for it
                Conversation conv = (Conversation) o;
                // The fetcher gets the loaded conversation and the final callback, and arg1 is the
                // list passed to start.
                MessageFetcher fetcher = new MessageFetcher(((IMHandlerCenter) arg2).sdkContext, conv, (ResultCallback) arg0);
                fetcher.start((List) arg1);
                break;
            }
            case 2: { // conversation refreshed: retry the conversation setting request with its short id
                Conversation conv = (Conversation) o;
                ((ConversationSender) arg2).sdkContext
                         .getComponents().getConversationManager().observer.onConversationUpdated(14, conv);
                ((ConversationSender) arg2).conversationRefreshed = true;

                ConversationSender sender = (ConversationSender) arg2;
                ErrorFactory fac = (ErrorFactory) arg0;

                // The builder comes from the original request's setting body, and only the short
                // id is set on it from the refreshed conversation.
                SetConversationSettingInfoBodyBuilder builder =
                    fac.request.body.set_conversation_setting_info_body.newBuilder();
                builder.conversationShortId = conv.getConversationShortId();
                SetConversationSettingInfoRequestBody body = builder.build();

                RequestBodyBuilder rbuilder = new RequestBodyBuilder();
                rbuilder.setConversationSettingInfoBody = body;
                RequestBody requestBody = rbuilder.build();

                HashMap<String, String> headers = new HashMap<>();
                // The resent request carries the header retry=refresh_conv and reuses the original
                // request callback and extras, so the first caller receives the outcome of the
                // retried request.
                headers.put("retry", "refresh_conv");
                sender.sendRequestWithExtras(conv.getInboxType(), requestBody, fac.requestCallback, headers, fac.requestExtra);
                break;
            }
            case 3: { // conversation loaded: request the given messages of it
                Conversation conv = (Conversation) o;
                GetMessagesHandler handler = new GetMessagesHandler(((IMHandlerCenter) arg2).sdkContext, conv, (ResultCallback) arg0);
                List ids = (List) arg1;
                GetMessagesBodyBuilder builder = new GetMessagesBodyBuilder();
                builder.conversationId = handler.conversation.getConversationId();
                builder.conversationType = handler.conversation.getConversationType();
                builder.conversationShortId = handler.conversation.getConversationShortId();
                // The id list is checked for null elements before it is placed in the body.
                ListChecks.checkElementsNotNull(ids);
                builder.messageIds = ids;
                GetMessagesRequestBody body = builder.build();

                RequestBodyBuilder rbuilder = new RequestBodyBuilder();
                rbuilder.getMessagesBody = body;
                RequestBody requestBody = rbuilder.build();
                handler.sendRequest(handler.conversation.getInboxType(), requestBody, null);
                break;
            }
            case 4: {
                // The loaded map becomes the third argument; on error case 4 passes null there
                // instead, so sendBatchGetMessages runs either way.
                Map result = (Map) o;
                ((IMHandlerCenter) arg2).sendBatchGetMessages((Map) arg0, (ResultCallback) arg1, result);
                break;
            }
            case 5: { // store the conversation, add it to the result list and continue
                Conversation conv = (Conversation) o;
                ((ConversationStore) arg0).getObserver()
                    .onConversationUpdated(14, conv);
                ((List) arg1).add(conv);
                ((Function0) arg2).invoke();
                break;
            }
            case 6: { // report success and stop tracking the message
                // The callbacks holder and its success function may each be null, and the tracker
                // entry for the message uuid is removed in every case.
                SendCallbacks callbacks = ((SendToRemoteStep2) arg0).callbacks;
                if (callbacks != null) {
                    Function2 func = callbacks.successCallback;
                    if (func != null) {
                        func.invoke(((Message3) arg1).conversation, o);
                    }
                }
                ((SendToRemoteStep2) arg0).sdkContext
                    .getSendingTracker()
                    .remove(((Message2) arg2).getUuid());
                break;
            }
            case 7: { // conversation recreated: store it and resume with the message
                Conversation conv = (Conversation) o;
                // A null conversation still resumes the continuation with the message, only
                // without setting its short id, and conversationRecreated is set either way.
                if (conv != null) {
                    ((MessageSender3) arg0).sdkContext
                        .getComponents().getConversationManager().observer.onConversationUpdated(14, conv);
                    ((Message2) arg1).setConversationShortId(conv.getConversationShortId());
                }
                ((MessageSender3) arg0).conversationRecreated = true;
                ResumeTarget cont = (ResumeTarget) arg2;
                Message2 message = (Message2) arg1;
                ResultValue.constructor_impl(message);
                cont.resumeWith(message);
                break;
            }
            case 8: { // collect partial results until every pending request has answered
                // This fan-in works like case 0, but the counter and list sit in arg1 and arg2,
                // and arg0 is called without a null check.
                PagedListResult lr = (PagedListResult) o;
                if (lr.complete) { ((ResultCallback) arg0).onSuccess(lr.list); }
                else {
                    ((PendingCounter) arg1).remaining--;
                    ((List) arg2).addAll(lr.list);
                    if (((PendingCounter) arg1).remaining <= 0) {
                        ((ResultCallback) arg0).onSuccess((List<?>) arg2);
                    }
                }
                break;
            }
        }
    }
    @Override public final void onError(ApiError err) {
        switch (dispatchIndex) {
            case 0: { // report the error once no request is pending and nothing was collected
                // Errors also count as answers through the pre-decrement, and the error goes on
                // only when the count reaches zero with nothing collected, e.g. two pending
                // requests that both fail call onError once, on the second failure.
                if (--((SugarSendCounter) arg2).count <= 0 && ((List) arg1).isEmpty()) {
                    ResultCallback callback = (ResultCallback) arg0;
                    if (callback != null) {
                        callback.onError(err);
                    }
                }
                break;
            }
            case 1: {
                ((ResultCallback) arg0).onError(err);
                break;
            }
            case 2: { // refresh failed: finish the original request
                // finishRequest receives the original factory before the runnable runs, so the
                // original request ends with its first outcome instead of being resent.
                ConversationSender sender = (ConversationSender) arg2;
                ErrorFactory fac = (ErrorFactory) arg0;
                Runnable runnable = (Runnable) arg1;
                sender.finishRequest(fac);
                runnable.run();
                break;
            }
            case 3: {
                ((ResultCallback) arg0).onError(err);
                break;
            }
            case 4: {
                ((IMHandlerCenter) arg2).sendBatchGetMessages((Map) arg0, (ResultCallback) arg1, null);
                break;
            }
            case 5: {
                ((Function0) arg2).invoke();
                break;
            }
            case 6: { // log, report the failure and stop tracking the message
                // The error is logged under the media sending step tag before any failure callback
                // runs.
                LogUtils.log(((SendToRemoteStep2) arg0).sdkContext.getLogger(), "im-media-sending-step",
                        "send to remote failure " + err, 4);
                SendCallbacks callbacks = ((SendToRemoteStep2) arg0).callbacks;
                if (callbacks != null) {
                    ThreeArgCallback<Conversation, Message2, ApiError, Unit> cb = callbacks.failureCallback;
                    if (cb != null) {
                        Message3 message = (Message3) arg1;
                        cb.invoke(message.conversation, message.message, err);
                    }
                }
                ((SendToRemoteStep2) arg0).sdkContext
                    .getSendingTracker()
                    .remove(((Message2) arg2).getUuid());
                break;
            }
            case 7: { // resume with an exception carrying the error code
                // When no error object arrives, the conversation-not-found code is used, so the
                // exception always carries a code.
                int errCode = err != null ? err.getCode() : ErrorCode.CONV_NOT_FOUND.getValue();
                ResumeTarget cont = (ResumeTarget) arg2;
                MessageSendException exception = new MessageSendException("recreate conv failed", errCode);
                ResultFailure failure = new ResultFailure(exception);
                ResultValue.constructor_impl(failure);
                cont.resumeWith(failure);
                break;
            }
            case 8: { // report the error once no request is pending and nothing was collected
                // This follows the same rule as case 0, so the error reaches the callback only on
                // the last pending answer and only when the shared list is still empty.
                if (--((PendingCounter) arg1).remaining <= 0 && ((List) arg2).isEmpty()) {
                    ((ResultCallback) arg0).onError(err);
                }
                break;
            }
        }
    }
}
