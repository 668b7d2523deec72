/*
 * Coroutine continuation for MessageSaver.saveNormalMsgListAndNotify, which saves a list of normal
 * messages and then notifies. It holds object, int and long fields together with the scene and
 * message body, which that method fills in and reads across its suspensions. On resume,
 * invokeSuspend stores the value, sets the sign bit of label, and calls back into
 * saveNormalMsgListAndNotify with zero or null arguments and this object as continuation.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;

/**
 * 保存普通消息列表并通知上层
 */
@SuspendMetadata(c = "com.bytedance.im.core.internal.link.usecase.processmessage.ProcessMessageBodyUseCase", f = "ProcessMessageBodyUseCase.kt", l = {516, 546}, m = "saveNormalMsgListAndNotify")
public final class SaveNormalMsgListContinuation extends SuspendContinuationImpl {
    // invokeSuspend itself writes only result and label; every other field is left for
    // saveNormalMsgListAndNotify to set and read.
    public Object spilledRef0;
    public Object spilledRef1;
    public Object spilledRef2;
    public ChainScene scene;
    public Object spilledRef3;
    public Object spilledRef4;
    public Object spilledRef5;
    public Object spilledRef6;
    public MessageBody body;
    public int spilledInt0;
    public int spilledInt1;
    public long spilledLong;
    public Object result;
    public int label;
    public final MessageSaver useCase;

    public SaveNormalMsgListContinuation(MessageSaver processMessageBodyUseCase, CoroutineContinuation<? super SaveNormalMsgListContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.useCase = processMessageBodyUseCase;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("ProcessMessageBodyUseCase@da90.saveNormalMsgListAndNotify$1");
        this.result = value;
        // Only the sign bit changes, e.g. label 1 becomes -2147483647; the low bits stay as
        // saveNormalMsgListAndNotify left them.
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = this.useCase.saveNormalMsgListAndNotify(null, null, 0, null, null, 0L, 0, null, null, this);
        TraceLogger.end("ProcessMessageBodyUseCase@da90.saveNormalMsgListAndNotify$1");
        return invokeSuspend;
    }
}
