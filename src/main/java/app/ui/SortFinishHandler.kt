/*
 * Wraps PlaybookEditorDialog.onSortFinish as a one-argument function whose receiver is the dialog,
 * so it can be invoked with the reordered step list after a drag. It reads the original steps from
 * the view model's detailLive and replays the new order on a copy to derive moves, each a step id
 * with the id of the step now before it. Each move is then committed to the editor model's state
 * store, the editor flow is refreshed and an update is dispatched. If any link from view model to
 * steps is missing, nothing happens.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.refreshEditorFlow
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog
import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * 步骤排序完成处理器。
 *
 * 在对话框中拖拽调整步骤顺序后触发，比对原始顺序与新顺序，
 * 计算移动指令并逐条应用到编辑器模型。
 *
 * @param dialog 持有 ViewModel 的对话框
 */
class SortFinishHandler(dialog: PlaybookEditorDialog) :
    FunctionReferenceBase(1, dialog, PlaybookEditorDialog::class.java, "onSortFinish", "onSortFinish(Ljava/util/List;)V", 0),
    Function1<List<PlaybookStep>, Unit> {

    override fun invoke(sortedSteps: List<PlaybookStep>) {
        val dialog = this.receiver as PlaybookEditorDialog

        // 没有 ViewModel 则忽略
        val viewModel = dialog.getViewModel() ?: return
        val playbookDetail = viewModel.liveHolder.detailLive.value ?: return
        val result = playbookDetail.result ?: return
        // Each missing link, from view model to steps, returns without any change.
        val originalSteps = result.steps ?: return

        // 比对原始顺序与新顺序，收集需要移动的步骤
        val movedStepIds: List<Pair<Long, Long?>> = if (originalSteps.size != sortedSteps.size) {
            // 尺寸不一致说明列表已变化，不做移动
            emptyList()
        } else {
            val moves = ArrayList<Pair<Long, Long?>>()
            // The working copy is edited instead of the originals; after index i is handled, its
            // first i+1 ids match sortedSteps.
            val movedSteps = ArrayList(originalSteps)
            val sortedStepsSize = sortedSteps.size
            for (i in 0 until sortedStepsSize) {
                // Positions whose ids already match need no move.
                if ((ListProtector.get(movedSteps, i) as PlaybookStep).stepId
                    == (ListProtector.get(sortedSteps, i) as PlaybookStep).stepId
                ) continue

                // 找到被移动的步骤及其当前位置
                val found = CommonExt.findIndexed(movedSteps) { step: PlaybookStep ->
                    step.stepId == (ListProtector.get(sortedSteps, i) as PlaybookStep).stepId
                }
                val foundStep = found.first as PlaybookStep?
                val foundIndex = (found.second as Number).toInt()
                // If the id is not among the originals, no move is recorded and the copy is left
                // unchanged.
                if (foundStep != null) {
                    // 记录 stepId -> 前一个 stepId 的映射
                    val prevStepId = if (i == 0) null else (ListProtector.get(sortedSteps, i - 1) as PlaybookStep).stepId
                    moves.add(Pair(foundStep.stepId, prevStepId))

                    // 移出后在正确位置插入
                    ListProtector.remove(movedSteps, foundIndex)
                    ListProtector.add(movedSteps, i, ListProtector.get(sortedSteps, i))
                }
            }
            moves
        }

        // 逐条应用移动操作
        for ((stepId, previousStepId) in movedStepIds) {
            MultiGuestLogger.log(
                12,
                "Editor_PlaybookEditorViewModel",
                "moveStep stepId=$stepId, previousStep=$previousStepId",
                null,
                null,
            )
            val editorModel = viewModel.editorModel
            MultiGuestLogger.log(
                12,
                "Editor_PlaybookEditorModel",
                "moveState stepId=$stepId, prevStateId=$previousStepId",
                null,
                null,
            )
            val currentDetail = editorModel.currentDetail
            // A move is skipped when the model has no detail or result, but the loop continues
            // with the next one.
            if (currentDetail != null && currentDetail.result != null) {
                val stateStore = editorModel.stateStore
                val previousIds: List<Long> = if (previousStepId != null) listOf(previousStepId) else emptyList()
                // The move runs inside a commit; a null change yields a null CommitResult for the
                // refresh.
                val change = stateStore.commit(true, null, "moveState") {
                    stateStore.moveState(stepId, previousIds)
                }
                val commitResult = if (change != null) CommitResult(change) else null
                // The detail is re-read after the commit so the refresh uses the state after this
                // move.
                val latestDetail = editorModel.currentDetail
                if (latestDetail != null) {
                    refreshEditorFlow(latestDetail, editorModel.editorState, commitResult)
                }
                // An update is dispatched once per move, so N moves trigger N updates.
                editorModel.dispatchUpdate()
            }
        }
    }
}
