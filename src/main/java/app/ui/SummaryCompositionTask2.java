/*
 * Composition step of a creation task. getInput gathers the parent input's composition media
 * items, resolves a creation id and the workspace directory for it, and builds a
 * SummaryCompositionTaskInput. saveOutput puts the composition result into the shared
 * PublicTaskInput and returns task info tagged with the COMPOSITION step and carrying that input
 * as JSON.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.CompositionMediaItem;
import com.ss.android.ugc.aweme.aigc.asynctask.SummaryCompositionTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import java.util.List;

import kotlin.text.a0;

public final class SummaryCompositionTask2 extends AbstractTask3 {

    public final CreationAsyncTask<SummaryCompositionTaskInput, SummaryCompositionTaskOutput> task;
    public final TaskStep taskType;

    public SummaryCompositionTask2(SummaryCompositionTask summaryCompositionTask, TaskStep taskType) {
        super(summaryCompositionTask, taskType);
        this.task = (CreationAsyncTask<SummaryCompositionTaskInput, SummaryCompositionTaskOutput>) (CreationAsyncTask) summaryCompositionTask;
        this.taskType = taskType;
    }

    @Override
    public TaskStep getTaskType() {
        return this.taskType;
    }

    @Override
    public CreationAsyncTaskInfo saveOutput(CreationAsyncTaskInfo creationAsyncTaskInfo, PublicTaskInput publicTaskInput, AbsTaskOutput absTaskOutput) {
        SummaryCompositionTaskOutput summaryCompositionTaskOutput = (SummaryCompositionTaskOutput) absTaskOutput;
        if (summaryCompositionTaskOutput == null) {
            // A null output returns null and leaves publicTaskInput untouched.
            return null;
        }
        // The output object itself is stored, not a copy, unlike the other steps in this package,
        // so later changes to it show up in childTaskOutPut.
        publicTaskInput.childTaskOutPut.compositionTaskOutput = summaryCompositionTaskOutput;
        String jsonStr = GsonUtils4.toJson(publicTaskInput);
        if (jsonStr == null) {
            jsonStr = "";
        }
        // The step name is the fixed string COMPOSITION, not taskType's name.
        return CreationAsyncTaskInfo.copy$default(creationAsyncTaskInfo, null, null, null, null, null, null, "COMPOSITION", 0, null, null, null, 0, null, jsonStr, null, 0, null, null, null, 0, null, 0, null, null, null, 0, null, 268427199);
    }

    @Override
    public TaskInput getInput(CreationAsyncTaskInfo creationAsyncTaskInfo, PublicTaskInput publicTaskInput) {

        CommonParentTaskInput commonParentTaskInput = publicTaskInput.parentTaskInput.commonParentTaskInput;
        // A missing common parent input, or a null or empty media list, yields no input.
        if (commonParentTaskInput == null) {
            return null;
        }
        List<CompositionMediaItem> compositionMediaItems = commonParentTaskInput.compositionMediaItems;
        if (compositionMediaItems == null || compositionMediaItems.isEmpty()) {
            return null;
        }
        CreativeInfo creativeInfo = publicTaskInput.parentTaskInput.creativeInfo;
        String str = creativeInfo != null ? creativeInfo.getCreationId() : null;

        // The CreativeInfo id wins, and the common parent input's creationId is used only when
        // that id is null; with no CreativeInfo and a creationId of abc, for example, abc is used.
        if (str == null) {
            str = commonParentTaskInput.creationId;
            if (str == null) {
                return null;
            }
        }
        // If a0.LJJJ is true for the chosen id, there is no second fallback and the input is null.
        if (a0.LJJJ(str)) {
            return null;
        }
        // The workspace directory comes from a fresh CreativeInfo built from the id, with 0 and
        // null as its other arguments.
        CreativeInfo creativeInfo2 = new CreativeInfo(str, 0, null);
        String absolutePath = WorkspaceFactory3.create(creativeInfo2).getDir().getAbsolutePath();

        return new SummaryCompositionTaskInput(compositionMediaItems, absolutePath, str);
    }

    @Override
    public CreationAsyncTask<SummaryCompositionTaskInput, SummaryCompositionTaskOutput> getTask() {
        return this.task;
    }
}
