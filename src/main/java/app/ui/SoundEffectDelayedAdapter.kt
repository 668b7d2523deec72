package app.ui

import app.lambda.DelayedUpdateRunnable
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.creative.model.SoundEffect
import kotlin.jvm.internal.AFwS213S0000000_32

class SoundEffectDelayedAdapter(adapter: SoundEffectAdapter2, val maxVisibleCount: Int) : SoundEffectListPresenter(adapter) {

    var recyclerView: RecyclerView? = null
    val itemAdapter: SoundEffectListView = adapter
    val delayedUpdate = DelayedUpdateRunnable(this, 1)
    private val layoutCache by LazyFactory2.provide(AFwS213S0000000_32.`get$arr$`(288))

    override fun appendEffects(list: ArrayList<SoundEffect>) {
        recyclerView?.let { rv -> HandlerHook.viewRemoveCallbacks(rv, delayedUpdate) }
        super.appendEffects(list)
    }

    override fun bindRecyclerView(view: RecyclerView?) {
        super.bindRecyclerView(view)
        recyclerView = view
    }

    override fun getListView(): SoundEffectListView? {
        return itemAdapter
    }

    override fun setEffects(effects: ArrayList<SoundEffect>) {
        if (effects.size <= maxVisibleCount) {
            super.setEffects(effects)
            return
        }
        val allItems = effects.map { SoundEffectItemMapper.toItem(it) }
        this.effects.clear()
        this.effects.addAll(allItems)
        // 先显示前 maxVisibleCount - 1 项，其余项延迟提交
        var delayedItems: List<SoundEffectItem2> = allItems
        val visibleItems: List<SoundEffectItem2> = if (maxVisibleCount > 1 && maxVisibleCount <= allItems.size) {
            val visibleCount = maxVisibleCount - 1
            delayedItems = allItems.subList(visibleCount, allItems.size)
            allItems.subList(0, visibleCount)
        } else {
            emptyList()
        }
        itemAdapter.setData(visibleItems)

        (delayedUpdate.list as ArrayList<SoundEffectItem2>).clear()
        (delayedUpdate.list as ArrayList<SoundEffectItem2>).addAll(delayedItems)
        delayedUpdate.flag = false

        recyclerView?.let { rv -> HandlerHook.viewRemoveCallbacks(rv, delayedUpdate) }
        recyclerView?.let { rv ->
            HandlerHook.viewPostDelay(
                rv,
                delayedUpdate,
                SoundEffectItemMapper.updateDelayMs.toLong()
            )
        }
    }

    override fun clear() {
        recyclerView?.let { rv -> HandlerHook.viewRemoveCallbacks(rv, delayedUpdate) }
        super.clear()
    }

    override fun refresh() {
        recyclerView?.let { rv -> HandlerHook.viewRemoveCallbacks(rv, delayedUpdate) }
        itemAdapter.notifyDataSetChanged()
    }

    override fun release() {
        recyclerView?.let { rv -> HandlerHook.viewRemoveCallbacks(rv, delayedUpdate) }
    }
}
