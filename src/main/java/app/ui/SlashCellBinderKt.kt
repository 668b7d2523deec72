/*
 * Binds a list of slash cell models to the container's children, one frame per position. A frame
 * is reused when it already holds the same cell type and key; otherwise it is unbound and the new
 * cell is injected. Each frame carries three tags (cell type, key, model holder), which the reuse
 * check and unbindCell read. Injection, data key registration, refresh, detach and view clearing
 * are posted to the registry's handler, while the tags are set at once.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCell
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel
import com.ss.android.ugc.tiktok.lite.R

/**
 *  更新list, 若要保留原来的，需要手动add
 */
fun UISlotAssem.bindCells(models: List<SlashCellModel>, container: ViewGroup) {

    // index counts every model, so a model whose cell can't be resolved still takes its position
    // and leaves that child untouched.
    var index = 0
    models.forEach { model ->
        model.index = index
        val cellType = resolveCell(model)
        if (cellType != null) {
            // A key is the type prefix plus the position, e.g. position 2 gives prefix_2, so the
            // same type moved to another position is rebound.
            val cellKey = "${cellType.cellKeyPrefix()}_$index"
            val container_cell = container.getChildAt(index) as? FrameLayout
            // 已绑定同一个cell时只更新数据
            if (container_cell?.tag == cellType && container_cell?.getTag(R.id.b0v) == cellKey) {
                SlashComponentRegistry.getPostHandler().post {
                    cellType.refreshCell(cellKey)
                }
                // Pushing the new model into the stored holder updates the bound cell's data
                // without injecting it again.
                val glueSubscribe = container_cell.getTag(R.id.b0s)
                (glueSubscribe as? SlashCellHierarchyData)?.glueSubscriber?.value = model
            } else {
                // 卸载
                this@bindCells.unbindCell(container_cell)
                // A new frame is appended at the end; empty frames first fill any earlier positions
                // without a child, so it sits at position index.
                val container_cell1 = if (container_cell == null) {
                    // E.g. index 3 with one child adds two empty frames at positions 1 and 2
                    // before the new one.
                    while (container.childCount < index) {
                        container.addView(FrameLayout(container.context), ViewGroup.LayoutParams(-1, -2))
                    }
                    val container_cell2 = FrameLayout(container.context)
                    container_cell2.id = View.generateViewId()
                    container_cell2.tag = cellType
                    container.addView(container_cell2, ViewGroup.LayoutParams(-1, -2))
                    container_cell2
                } else {
                    container_cell.tag = cellType
                    container_cell
                }
                val glueSubscriber =
                    SlashCellHierarchyData().apply { glueSubscriber.value = model }


                SlashComponentRegistry.getPostHandler().post {
                    cellType.injectCell(
                        glueSubscriber,
                        container_cell1
                    )
                }

                // These tags are what the reuse check matches on the next call.
                container_cell1.setTag(R.id.b0v, cellKey)

                container_cell1.setTag(R.id.b0s, glueSubscriber)

                val cellDataKey = cellDataKey(cellKey)
                SlashComponentRegistry.getPostHandler().post {
                    cellType.registerDataKey(cellKey, cellDataKey)
                }

                this@bindCells.attachCell {
                    cellType.onAttach(
                        this@bindCells,
                        glueSubscriber,
                        cellDataKey,
                        cellKey,
                        container_cell1
                    )
                }
            }
        }
        index++
    }

    // Frames past the model count are unbound and emptied but stay in the container, so childCount
    // does not shrink.
    if (container.childCount > models.size) {
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (i >= models.size) {
                this@bindCells.unbindCell(child as? ViewGroup)
            }
        }
    }
}


fun cellDataKey(cellKey: String): String {
    return "slash_cell_data_key_$cellKey"
}


fun resolveCell(model: SlashCellModel): AssemType<out SlashCell<*>>? {

    // Returns null for a missing or empty cellId, an unregistered id, or a host build that yields
    // null.
    if (model.cellId.isNullOrEmpty()) {
        return null
    }

    val assemblyHost = SlashComponentRegistry.cellHosts[model.cellId]?.buildHost() ?: return null

    return assemblyHost


}


fun UISlotAssem.unbindCell(container_cell: ViewGroup?) {
    val container_cellType = container_cell?.tag
    // Only frames tagged with a cell type are detached and released; any other frame is just
    // cleared.
    if (container_cellType is AssemType<*>) {
        val cellKey = container_cell.getTag(R.id.b0v) as? String
        SlashComponentRegistry.getPostHandler().post {
            container_cellType.detachCell(cellKey)
        }
        this.releaseCell(
            container_cellType,
            cellKey
        )
    }
    SlashComponentRegistry.getPostHandler().post {
        container_cell?.removeAllViews()
    }
    // The tags are cleared at once, while the child views are removed later on the handler.
    container_cell?.tag = null
    container_cell?.setTag(R.id.b0v, null)
    container_cell?.setTag(R.id.b0s, null)
    container_cell?.recycleView()
}
