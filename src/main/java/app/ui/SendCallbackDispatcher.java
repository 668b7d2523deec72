/*
 * Routes the two outcomes of many asynchronous operations through one ContentUpdateCallback
 * implementation, where the int kind picks a static handler pair and the two untyped fields carry
 * that call site's context objects. For the message-sending steps, success handlers store the
 * returned conversation or message in a shared BaseState8 or RequestState6 and launch a
 * continuation coroutine. Their error handlers log and finish the send through the step's
 * SendCallbacks completion. Other kinds pass results to a bridge CompletionBlock, an AppCallback
 * for HTTP, a read-receipt store, or a wrapped callback plus an event report. The same kind number
 * must pick matching handlers in onError and onSuccess, and both switches ignore any kind outside
 * 0 to 13.
 */
package app.ui;

import com.bytedance.im.core.proto.Response;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The object types that first and second must have depend on kind, because every handler casts
 * them without checking. A kind paired with the wrong objects fails with a ClassCastException only
 * when the callback fires, not at construction.
 */
public class SendCallbackDispatcher implements ContentUpdateCallback {
    
    // selects which pair of handlers below serves this callback
    public final int kind;
    /**
     * Holds the wrapped ContentUpdateCallback for kind 0, a BaseState8 for kinds 1, 4, 6 and 7,
     * and a RequestState6 for kinds 2 and 3. For kinds 5, 8 and 9 it holds the step object, for 10
     * a CompletionBlock, for 11 and 12 a ReadReceiptFetcher, and for 13 an AppCallback.
     */
    public Object first;
    /**
     * Holds an EventBuilder19 for kind 0, the step or holder for kinds 1 to 4, 6 and 7, and the
     * BaseState8 for kinds 5, 8 and 9, so the roles of first and second swap between those groups.
     * For kind 10 it holds a SendLocalMessageMethod, for 11 and 12 a Pair of conversation id and
     * source label, and for 13 a RequestData3.
     */
    public Object second;
    
    /**
     * The fields are public and not final, and handlers read them only when the callback fires, so
     * changing them after construction changes what that later callback uses.
     */
    public SendCallbackDispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    
    /**
     * The wrapped callback hears about the error before the event is reported, with imsdk_result
     * set to 0 and the error's code added. error is dereferenced for getCode, so it must be
     * non-null here.
     */
    public static final void reportImFailure(SendCallbackDispatcher sendCallbackDispatcher, ApiError2 error) {
        ((ContentUpdateCallback) sendCallbackDispatcher.first).onError(error);
        ((EventBuilder19) sendCallbackDispatcher.second).addParam(0, "imsdk_result");
        ((EventBuilder19) sendCallbackDispatcher.second).addParam(error.getCode(), "error_code");
        ((EventBuilder19) sendCallbackDispatcher.second).report();
    }
    
