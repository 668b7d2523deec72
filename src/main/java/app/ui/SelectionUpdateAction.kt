/*
 * Used as a withState callback that flips one card's selection and writes a new list back with
 * setState.
 */
package app.ui

import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailViewModel

/**
 * 更新选择状态
 */
class SelectionUpdateAction(
    val index: Int,
    val source: String,
    val model: EffectDraftDetailViewModel,
) : (EffectDraftDetailState) -> Unit {

    override fun invoke(state: EffectDraftDetailState) {
        // An index out of range, or an item that is not a card, makes this a no-op.
        val data = state.rvData.dataList.getOrNull(index) as? EffectDraftDetailCardData ?: return
        // 如果草稿已经被选中，则取消选中，反之选中草稿；不可选中的保持不变
        val newSelectStatus = when (data.selectStatus) {
            is Selected -> Unselected
            is Unselected -> Selected(source)
            is Unselectable -> Unselectable
        }
        // An Unselectable card is still copied and written back unchanged.
        val newData = data.copy(selectStatus = newSelectStatus)
        // The list is copied, so the current state's list is never changed in place.
        val newDataList = state.rvData.dataList.toMutableList().apply {
            this[index] = newData
        }
        model.setState { copy(rvData = rvData.copy(dataList = newDataList)) }
    }
}
