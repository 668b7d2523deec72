/*
 * Wraps the editor dialog's showConditionDialog as a one-argument function, so it can be passed as
 * a callback that takes a step. On invoke it builds the list of editable conditions for the step
 * and reports a next_step event. It then opens the condition select sheet with an executor that
 * receives the step, the dialog, and a box holding the first task when the step has one.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookConditionSelectDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog
import com.bytedance.android.livesdk.condition.Condition
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS237S0300000_26

class ShowConditionDialogFunction(dialog: PlaybookEditorDialog) :
    FunctionReferenceBase
    (1, dialog, PlaybookEditorDialog::class.java, "showConditionDialog", "showConditionDialog(Lcom/bytedance/android/livesdk/model/PlaybookStep;)V", 0),
    kotlin.jvm.functions.Function1<PlaybookStep, kotlin.Unit> {
    override fun invoke(step: PlaybookStep) {
        val dialog = receiver as PlaybookEditorDialog

        val funcName = "showConditionDialog"
        Logger26.info("Editor_PlaybookEditorDialog", funcName)

        val dh = ValueBox<PlaybookTask>()
        val conditionEditList: List<ConditionEditData>?
        val targetConditionName: String?

        if (step.taskList.isEmpty()) {
            val dataList = ArrayList<ConditionEditData>()
            conditionEditList = dataList

            // Null or unparsable conditions leave every default entry unmarked.
            val conditions = step.conditions?.let { ConditionDataParser.parseConditionData(it) }
            for (name in step.defaultConditionNames) {
                val found = conditions?.conditions?.firstOrNull { it.name == name }
                val type = PlaybookConditionUtils.conditionType(name)
                val display = PlaybookConditionUtils.conditionDisplayName(name)
                val hasCondition = found != null
                val finalCondition = found ?: Condition(name, null, null, 0)
                dataList.add(ConditionEditData(finalCondition, hasCondition, type, display, EmptyList2))
            }
            // Task-less steps have no target condition name, so both the event and the select
            // dialog get null.
            targetConditionName = null
        } else {
            val task = ListProtector.get(step.taskList, 0)
            dh.element = task
            val playRule = task.playRule
            // A first task without a play rule leaves the list null, so the event is still
            // reported but no dialog opens.
            val editList = playRule?.buildConditionEditList(task)
            targetConditionName = ListProtector.get(step.taskList, 0).name
            conditionEditList = editList
        }

        PlaybookEventReporter2.reportEvent("edit_playbook", "next_step", dialog.playbookId, dialog.editType, dialog.isPlaybookPublished, null, targetConditionName)

        if (conditionEditList != null) {
            val channel = dialog.dataChannel
            val executor = AwS237S0300000_26(dh, dialog, step, 82)
            val idSupplier = PlaybookIdFourth(dialog)
            val editTypeSupplier = PlaybookEditTypeThird(dialog)
            val aiFlagSupplier = AiGenerateFlagFourth(dialog)
            val fragment = PlaybookConditionSelectDialog(channel, targetConditionName, conditionEditList, executor, idSupplier, editTypeSupplier, aiFlagSupplier)
            PlaybookEditorUtils.showChildSheetFragment(dialog, fragment, "PlaybookConditionSelectDialog")
        }
    }
}
