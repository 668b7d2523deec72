/*
 * Turns uncaught exceptions in setLocalMsgData coroutines into a bridge failure with code 0, the
 * exception message and a SetLocalMsgResult created for the stored container ID.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 设置本地消息错误处理器：协程异常时以错误码 0 回调失败
 */
public final class SetLocalMsgErrorHandler extends BackgroundDispatcher implements CoroutineExceptionHandler {
    public final CompletionBlock callback;

    public final String containerId;

    /**
     * SetLocalMsgHandler supplies CoroutineExceptionHandler.Key, its callback and a container ID
     * that may be null.
     */
    public SetLocalMsgErrorHandler(CoroutineContextElement coroutineContextElement, CompletionBlock completionBlock, String str) {
        super(coroutineContextElement);
        this.callback = completionBlock;
        this.containerId = str;
    }


    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        CompletionBlock completionBlock = this.callback;
        String msg = th.getMessage();
        XBaseResultModel result = XModelFactory.createModelWithId(SetLocalMsgResult.class, this.containerId);
        StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("error - ").append(msg));
        // An exception without a message is reported with the empty string.
        completionBlock.onFailure(0, msg == null ? "" : msg, result);
    }
}
