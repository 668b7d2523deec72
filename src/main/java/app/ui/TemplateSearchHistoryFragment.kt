/*
 * Hosts the history list: it inflates the panel layout, sets up the RecyclerView with the adapter,
 * and routes adapter callbacks to the current actions. State changes to historyItems replace the
 * adapter's list and trigger a full rebind.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

/**
 * 最近搜索面板，负责渲染历史记录列表，
 * 以及处理用户点击历史消息并触发对应搜索逻辑等交互。
 */
class TemplateSearchHistoryFragment : BaseFragment<TemplateSearchHistoryStates, TemplateSearchHistoryActions>() {

    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        setTheme(TemplateStyles.DEFAULT.getThemeResId())
        return ViewUtils2.inflate(inflater, R.layout.fs2, container, false) as ViewGroup
    }

    /**
     * Created once with the fragment, so its callbacks and list persist through view setup.
     */
    val adapter = TemplateSearchHistoryAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val recyclerView = view?.findViewById<RecyclerView>(
            R.id.wtn
        )

        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

            adapter.apply {
                // Each lambda reads actions when invoked, so the current actions object is used.
                onItemClickCallback = { item, index -> actions.clickSearch(item, index) }
                onItemDeleteCallback = { item, index -> actions.delete(item, index) }
                onDeleteAllCallback = { actions.deleteAll() }
            }

            recyclerView.adapter = adapter
        }
        // The subscription is made even when the RecyclerView is missing, so the adapter's list
        // still tracks state.
        selectSubscribe(
            stateFlow(),
            TemplateSearchHistoryStates::historyItems,
            Lifecycle.State.STARTED
        ) { items ->
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
        }
    }
}
