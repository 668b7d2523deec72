/*
 * Handles a bridge call that stores local data on one chat message. After the usual lookup by
 * parsed server id, then client id, each DB entry is written as a prefixed local ext on the
 * message. Each RAM entry is merged into the current user's RAM map for the message's uuid. With
 * no DB data the block succeeds at once; otherwise the message is resent through the IM service,
 * with an XBridgeResultCallback in mode 2 answering the block. create and invoke work as in the
 * other handlers, building a fresh instance and running it without suspending.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvoker;

@CoroutineInfo(c = "com.ss.android.ugc.aweme.dynamic.card.jsb.SetLocalMsgDataMethodIDL$handle$2", f = "SetLocalMsgDataMethodIDL.kt", l = {}, m = "invokeSuspend")
public final class SetLocalMsgDataCoroutine extends SuspendLambda implements Function2 {
    public final CompletionBlock<SetLocalMsgResult> $block;
    public final String $methodName;
    public final SetLocalMsgParam $request;
    public final SetLocalMsgHandler this$0;

    public SetLocalMsgDataCoroutine(SetLocalMsgParam setLocalMsgParam, CompletionBlock<SetLocalMsgResult> completionBlock, String str, SetLocalMsgHandler setLocalMsgHandler, Continuation<? super SetLocalMsgDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$request = setLocalMsgParam;
        this.$block = completionBlock;
        this.$methodName = str;
        this.this$0 = setLocalMsgHandler;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetLocalMsgDataCoroutine(this.$request, this.$block, this.$methodName, this.this$0, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendInvoker) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Paired with an exit on each return path.
        TraceMachine.enter("SetLocalMsgDataMethodIDL@86b.handle$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        final String clientMsgId = this.$request.getClientMsgId();
        Object parsedId;
        try {
            String serverMsgId = this.$request.getServerMsgId();
            parsedId = Boxing.boxLong(CastLongProtector.parseLong(serverMsgId));
            Result.constructor_impl(parsedId);
        } catch (Throwable th) {
            parsedId = new ResultFailure(th);
            Result.constructor_impl(parsedId);
        }
        Long msgId = (Long) (Result.isFailure_impl(parsedId) ? null : parsedId);
        // A server id that fails to parse becomes -1, so only the client id is used for the
        // lookup.
        final ChatMessage chatMessage = MsgLookup.findMessage(msgId != null ? msgId.longValue() : -1L, clientMsgId);
        // A missing message fails with code 0 and an empty result model, and nothing is written.
        if (chatMessage == null) {
            XBaseResultModel model = (XBaseResultModel) ModelFactory.createModel(SetLocalMsgResult.class, this.$methodName);
            ((CompletionBlock) this.$block).onFailure(0, "msg doesn't exist in db", model);
            TraceMachine.exit("SetLocalMsgDataMethodIDL@86b.handle$2");
            return Unit.INSTANCE;
        }
        Map<String, Object> clientDBData = this.$request.getClientDBData();
        if (clientDBData != null) {
            for (Map.Entry<String, Object> entry : clientDBData.entrySet()) {
                // Keys gain the prefix "fe_local_data_", so key "k" is stored as
                // "fe_local_data_k". Values must be non-null, since toString is called on each
                // one.
                chatMessage.addLocalExt("fe_local_data_" + entry.getKey(), entry.getValue().toString());
            }
        }
        // The uuid of the found message keys the RAM entry, whichever id located it.
        String messageUuid = chatMessage.getUuid();
        Map<String, Object> clientRAMData = this.$request.getClientRAMData();
        if (clientRAMData != null) {
            // Merge the new values into the RAM data kept for the current user.
            ConcurrentHashMap<String, UserRamDataStore> userRamStores = LocalMsgDataCache.userRamStores;
            String userId = LocalMsgDataCache.resolveCurrentUserId();
            UserRamDataStore store = userRamStores.get(userId);
            if (store == null) {
                store = new UserRamDataStore();
                UserRamDataStore existingStore = userRamStores.putIfAbsent(userId, store);
                if (existingStore != null) {
                    store = existingStore;
                }
            }
            Map<String, Object> oldMap = store.dataByUser.get(messageUuid);
            // Copies the old map so it is not changed in place. For example, old {a:1, b:2} merged
            // with {b:3, c:4} gives {a:1, b:3, c:4}, where new values win on duplicate keys.
            LinkedHashMap<String, Object> merged = oldMap != null ? new LinkedHashMap<>(oldMap) : new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : clientRAMData.entrySet()) {
                merged.put(entry.getKey(), entry.getValue());
            }
            store.dataByUser.put(messageUuid, MapUtilsKt.toMutableMap(merged));
        }
        Map<String, Object> clientDBData2 = this.$request.getClientDBData();
        // A null or empty DB map answers success directly, because only DB writes need the resend.
        if (clientDBData2 == null || clientDBData2.isEmpty()) {
            XBaseResultModel modelResult = (XBaseResultModel) ModelFactory.createModel(SetLocalMsgResult.class, this.$methodName);
            ((CompletionBlock) this.$block).onSuccess(modelResult, "");
        } else {
            // The conversation is named after the handler's class simple name. Mode 2 tells the
            // callback which handler it is reporting for.
            ImService.getImService(ImMessageRepository.HOLDER).resendMessage(new Conversation(String.valueOf(Reflection.createKotlinClass(this.this$0.getClass()).getSimpleName())), chatMessage, new XBridgeResultCallback(this.$block, this.$methodName, 2), false);
        }
        TraceMachine.exit("SetLocalMsgDataMethodIDL@86b.handle$2");
        return Unit.INSTANCE;
    }
}