    /**
     * After logging, the send finishes with the state's conversation and a null message, because
     * the media message was never added.
     */
    public static final void onMediaAddError(SendCallbackDispatcher sendCallbackDispatcher, ApiError2 error) {
        ((CreateNewMsgStep) sendCallbackDispatcher.second).imSdk.getLogger().logEvent("im-media-sending-step",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("add media msg error: ").append(error)), null);
        // The completion runs only when the step has a callback queue and that queue has a
        // completion set; otherwise the failure is only logged.
        SendCallbacks queue = ((CreateNewMsgStep) sendCallbackDispatcher.second).stepQueue;
        if (queue != null) {
            SendCompletion<? super Conversation3, ? super ChatMessage4, ? super ApiError2, Unit> completion = queue.completion;
            if (completion != null) {
                completion.invoke(((BaseState8) sendCallbackDispatcher.first).conversation, null, error);
            }
        }
    }
    
    /**
     * Conversation creation failed, so the completion gets neither a conversation nor a message,
     * only the error.
     */
    public static final void onConversationCreateError(SendCallbackDispatcher sendCallbackDispatcher, ApiError2 error) {
        ((ConversationSendContext) sendCallbackDispatcher.second).imSdk.getLogger().logEvent("im-media-sending-step",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("conversation creation failed: ").append(error).append(", ABORT")), null);
        SendCallbacks queue = ((ConversationSendContext) sendCallbackDispatcher.second).callbacks;
        if (queue != null) {
            SendCompletion<? super Conversation3, ? super ChatMessage4, ? super ApiError2, Unit> completion = queue.completion;
            if (completion != null) {
                completion.invoke(null, null, error);
            }
        }
    }
    
    /**
     * This mirrors the creation-failure handler but logs a conversation-info failure, and it also
     * ends the send with null conversation and message.
     */
    public static final void onConversationInfoError(SendCallbackDispatcher sendCallbackDispatcher, ApiError2 error) {
        ((ConversationSendContext) sendCallbackDispatcher.second).imSdk.getLogger().logEvent("im-media-sending-step",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("get conversation info failed: ").append(error).append(", ABORT")), null);
        SendCallbacks queue = ((ConversationSendContext) sendCallbackDispatcher.second).callbacks;
        if (queue != null) {
            SendCompletion<? super Conversation3, ? super ChatMessage4, ? super ApiError2, Unit> completion = queue.completion;
            if (completion != null) {
                completion.invoke(null, null, error);
            }
        }
    }
    
    /**
     * Unlike the conversation aborts, the completion here also gets the holder's result message,
     * so the caller receives the message whose retry status update failed.
     */
    public static final void onRetryStatusError(SendCallbackDispatcher sendCallbackDispatcher, ApiError2 error) {
        ((RetryMediaHolder) sendCallbackDispatcher.second).imSdk.getLogger().logEvent("im-media-sending-step",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("retry update msg status failed: ").append(error).append(", ABORT")), null);
        SendCallbacks queue = ((RetryMediaHolder) sendCallbackDispatcher.second).callbacks;
        if (queue != null) {
            SendCompletion<? super Conversation3, ? super ChatMessage4, ? super ApiError2, Unit> completion = queue.completion;
            if (completion != null) {
                completion.invoke(((BaseState8) sendCallbackDispatcher.first).conversation, ((RetryMediaHolder) sendCallbackDispatcher.second).result.message, error);
            }
        }
    }
    
    /**
     * Only a log entry is written, and no completion is invoked, so this step's failure does not
     * end the caller's send through this path.
     */
    public static final void onAddMsgError(SendCallbackDispatcher sendCallbackDispatcher, ApiError2 error) {
        ((AddMsgToDbStep) sendCallbackDispatcher.first).imSdk.getLogger().logEvent("AddMsgToDbStep",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("add msg error: ").append(error)), null);
    }
    
    /**
     * The log uses a fixed text without the error details, and the error reaches the caller only
     * through the completion.
     */
    public static final void onConversationCreateAbort(SendCallbackDispatcher sendCallbackDispatcher, ApiError2 error) {
        ((EnsureConversationStep) sendCallbackDispatcher.second).imSdk.getLogger().logEvent("message-sending-step",
                "conversation creation failed, ABORT", null);
        SendCallbacks queue = ((EnsureConversationStep) sendCallbackDispatcher.second).callbacks;
        if (queue != null) {
            SendCompletion<? super Conversation3, ? super ChatMessage4, ? super ApiError2, Unit> completion = queue.completion;
            if (completion != null) {
                completion.invoke(null, null, error);
            }
        }
    }
    
    public static final void onConversationInfoAbort(SendCallbackDispatcher sendCallbackDispatcher, ApiError2 error) {
        ((EnsureConversationStep) sendCallbackDispatcher.second).imSdk.getLogger().logEvent("message-sending-step",
                "get conversation info failed, ABORT", null);
        SendCallbacks queue = ((EnsureConversationStep) sendCallbackDispatcher.second).callbacks;
        if (queue != null) {
            SendCompletion<? super Conversation3, ? super ChatMessage4, ? super ApiError2, Unit> completion = queue.completion;
            if (completion != null) {
                completion.invoke(null, null, error);
            }
        }
    }
    
    /**
     * Logs at warning level with the error, then reports the failure with the state's current
     * conversation and message.
     */
    public static final void onRemoteSendError(SendCallbackDispatcher sendCallbackDispatcher, ApiError2 error) {
        ImLogger3.warn(((SendToRemoteStep) sendCallbackDispatcher.first).imSdk.getLogger(), "message-sending-step",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("send to remote failure ").append(error)), 4);
        SendCallbacks queue = ((SendToRemoteStep) sendCallbackDispatcher.first).callbacks;
        if (queue != null) {
            SendCompletion<? super Conversation3, ? super ChatMessage4, ? super ApiError2, Unit> completion = queue.completion;
            if (completion != null) {
                completion.invoke(((BaseState8) sendCallbackDispatcher.second).conversation, ((BaseState8) sendCallbackDispatcher.second).message, error);
            }
        }
        // The message's uuid is evicted from the domain message cache after the completion has
        // run, whether or not a completion was registered; a null message or uuid skips the
        // eviction.
        ChatMessage4 message = ((BaseState8) sendCallbackDispatcher.second).message;
        if (message != null) {
            String uuid = message.getUuid();
            if (uuid != null) {
                ((SendToRemoteStep) sendCallbackDispatcher.first).imSdk.getStore().getDomain().messageCache.evict(uuid);
            }
        }
    }
    
    /**
     * This handler only logs, matching the add-to-database error handler.
     */
    public static final void onUpdateMsgError(SendCallbackDispatcher sendCallbackDispatcher, ApiError2 error) {
        ((UpdateMsgInDbStep) sendCallbackDispatcher.first).imSdk.getLogger().logEvent("UpdateMsgInDbStep",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("update msg error: ").append(error)), null);
    }
    
    /**
     * Converts the IM error into a bridge error reply with code 9999, using the error's status
     * message as the text.
     */
    public static final void onCompletionError(SendCallbackDispatcher sendCallbackDispatcher, ApiError2 error) {
        CompletionBlock completionBlock = (CompletionBlock) sendCallbackDispatcher.first;
        String statusMsg;
        if (error != null) {
            statusMsg = error.getStatusMsg();
        } else {
            statusMsg = null;
        }
        // A null error and an error without a status message both produce the text "unknown
        // error".
        if (statusMsg == null) {
            statusMsg = "unknown error";
        }
        BridgeCallbacks.reportError(completionBlock, 9999, statusMsg, null, 4);
    }
    
    /**
     * The log names the source label from the Pair's second element, and the error object itself
     * is not written.
     */
    public static final void onBatchFetchError(SendCallbackDispatcher sendCallbackDispatcher, ApiError2 error) {
        ((ReadReceiptFetcher) sendCallbackDispatcher.first).imSdk.getLogger().logEvent("ReadReceiptFetcher",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("real batch fetch error, from: ")
                        .append((String) ((Pair) sendCallbackDispatcher.second).getSecond())), null);
    }
    
    public static final void onFetchError(SendCallbackDispatcher sendCallbackDispatcher, ApiError2 error) {
        ((ReadReceiptFetcher) sendCallbackDispatcher.first).imSdk.getLogger().logEvent("ReadReceiptFetcher",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("real fetch error, from: ")
                        .append((String) ((Pair) sendCallbackDispatcher.second).getSecond())), null);
    }
    
    /**
     * Converts an IM error into the three values AppCallback.onFailure expects: an Exception, a
     * status message and an int status, each with a fallback when the error or its parts are null.
     */
    public static final void onHttpFailure(SendCallbackDispatcher sendCallbackDispatcher, ApiError2 error) {
        int status;
        Logger31 logger = ((Logger31) ConfigInitializer.getLogger());
        logger.e("SDKNetworkBridge",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sendHttp failed: ").append(((RequestData3) sendCallbackDispatcher.second).url).append(", ").append(error)));
        // A status of 0, or no error at all, is replaced by -1000; for example, an error with
        // status 502 passes 502, while status 0 passes -1000.
        if (error != null) {
            status = error.getStatus();
            if (status == 0) {
                status = -1000;
            }
        } else {
            status = -1000;
        }
        Exception throwable;
        Throwable errorThrowable;
        Throwable cause = null;
        if (error != null) {
            errorThrowable = error.getThrowable();
        } else {
            errorThrowable = null;
        }
        // An Exception carried by the error is passed through as is, but a missing throwable or a
        // Throwable that is not an Exception gets wrapped in a new Exception.
        if (!(errorThrowable instanceof Exception) || (throwable = (Exception) errorThrowable) == null) {
            String message;
            if (error != null) {
                cause = error.getThrowable();
            }
            // The wrapper takes the cause's message when there is one, else "empty_throwable". For
            // example, an error holding an OutOfMemoryError with message "x" yields Exception("x",
            // thatError), and an error with no throwable yields Exception("empty_throwable",
            // null).
            if (error == null || cause == null || (message = cause.getMessage()) == null) {
                message = "empty_throwable";
                if (error != null) {
                    cause = error.getThrowable();
                }
            }
            throwable = new Exception(message, cause);
        }
        AppCallback iAppCallback = (AppCallback) sendCallbackDispatcher.first;
        String statusMsg;
        if (error != null) {
            statusMsg = error.getStatusMsg();
        } else {
            statusMsg = null;
        }
        // A missing status message falls back to "net_request_failed_bridge", so onFailure never
        // receives a null message from this method.
        if (statusMsg == null) {
            statusMsg = "net_request_failed_bridge";
        }
        iAppCallback.onFailure(throwable, statusMsg, status);
    }
    
    /**
     * Success goes to the wrapped callback first, then the event is reported with imsdk_result set
     * to 1 and no error_code parameter.
     */
    public static final void reportImSuccess(SendCallbackDispatcher sendCallbackDispatcher, Object obj) {
        ((ContentUpdateCallback) sendCallbackDispatcher.first).onSuccess(obj);
        ((EventBuilder19) sendCallbackDispatcher.second).addParam(1, "imsdk_result");
        ((EventBuilder19) sendCallbackDispatcher.second).report();
    }
    
    public static final void onMediaMsgCreated(SendCallbackDispatcher sendCallbackDispatcher, Object obj) {
    
        // set message in base state
        BaseState8 baseState = (BaseState8) sendCallbackDispatcher.first;
        // The message is stored before onCreated runs and before the continuation is launched, so
        // both see the newly created message in the shared state.
        baseState.message = (ChatMessage4) obj;
        Function2<? super Conversation3, ? super ChatMessage4, Unit> onCreated = ((CreateNewMsgStep) sendCallbackDispatcher.second).onCreated;
        if (onCreated != null) {
            onCreated.invoke(baseState.conversation, baseState.message);
        }
        // Marks the message with local ext "s:disable_auto_resend" = "1" only when a message
        // exists, the settings switch is on and this step asked to disable auto resend.
        if (baseState.message != null) {
            if (((CreateNewMsgStep) sendCallbackDispatcher.second).imSdk.getConfig().getSettings().abrReady.autoResendSwitch && ((CreateNewMsgStep) sendCallbackDispatcher.second).shouldDisableAutoResend) {
                ChatMessage4 msg = baseState.message;
                ((CreateNewMsgStep) sendCallbackDispatcher.second).imSdk.getClient().getStore().setLocalExt(msg.getUuid(), msg.getConversationId(), "s:disable_auto_resend", "1");
            }
        }
        // if lifecycle scope not present fail
        CoroutineContextHolder scope = ((CreateNewMsgStep) sendCallbackDispatcher.second).imSdk.getLifecycleHolder().getScope();
        // The next stage runs as CreateMediaMsgOnSuccessContinuation in the user lifecycle scope
        // and shares the same BaseState8 instance, so its updates are visible to later steps.
        if (scope != null) {
            CoroutineLauncher6.launch(
                    scope,
                    null,
                    null,
                    new CreateMediaMsgOnSuccessContinuation(
                            (CreateNewMsgStep) sendCallbackDispatcher.second,
                            (BaseState8) sendCallbackDispatcher.first,
                            null
                    ),
                    3
            );
        } else {
            ((CreateNewMsgStep) sendCallbackDispatcher.second).imSdk.getLogger().logEvent("im-media-sending-step", "userLifecycleScope is null, ABORT", null);
            // The error object is taken straight from a new builder and filled in with code -1042
            // and the missing-scope text. Because the message was already created, the completion
            // gets both the conversation and that message.
            ApiError2 apiError = ApiError2.newBuilder().error;
            apiError.code = -1042;
            apiError.statusMsg = "userLifecycleScope is null";
            SendCallbacks queue = ((CreateNewMsgStep) sendCallbackDispatcher.second).stepQueue;
            if (queue != null) {
                SendCompletion<? super Conversation3, ? super ChatMessage4, ? super ApiError2, Unit> completion = queue.completion;
                if (completion != null) {
                    completion.invoke(((BaseState8) sendCallbackDispatcher.first).conversation, ((BaseState8) sendCallbackDispatcher.first).message, apiError);
                }
            }
        }
    }
    
    /**
     * Stores the created conversation in the request state and then continues in the lifecycle
     * scope with CreateSingleConvoSuccessLambda.
     */
    public static final void onSingleConvCreated(SendCallbackDispatcher sendCallbackDispatcher, Object obj) {
        ((RequestState6) sendCallbackDispatcher.first).conversation = (Conversation3) obj;
        CoroutineContextHolder scope = ((ConversationSendContext) sendCallbackDispatcher.second).imSdk.getLifecycleHolder().getScope();
        if (scope != null) {
            CoroutineLauncher6.launch(
                    scope,
                    null,
                    null,
                    new CreateSingleConvoSuccessLambda(
                            (ConversationSendContext) sendCallbackDispatcher.second,
                            (RequestState6) sendCallbackDispatcher.first,
                            null
                    ),
                    3
            );
        } else {
            ((ConversationSendContext) sendCallbackDispatcher.second).imSdk.getLogger().logEvent("im-media-sending-step", "userLifecycleScope is null, ABORT", null);
            // When the scope is missing, the completion gets nulls for conversation and message
            // even though the conversation was just stored in the request state.
            ApiError2 apiError = ApiError2.newBuilder().error;
            apiError.code = -1042;
            apiError.statusMsg = "userLifecycleScope is null";
            SendCallbacks queue = ((ConversationSendContext) sendCallbackDispatcher.second).callbacks;
            if (queue != null) {
                SendCompletion<? super Conversation3, ? super ChatMessage4, ? super ApiError2, Unit> completion = queue.completion;
                if (completion != null) {
                    completion.invoke(null, null, apiError);
                }
            }
        }
    }
    
    /**
     * Same flow as single-conversation creation, but the fetched conversation continues into
     * PullGroupConvoSuccessLambda.
     */
    public static final void onConvInfoLoaded(SendCallbackDispatcher sendCallbackDispatcher, Object obj) {
        ((RequestState6) sendCallbackDispatcher.first).conversation = (Conversation3) obj;
        CoroutineContextHolder scope = ((ConversationSendContext) sendCallbackDispatcher.second).imSdk.getLifecycleHolder().getScope();
        if (scope != null) {
            CoroutineLauncher6.launch(
                    scope,
                    null,
                    null,
                    new PullGroupConvoSuccessLambda(
                            (ConversationSendContext) sendCallbackDispatcher.second,
                            (RequestState6) sendCallbackDispatcher.first,
                            null
                    ),
                    3);
        } else {
            ((ConversationSendContext) sendCallbackDispatcher.second).imSdk.getLogger().logEvent("im-media-sending-step", "userLifecycleScope is null, ABORT", null);
            // Builds the same -1042 missing-scope error as the other lifecycle-scope handlers and
            // aborts with null conversation and message.
            ApiError2 apiError = ApiError2.newBuilder().error;
            apiError.code = -1042;
            apiError.statusMsg = "userLifecycleScope is null";
            SendCallbacks queue = ((ConversationSendContext) sendCallbackDispatcher.second).callbacks;
            if (queue != null) {
                SendCompletion<? super Conversation3, ? super ChatMessage4, ? super ApiError2, Unit> completion = queue.completion;
                if (completion != null) {
                    completion.invoke(null, null, apiError);
                }
            }
        }
    }
    
    /**
     * The success payload obj is ignored; the state's message comes from the holder's result
     * instead.
     */
    public static final void onRetryStatusUpdated(SendCallbackDispatcher sendCallbackDispatcher, Object obj) {
        ((BaseState8) sendCallbackDispatcher.first).message = ((RetryMediaHolder) sendCallbackDispatcher.second).result.message;
        CoroutineContextHolder scope = ((RetryMediaHolder) sendCallbackDispatcher.second).imSdk.getLifecycleHolder().getScope();
        if (scope != null) {
            CoroutineLauncher6.launch(
                    scope,
                    null,
                    null,
                    new GetRetryMediaMsgOnSuccessContinuation(
                            (RetryMediaHolder) sendCallbackDispatcher.second,
                            (BaseState8) sendCallbackDispatcher.first,
                            null
                    ),
                    3
            );
        } else {
            ((RetryMediaHolder) sendCallbackDispatcher.second).imSdk.getLogger().logEvent("im-media-sending-step", "userLifecycleScope is null, ABORT", null);
            // On a missing scope, the completion gets the state's conversation and the holder's
            // result message along with the -1042 error.
            ApiError2 apiError = ApiError2.newBuilder().error;
            apiError.code = -1042;
            apiError.statusMsg = "userLifecycleScope is null";
            SendCallbacks queue = ((RetryMediaHolder) sendCallbackDispatcher.second).callbacks;
            if (queue != null) {
                SendCompletion<? super Conversation3, ? super ChatMessage4, ? super ApiError2, Unit> completion = queue.completion;
                if (completion != null) {
                    completion.invoke(((BaseState8) sendCallbackDispatcher.first).conversation, ((RetryMediaHolder) sendCallbackDispatcher.second).result.message, apiError);
                }
            }
        }
    }
    
    /**
     * Handles a message added to the database: notifies listeners, swaps in the stored message,
     * optionally disables auto resend, then continues the send.
     */
    public static final void onAddMsgToDbSuccess(SendCallbackDispatcher sendCallbackDispatcher, Object obj) {
    
        ChatMessage4 chatMessage = (ChatMessage4) obj;
        // onMsgAdded runs before the state's message is replaced, so the listener sees the message
        // held before the database result arrived.
        Function2<? super Conversation3, ? super ChatMessage4, Unit> onMsgAdded = ((AddMsgToDbStep) sendCallbackDispatcher.first).onMsgAdded;
        if (onMsgAdded != null) {
            onMsgAdded.invoke(((BaseState8) sendCallbackDispatcher.second).conversation, ((BaseState8) sendCallbackDispatcher.second).message);
        }
        ((BaseState8) sendCallbackDispatcher.second).message = chatMessage;
        if (chatMessage != null) {
            // The auto-resend switch is read from the client's abrReady here, whereas the media
            // step reads it from the config settings.
            boolean autoResendSwitch = ((AddMsgToDbStep) sendCallbackDispatcher.first).imSdk.getClient().abrReady.autoResendSwitch;
            if (autoResendSwitch && ((AddMsgToDbStep) sendCallbackDispatcher.first).shouldDisableAutoResend) {
                Conversation3 conversation = ((BaseState8) sendCallbackDispatcher.second).conversation;
                String conversationId;
                // A missing conversation or conversation id is written as an empty string, so the
                // local ext write still goes ahead.
                if (conversation == null || (conversationId = conversation.getConversationId()) == null) {
                    conversationId = "";
                }
                ((AddMsgToDbStep) sendCallbackDispatcher.first).imSdk.getStore().getStorage().getExtStores().getExtPropertyStore().setLocalExt(chatMessage.getUuid(), conversationId, "s:disable_auto_resend", "1");
            }
        }
        // The continuation is launched in imSdk.getScope() with no null check, unlike the media
        // handlers that abort when the lifecycle scope is null.
        CoroutineLauncher6.launch(((AddMsgToDbStep) sendCallbackDispatcher.first).imSdk.getScope(), null, null, new AddMsgToDbSuccessLambda((AddMsgToDbStep) sendCallbackDispatcher.first, (BaseState8) sendCallbackDispatcher.second, null), 3);
    }
    
    /**
     * Stores the created conversation in the shared state, then continues with
     * CreateSingleConvOnSuccessContinuation in the SDK scope.
     */
    public static final void onEnsureConvCreated(SendCallbackDispatcher sendCallbackDispatcher, Object obj) {
        ((BaseState8) sendCallbackDispatcher.first).conversation = (Conversation3) obj;
        CoroutineLauncher6.launch(((EnsureConversationStep) sendCallbackDispatcher.second).imSdk.getScope(), null, null, new CreateSingleConvOnSuccessContinuation((EnsureConversationStep) sendCallbackDispatcher.second, (BaseState8) sendCallbackDispatcher.first, null), 3);
    }
    
    /**
     * Stores the fetched conversation info in the shared state, then continues with
     * PullGroupConvOnSuccessContinuation.
     */
    public static final void onEnsureConvInfo(SendCallbackDispatcher sendCallbackDispatcher, Object obj) {
        ((BaseState8) sendCallbackDispatcher.first).conversation = (Conversation3) obj;
        CoroutineLauncher6.launch(((EnsureConversationStep) sendCallbackDispatcher.second).imSdk.getScope(), null, null, new PullGroupConvOnSuccessContinuation((EnsureConversationStep) sendCallbackDispatcher.second, (BaseState8) sendCallbackDispatcher.first, null), 3);
    }
    
    /**
     * onMsgSent receives the sent message from the payload rather than the state's message, and
     * the state is left unchanged.
     */
    public static final void onSendToRemoteSuccess(SendCallbackDispatcher sendCallbackDispatcher, Object obj) {
        ChatMessage4 chatMessage = (ChatMessage4) obj;
        SendCallbacks callbacks = ((SendToRemoteStep) sendCallbackDispatcher.first).callbacks;
        if (callbacks != null) {
            Function2<? super Conversation3, ? super ChatMessage4, Unit> onMsgSent = callbacks.onMsgSent;
            if (onMsgSent != null) {
                onMsgSent.invoke(((BaseState8) sendCallbackDispatcher.second).conversation, chatMessage);
            }
        }
        // Evicting the uuid from the message cache happens whether or not any onMsgSent listener
        // is registered.
        if (chatMessage != null) {
            String uuid = chatMessage.getUuid();
            if (uuid != null) {
                ((SendToRemoteStep) sendCallbackDispatcher.first).imSdk.getStore().getDomain().messageCache.evict(uuid);
            }
        }
    }
    
    /**
     * As with adding, onUpdated sees the state's previous message, and only then is the updated
     * message stored and the continuation launched.
     */
    public static final void onUpdateMsgInDbSuccess(SendCallbackDispatcher sendCallbackDispatcher, Object obj) {
        ChatMessage4 chatMessage = (ChatMessage4) obj;
        Function2<? super Conversation3, ? super ChatMessage4, Unit> onUpdated = ((UpdateMsgInDbStep) sendCallbackDispatcher.first).onUpdated;
        if (onUpdated != null) {
            onUpdated.invoke(((BaseState8) sendCallbackDispatcher.second).conversation, ((BaseState8) sendCallbackDispatcher.second).message);
        }
        ((BaseState8) sendCallbackDispatcher.second).message = chatMessage;
        CoroutineLauncher6.launch(((UpdateMsgInDbStep) sendCallbackDispatcher.first).imSdk.getScope(), null, null, new UpdateMsgInDbOnSuccessContinuation((UpdateMsgInDbStep) sendCallbackDispatcher.first, (BaseState8) sendCallbackDispatcher.second, null), 3);
    }
    
    /**
     * Turns a local ChatMessage4 into the bridge result model and sends it through the
     * CompletionBlock in first.
     */
    public static final void onChatMessageConverted(SendCallbackDispatcher sendCallbackDispatcher, Object obj) {
        ChatMessage4 chatMessage = (ChatMessage4) obj;
        String containerId = null;
        // A null result is answered with bridge error 9999 "result is null", and no model is
        // built.
        if (chatMessage == null) {
            BridgeCallbacks.reportError((CompletionBlock) sendCallbackDispatcher.first, 9999, "result is null", null, 4);
            return;
        }
        CompletionBlock completionBlock = (CompletionBlock) sendCallbackDispatcher.first;
        BaseBridgeMethod6 baseBridgeMethod = (SendLocalMessageMethod) sendCallbackDispatcher.second;
        // containerId stays null when the bridge method has no SDK context, and that null is
        // passed on to ModelFactory.create.
        BridgeSdkContext bridgeSdkContext = baseBridgeMethod.IBridgeSdkContext;
        if (bridgeSdkContext != null) {
            containerId = bridgeSdkContext.getContainerID();
        }
        ISendLocalMessageResultModel iSendLocalMessageResultModel = (ISendLocalMessageResultModel) ModelFactory.create(ISendLocalMessageResultModel.class, containerId);
        String content = chatMessage.getContent();
        iSendLocalMessageResultModel.setContent(content);
        Map ext = chatMessage.getExt();
        // ext is copied into a new LinkedHashMap sized from its entry count, keeping the source
        // iteration order. Each key and value is cast to String, so a non-String entry throws.
        LinkedHashMap extMap = new LinkedHashMap(CollectionsCompat.mapCapacity(ext.size()));
        Iterator iterator = ext.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            extMap.put((String) entry.getKey(), (String) entry.getValue());
        }
        iSendLocalMessageResultModel.setExt(extMap);
        // Numeric ids are sent as decimal strings; for example, a conversation short id of 12345
        // becomes "12345".
        long conversationShortId = chatMessage.getConversationShortId();
        iSendLocalMessageResultModel.setConversationShortId(String.valueOf(conversationShortId));
        iSendLocalMessageResultModel.setConversationType(chatMessage.getConversationType());
        long createdAt = chatMessage.getCreatedAt();
        iSendLocalMessageResultModel.setCreatedAt(createdAt);
        Map localExt = chatMessage.getLocalExt();
        // localExt is copied the same way as ext, with String casts and the source order kept.
        LinkedHashMap localExtMap = new LinkedHashMap(CollectionsCompat.mapCapacity(localExt.size()));
        Iterator localExtIterator = localExt.entrySet().iterator();
        while (localExtIterator.hasNext()) {
            Map.Entry localExtEntry = (Map.Entry) localExtIterator.next();
            localExtMap.put((String) localExtEntry.getKey(), (String) localExtEntry.getValue());
        }
        iSendLocalMessageResultModel.setLocalExt(localExtMap);
        // The message id and status go through PigeonBridgeUtils converters rather than
        // String.valueOf, unlike the other numeric fields.
        iSendLocalMessageResultModel.setMsgId(PigeonBridgeUtils.longToIdString(chatMessage.getMsgId()));
        iSendLocalMessageResultModel.setMsgStatus(PigeonBridgeUtils.toStatusCode(chatMessage.getMsgStatus()));
        iSendLocalMessageResultModel.setMsgType(chatMessage.getMsgType());
        long orderIndex = chatMessage.getOrderIndex();
        iSendLocalMessageResultModel.setOrderInConversation(String.valueOf(orderIndex));
        long messageIndex = chatMessage.getIndex();
        iSendLocalMessageResultModel.setIndexInConversation(String.valueOf(messageIndex));
        long senderId = chatMessage.getSender();
        iSendLocalMessageResultModel.setSender(String.valueOf(senderId));
        iSendLocalMessageResultModel.setUuid(chatMessage.getUuid());
        BridgeCallbacks.reportSuccess(completionBlock, iSendLocalMessageResultModel);
    }
    
    /**
     * A null payload is ignored without any log. Otherwise the payload is saved unchanged through
     * a ReadIndexMapper built from the Pair's source label and the SDK.
     */
    public static final void onBatchFetchSuccess(SendCallbackDispatcher sendCallbackDispatcher, Object obj) {
        if (obj != null) {
            ImLogger3.info(((ReadReceiptFetcher) sendCallbackDispatcher.first).imSdk.getLogger(), "ReadReceiptFetcher",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("real batch fetch success, from: ")
                            .append((String) ((Pair) sendCallbackDispatcher.second).getSecond())), 4);
            ((ReadReceiptFetcher) sendCallbackDispatcher.first).store.save(new ReadIndexMapper((String) ((Pair) sendCallbackDispatcher.second).getSecond(),
                    ((ReadReceiptFetcher) sendCallbackDispatcher.first).imSdk), obj);
        }
    }
    
    /**
     * A null list is ignored. Otherwise the receipts are wrapped in one record for the Pair's
     * conversation id with cursor 0, and saved as a single-element list.
     */
    public static final void onFetchSuccess(SendCallbackDispatcher sendCallbackDispatcher, Object obj) {
        List data = (List) obj;
        if (data != null) {
            ImLogger3.info(((ReadReceiptFetcher) sendCallbackDispatcher.first).imSdk.getLogger(), "ReadReceiptFetcher",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("real fetch success, from: ")
                            .append((String) ((Pair) sendCallbackDispatcher.second).getSecond())), 4);
            ReadIndexMapper mapper = new ReadIndexMapper((String) ((Pair) sendCallbackDispatcher.second).getSecond(),
                    ((ReadReceiptFetcher) sendCallbackDispatcher.first).imSdk);
            ReadReceiptBuilder builder = new ReadReceiptBuilder();
            builder.conversationId = (String) ((Pair) sendCallbackDispatcher.second).getFirst();
            builder.cursor = 0L;
            ListUtils15.verify(data);
            builder.receipts = data;
            ((ReadReceiptFetcher) sendCallbackDispatcher.first).store
                    .save(mapper, Collections.singletonList(builder.build()));
        }
    }
    
    /**
     * Every success reports status code 200 and passes the raw Response, whatever the response
     * contains.
     */
    public static final void onHttpSuccess(SendCallbackDispatcher sendCallbackDispatcher, Object obj) {
        Response response = (Response) obj;
        AppCallback appCallback = (AppCallback) sendCallbackDispatcher.first;
        BridgeResult result = new BridgeResultBuilder().result;
        result.statusCode = 200;
        result.response = response;
        appCallback.onResult(result);
    }
    
    /**
     * Each kind number here pairs with the same kind in onSuccess; for example, kind 8 routes to
     * onRemoteSendError here and to onSendToRemoteSuccess there.
     */
    @Override
    public final void onError(ApiError2 apiError) {
        // A kind outside 0 to 13 matches no case, so the error is dropped with no log or callback.
        switch (kind) {
            case 0:
                reportImFailure((SendCallbackDispatcher) this, apiError);
                return;
            case 1:
                onMediaAddError((SendCallbackDispatcher) this, apiError);
                return;
            case 2:
                onConversationCreateError((SendCallbackDispatcher) this, apiError);
                return;
            case 3:
                onConversationInfoError((SendCallbackDispatcher) this, apiError);
                return;
            case 4:
                onRetryStatusError((SendCallbackDispatcher) this, apiError);
                return;
            case 5:
                onAddMsgError((SendCallbackDispatcher) this, apiError);
                return;
            case 6:
                onConversationCreateAbort((SendCallbackDispatcher) this, apiError);
                return;
            case 7:
                onConversationInfoAbort((SendCallbackDispatcher) this, apiError);
                return;
            case 8:
                onRemoteSendError((SendCallbackDispatcher) this, apiError);
                return;
            case 9:
                onUpdateMsgError((SendCallbackDispatcher) this, apiError);
                return;
            case 10:
                onCompletionError((SendCallbackDispatcher) this, apiError);
                return;
            case 11:
                onBatchFetchError((SendCallbackDispatcher) this, apiError);
                return;
            case 12:
                onFetchError((SendCallbackDispatcher) this, apiError);
                return;
            case 13:
                onHttpFailure((SendCallbackDispatcher) this, apiError);
                return;
        }
    }
    
    /**
     * Success payloads are passed untyped, and each handler casts obj to the result type its call
     * site produces.
     */
    @Override
    public final void onSuccess(Object obj) {
        // As in onError, an unknown kind matches no case and the result is silently discarded.
        switch (kind) {
            case 0:
                reportImSuccess((SendCallbackDispatcher) this, obj);
                return;
            case 1:
                onMediaMsgCreated((SendCallbackDispatcher) this, obj);
                return;
            case 2:
                onSingleConvCreated((SendCallbackDispatcher) this, obj);
                return;
            case 3:
                onConvInfoLoaded((SendCallbackDispatcher) this, obj);
                return;
            case 4:
                onRetryStatusUpdated((SendCallbackDispatcher) this, obj);
                return;
            case 5:
                onAddMsgToDbSuccess((SendCallbackDispatcher) this, obj);
                return;
            case 6:
                onEnsureConvCreated((SendCallbackDispatcher) this, obj);
                return;
            case 7:
                onEnsureConvInfo((SendCallbackDispatcher) this, obj);
                return;
            case 8:
                onSendToRemoteSuccess((SendCallbackDispatcher) this, obj);
                return;
            case 9:
                onUpdateMsgInDbSuccess((SendCallbackDispatcher) this, obj);
                return;
            case 10:
                onChatMessageConverted((SendCallbackDispatcher) this, obj);
                return;
            case 11:
                onBatchFetchSuccess((SendCallbackDispatcher) this, obj);
                return;
            case 12:
                onFetchSuccess((SendCallbackDispatcher) this, obj);
                return;
            case 13:
                onHttpSuccess((SendCallbackDispatcher) this, obj);
                return;
        }
    }
}
