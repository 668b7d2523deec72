/*
 * Validates one MessageBody and turns it into a BatchSaveItem: command and status messages go to
 * handler callbacks on the MessageSaver, all other messages to saveNormalMessage. A body that
 * fails validation reaches no handler and returns as MSG_NOT_ENABLED with the validation result.
 * The resultBasedProcessing setting chooses between handlers that return a RefundErrorInfo and
 * handlers that return a command pair or a ProcessResult. create copies the captured arguments and
 * invoke runs the copy at once with Unit.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

/**
 * 校验消息后，按命令消息 / 状态消息 / 普通消息分别处理或保存
 */
@SuspendMetadata(c = "com.bytedance.im.core.internal.link.usecase.processmessage.ProcessMessageBodyUseCase$saveOrHandleMessages$2", f = "ProcessMessageBodyUseCase.kt", l = {}, m = "invokeSuspend")
public final class SaveOrHandleMessagesContinuation extends SuspendingLambda implements Function2 {
    // Captured arguments, set once; create passes all ten on, so a new field must be added to both
    // the constructor and create.
    public final MessageSaver useCase;
    public final MessageBody body;
    public final String tag;
    public final int msgSource;
    public final String extra;
    public final int badgeInfo;
    public final Map<String, String> extras;
    public final ChainScene scene;
    public final long timestamp;
    public final int flags;

