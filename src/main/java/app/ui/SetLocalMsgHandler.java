/*
 * Bridge handler for setLocalMsgData that launches SetLocalMsgDataCoroutine in a main-dispatcher
 * scope together with SetLocalMsgErrorHandler, sharing one callback and container ID.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 设置本地消息处理器
 */
public final class SetLocalMsgHandler extends SetLocalMsgMethod {

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        // Any param type other than SetLocalMsgParam fails this cast with ClassCastException.
        SetLocalMsgParam setLocalMsgParam = (SetLocalMsgParam) params;
        BridgeSdkContext iBridgeSdkContext = IBridgeSdkContext;
        // The container ID is null when no bridge SDK context exists.
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        CoroutineLauncher4.launch(CoroutineScopeFactory.createScope(Dispatchers2.MAIN.plus(new SetLocalMsgErrorHandler(CoroutineExceptionHandler.Key, completionBlock, containerID))), null, null, new SetLocalMsgDataCoroutine(setLocalMsgParam, completionBlock, containerID, this, null), 3);
    }
}
