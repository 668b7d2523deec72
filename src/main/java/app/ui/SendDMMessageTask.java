/*
 * Decides whether the DM message step runs and records its result in the shared PublicTaskInput.
 * createInput logs a skip line and returns null when bizExtras has no non-empty dm_message_params,
 * or when a sendDMMessageOutput is already recorded. Otherwise it builds a SendDMMessageTaskInput
 * from the source, the common parent input and those params. recordOutput stores the send result
 * and message id, and adds the message id to generateExtra. It also appends a finished marker to
 * the log workflow status and returns a copy of the task info holding dmFakeMessageStep and the
 * serialized input.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.SendDMMessageTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.SendDMMessageTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aigc.asynctask.TaskLogExtra;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * [!] 私信消息发送子任务步骤
 */
final public class SendDMMessageTask extends AbstractAigcTask {

    /**
     * This is the same object passed to the superclass, cast unchecked to its input and output
     * types so getTask can return it typed.
     */
    public final CreationAsyncTask<SendDMMessageTaskInput, SendDMMessageTaskOutput> task;
    public final TaskStep step;

    public SendDMMessageTask(SendDMMessageTask2 sendDMMessageTask, TaskStep taskStep) {
        super(sendDMMessageTask, taskStep);
        this.task = (CreationAsyncTask<SendDMMessageTaskInput, SendDMMessageTaskOutput>) (CreationAsyncTask) sendDMMessageTask;
        this.step = taskStep;
    }

    @Override
    public TaskStep getStep() {
        return step;
    }

    /**
     * [!] 无 dm_message_params 或已发送成功时跳过
     */
    @Override
    public TaskInput createInput(CreationAsyncTaskInfo taskInfo, PublicTaskInput publicTaskInput) {

        // A missing parent input, missing bizExtras and a missing key all collapse to "", which
        // the length check below treats as nothing to send.
        CommonParentTaskInput commonParentTaskInput =
                publicTaskInput.parentTaskInput.commonParentTaskInput;
        String str = "";
        if (commonParentTaskInput != null) {
            Map<String, String> bizExtras = commonParentTaskInput.bizExtras;
            if (bizExtras != null) {
                String value = bizExtras.get("dm_message_params");
                str = value != null ? value : str;
            }
        }
        if (str.length() == 0) {
            AigcLogger.log(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                    .append("skip ")
                    .append(step.getStepName())));
            return null;
        }

        // recordOutput sets this field whenever it gets a non-null output, whatever its status, so
        // a later call on the same PublicTaskInput skips instead of building a new input.
        if (publicTaskInput.childTaskOutPut.sendDMMessageOutput != null) {
            AigcLogger.log(
                    StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                            .append("skip ")
                            .append(step.getStepName())
                            .append(", success"))
            );
            return null;
        }

        Source source = publicTaskInput.source;
        CommonParentTaskInput commonParentTaskInput2 =
                publicTaskInput.parentTaskInput.commonParentTaskInput;

        // Re-reads dm_message_params from the same map; since the length check has passed, the
        // value is non-empty here.
        String str2 = null;
        if (commonParentTaskInput2 != null) {
            Map<String, String> bizExtras2 = commonParentTaskInput2.bizExtras;
            if (bizExtras2 != null) {
                str2 = bizExtras2.get("dm_message_params");
            }
        }
        return new SendDMMessageTaskInput(source, commonParentTaskInput2, str2);
    }

    @Override
    public CreationAsyncTask<SendDMMessageTaskInput, SendDMMessageTaskOutput> getTask() {
        return task;
    }

    /**
     * 存储该任务的输出结果到通用 taskInput
     */
    @Override
    public CreationAsyncTaskInfo recordOutput(CreationAsyncTaskInfo taskInfo,
                                              PublicTaskInput publicTaskInput,
                                              AbsTaskOutput absTaskOutput) {

        // A null output returns null and leaves childTaskOutPut, generateExtra and the log extras
        // unchanged.
        SendDMMessageTaskOutput output = (SendDMMessageTaskOutput) absTaskOutput;
        if (output == null) return null;
        // Status, error code and error message come from the task info, while sendResult and
        // messageId come from the step's output.
        publicTaskInput.childTaskOutPut.sendDMMessageOutput = new SendDMMessageTaskOutput(
                taskInfo.status,
                taskInfo.errorCode,
                taskInfo.errorMsg,
                output.sendResult,
                output.messageId
        );
        CommonParentTaskInput commonParentTaskInput =
                publicTaskInput.parentTaskInput.commonParentTaskInput;
        if (commonParentTaskInput != null) {
            Map generateExtra = commonParentTaskInput.generateExtra;

            // generateExtra is copied into a new LinkedHashMap before dm_client_msg_id is added,
            // so the previous map object is not modified and its iteration order carries over. A
            // null generateExtra stays null and no id is recorded.
            LinkedHashMap linkedHashMap = null;
            if (generateExtra != null) {
                linkedHashMap = new LinkedHashMap<>(generateExtra);
                String str = output.messageId;
                // A null message id is stored as "", so dm_client_msg_id is always present in the
                // copied map.
                linkedHashMap.put("dm_client_msg_id", str != null ? str : "");
            }
            commonParentTaskInput.generateExtra = linkedHashMap;
        }

        // [?] 任务状态记录
        TaskLogExtra logExtra = taskInfo.logExtra;
        CreativeInfo creativeInfo = publicTaskInput.parentTaskInput.creativeInfo;
        String creationId = "";
        if (creativeInfo != null) {
            String id = creativeInfo.getCreationId();
            creationId = id != null ? id : creationId;
        }
        // The new workflow status is the old aigcWorkflowStatus followed directly by
        // dmFakeMessageStep and ": finished", with no separator. For an old status "A" and a step
        // "B" it becomes "AB: finished". The creation id falls back to "" when creativeInfo or its
        // id is null.
        TaskLogExtra logExtra2 = TaskLogExtra.copy$default(
                logExtra,
                null, null, creationId,
                StringBuilderUtils.buildString(
                        StringBuilderUtils.newBuilder().append(taskInfo.logExtra.aigcWorkflowStatus)
                        .append(StepTypeMapper.dmFakeMessageStep)
                        .append(": finished")
                ),
                0, null, null, null, null,
                0x3F3FF
        );
        // Serialized only after childTaskOutPut and generateExtra are updated, so the json
        // contains both changes; a null result becomes "".
        String json = GsonUtils4.toJson(publicTaskInput);
        if (json == null) {
            json = "";
        }
        // The returned info is a copy of the incoming one carrying dmFakeMessageStep, the updated
        // log extras and the new json.
        return CreationAsyncTaskInfo.copy$default(
                taskInfo, null, null, null, null, null, null,
                StepTypeMapper.dmFakeMessageStep,
                0, null, null, null, 0, null, json, null, 0,
                null, null, null, 0L, null,
                0L,
                logExtra2,
                null, null, 0, null, 260038591
        );
    }
}