    public SaveOrHandleMessagesContinuation(MessageSaver useCase, MessageBody body, String tag, int msgSource, String extra, int badgeInfo, Map<String, String> extras, ChainScene scene, long timestamp, int flags, CoroutineContinuation<? super SaveOrHandleMessagesContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.useCase = useCase;
        this.body = body;
        this.tag = tag;
        this.msgSource = msgSource;
        this.extra = extra;
        this.badgeInfo = badgeInfo;
        this.extras = extras;
        this.scene = scene;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation continuation) {
        // The value argument is ignored; the result is a fresh instance bound to the given
        // continuation.
        return new SaveOrHandleMessagesContinuation(this.useCase, this.body, this.tag, this.msgSource, this.extra, this.badgeInfo, this.extras, this.scene, this.timestamp, this.flags, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendBlock) create(scope, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BatchSaveItem batchSaveItem;
        TraceLogger.begin("ProcessMessageBodyUseCase@da90.saveOrHandleMessages$2");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure(result);

        MessageSaver processMessageBodyUseCase = this.useCase;
        MessageBody messageBody = this.body;
        String tag = this.tag;
        int msgSource = this.msgSource;
        String extra = this.extra;
        int badgeInfo = this.badgeInfo;
        Map<String, String> extras = this.extras;
        ChainScene chainScene = this.scene;
        long timestamp = this.timestamp;
        int flags = this.flags;

        ImLogger3.log(processMessageBodyUseCase.core.getLoggerContext(), "SaveMessageBodyToDBUseCase",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("saveOrHandleWithBadgeInfo save msg begin: body msgId ")
                .append(messageBody.server_message_id).append(" msgSource ").append(msgSource)), 4);
        // Only SaveResultCode.OK lets a handler or a save run. Any other result is carried
        // unchanged into the MSG_NOT_ENABLED item.
        ProcessResult validation = ConversationHelper3.validate(messageBody);
        if (validation.code == SaveResultCode.OK) {
            if (processMessageBodyUseCase.core.getSettings().messageSettings.resultBasedProcessing.isEnabled()) {
                RefundErrorInfo refundErrorReason;
                // The command test comes first, so a body that is both command and status goes to
                // the command handler. The argument orders differ: the command handler takes
                // badgeInfo before msgSource, while the status handler takes msgSource, extra,
                // then badgeInfo.
                if (CmdMessageChecks.isCmdMessage(messageBody)) {
                    refundErrorReason = processMessageBodyUseCase.handleCmdMessage.invoke(messageBody, badgeInfo, msgSource, extra, chainScene, timestamp);
                } else if (ConstantsHolder19.isStatusMessage(messageBody)) {
                    refundErrorReason = processMessageBodyUseCase.handleStatusMessage.invoke(messageBody, msgSource, extra, badgeInfo, chainScene, timestamp);
                } else {
                    // Returns the saver's item as is, skipping the mapping below, so the trace
                    // section must be closed here.
                    batchSaveItem = processMessageBodyUseCase.saveNormalMessage(messageBody, tag, msgSource, extras, flags);
                    TraceLogger.end("ProcessMessageBodyUseCase@da90.saveOrHandleMessages$2");
                    return batchSaveItem;
                }
                // Success12 gives HandledOutcome and Pending2 gives NotHandledOutcome.
                // ErrorState20 gives MISSING_ENTITY for ENTITY_MISSING and CMD_MSG_NOT_HANDLED
                // otherwise. Any other type throws NoMatchingBranchException.
                boolean isSuccess = refundErrorReason instanceof Success12;
                ProcessOutcome outcome;
                if (isSuccess) {
                    outcome = HandledOutcome.INSTANCE;
                } else if (refundErrorReason instanceof ErrorState20) {
                    outcome = ((ErrorState20) refundErrorReason).errorType2 == ErrorCode20.ENTITY_MISSING ? MessageSaveReason.MISSING_ENTITY : MessageSaveReason.CMD_MSG_NOT_HANDLED;
                } else {
                    if (!(refundErrorReason instanceof Pending2)) {
                        throw new NoMatchingBranchException();
                    }
                    outcome = NotHandledOutcome.INSTANCE;
                }
                ProcessResult processResult;
                // Success12 and Pending2 both get success(); only ErrorState20 maps errorType2 to
                // a code. For example, PARSE_FAILURE with a null message gives
                // PROCESS_MSG_STATUS_DECODE_FAILED with "", while an unlisted type gives UNKNOWN
                // with "Unknown error". ENTITY_MISSING passes the message as is, null included.
                if (!isSuccess && !(refundErrorReason instanceof Pending2)) {
                    if (!(refundErrorReason instanceof ErrorState20)) {
                        throw new NoMatchingBranchException();
                    }
                    ErrorState20 errorState = (ErrorState20) refundErrorReason;
                    String message = errorState.message;
                    switch (errorState.errorType2) {
                        case ENTITY_MISSING:
                            processResult = new ProcessResult(SaveResultCode.PROCESS_MSG_MISSING_ENTITY, message);
                            break;
                        case PARSE_FAILURE:
                            processResult = new ProcessResult(SaveResultCode.PROCESS_MSG_STATUS_DECODE_FAILED, message != null ? message : "");
                            break;
                        case NOT_REGISTERED:
                            processResult = new ProcessResult(SaveResultCode.PROCESS_MSG_CMD_UNSUPPORTED_TYPE, message != null ? message : "");
                            break;
                        default:
                            processResult = new ProcessResult(SaveResultCode.UNKNOWN, message == null ? "Unknown error" : message);
                            break;
                    }
                } else {
                    processResult = ProcessResult.success();
                }
                // Only this branch stores the handler's RefundErrorInfo in the item; the other
                // handler branches pass null there and 96 in place of 64.
                batchSaveItem = new BatchSaveItem(outcome, null, false, processResult, true, refundErrorReason, null, 64);
            } else if (CmdMessageChecks.isCmdMessage(messageBody)) {
                // The pair's first element picks both the outcome and the code; its second is the
                // message. HANDLED gives HandledOutcome and MISSING_ENTITY gives MISSING_ENTITY;
                // every other value, DECODE_FAILED and UNSUPPORTED_TYPE included, gives
                // CMD_MSG_NOT_HANDLED.
                Pair<ProcessCommandOutcome, String> processCmdMessageResult = processMessageBodyUseCase.processCmdMessage.invoke(messageBody, badgeInfo, msgSource, extra, chainScene, timestamp);
                ProcessOutcome outcome;
                switch (processCmdMessageResult.getFirst()) {
                    case HANDLED:
                        outcome = HandledOutcome.INSTANCE;
                        break;
                    case MISSING_ENTITY:
                        outcome = MessageSaveReason.MISSING_ENTITY;
                        break;
                    default:
                        outcome = MessageSaveReason.CMD_MSG_NOT_HANDLED;
                        break;
                }
                ProcessResult processResult;
                // HANDLED yields success() and drops the pair's message. Every other value keeps
                // the message with no null default, e.g. UNSUPPORTED_TYPE gives
                // PROCESS_MSG_CMD_UNSUPPORTED_TYPE.
                switch (processCmdMessageResult.getFirst()) {
                    case HANDLED:
                        processResult = ProcessResult.success();
                        break;
                    case MISSING_ENTITY:
                        processResult = new ProcessResult(SaveResultCode.PROCESS_MSG_MISSING_ENTITY, processCmdMessageResult.getSecond());
                        break;
                    case DECODE_FAILED:
                        processResult = new ProcessResult(SaveResultCode.PROCESS_MSG_STATUS_DECODE_FAILED, processCmdMessageResult.getSecond());
                        break;
                    case UNSUPPORTED_TYPE:
                        processResult = new ProcessResult(SaveResultCode.PROCESS_MSG_CMD_UNSUPPORTED_TYPE, processCmdMessageResult.getSecond());
                        break;
                    default:
                        processResult = new ProcessResult(SaveResultCode.UNKNOWN, processCmdMessageResult.getSecond());
                        break;
                }
                batchSaveItem = new BatchSaveItem(outcome, null, false, processResult, true, null, null, 96);
            } else if (ConstantsHolder19.isStatusMessage(messageBody)) {
                ProcessResult statusResult = processMessageBodyUseCase.processStatusMessage.invoke(messageBody, msgSource, extra, badgeInfo, chainScene, timestamp);
                // The status result is stored unchanged; its code alone decides the outcome.
                ProcessOutcome outcome = statusResult.code == SaveResultCode.OK ? HandledOutcome.INSTANCE : MessageSaveReason.CMD_MSG_NOT_HANDLED;
                batchSaveItem = new BatchSaveItem(outcome, null, false, statusResult, true, null, null, 96);
            } else {
                batchSaveItem = processMessageBodyUseCase.saveNormalMessage(messageBody, tag, msgSource, extras, flags);
            }
        } else {
            ImLogger3.log(processMessageBodyUseCase.core.getLoggerContext(), "SaveMessageBodyToDBUseCase",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("saveOrHandleWithBadgeInfo save not enable: body msgId ")
                    .append(messageBody.server_message_id).append(" msgSource ").append(msgSource)), 4);
            // Handled items always pass true in the fifth argument; here it records whether the
            // body is a status message.
            batchSaveItem = new BatchSaveItem(MessageSaveReason.MSG_NOT_ENABLED, null, false, validation, ConstantsHolder19.isStatusMessage(messageBody), null, null, 96);
        }
        TraceLogger.end("ProcessMessageBodyUseCase@da90.saveOrHandleMessages$2");
        return batchSaveItem;
    }
}
