package app.ui

import app.lambda.ClickListener
import Y.EventConsumer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import com.ss.android.ugc.gamora.editorpro.soundeffect.model.SoundEffectTabModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS213S0000000_32

/**
 * 音效标签页视图持有者
 * 负责管理单个音效标签页的 UI 和数据
 * 
 * @param activity 宿主 Activity
 * @param editorContext 编辑器上下文
 * @param rootView 根视图
 * @param listener 音效项点击监听器
 * @param tabModel 标签页数据模型
 * @param tabIndex 标签索引
 */
class SoundEffectTabViewHolder(
    activity: HostActivity,
    val editorContext: EditorContext2,
    val rootView: View,
    listener: SoundEffectItemListener2,
    val tabModel: SoundEffectTabModel,
    val tabIndex: Int
) : LoadMoreCallback {

    var needsRefresh = false
    private val effectState: BookmarkStore by LazyFactory2.provide(AFwS213S0000000_32.`get$arr$`(290))
    var disposables = DisposableBag()

    /** 音效列表适配器 */
    val adapter: SoundEffectListPresenter
    /** 无数据空视图 */
    val emptyView: View?
    /** 重试按钮视图 */
    val retryView: View?
    /** 标签标题文本视图 */
    val titleText: TextView?
    /** 加载状态视图 */
    val loadingIndicator: StatusView4?

    init {
        // 计算面板能容纳的最大项数
        val maxVisibleCount = (FlexPanelHeightHelper.getHeight(activity) / SoundEffectItemMapper.itemWidth).toInt()

        // 创建列表适配器
        val adapter = SoundEffectAdapter2(listener, this, tabIndex)
        this.adapter = if (maxVisibleCount > 0 && tabIndex <= 2 && 1 != tabModel.type) {
            // 延迟加载适配器（先显示一屏，后续延迟加载）
            val initialCount = if (tabIndex > 1) 0 else maxVisibleCount
            rootView.findViewById<View>(R.id.hy0)?.let { divider ->
                FlexPanelHeightHelper.hideDivider(divider)
            }
            SoundEffectDelayedAdapter(adapter, initialCount)
        } else {
            // 即时加载适配器
            if (tabModel.type == 1) {
                rootView.findViewById<View>(R.id.hy0)?.let { divider ->
                    FlexPanelHeightHelper.hideDivider(divider)
                }
            }
            SoundEffectListPresenter(adapter)
        }

        // 初始化 UI 组件
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.t6l)
        this.emptyView = rootView.findViewById<View>(R.id.sql)
        this.retryView = rootView.findViewById<View>(R.id.sq6)
        this.titleText = rootView.findViewById<TextView>(R.id.sqg)
        this.loadingIndicator = rootView.findViewById<StatusView4>(R.id.v3w)

        // 配置 RecyclerView
        val layoutManager = WrapLinearLayoutManager(activity, RecyclerView.VERTICAL)
        recyclerView?.apply {
            setLayoutManager(layoutManager)
            itemAnimator = null
        }
        this.adapter.bindRecyclerView(recyclerView)

        // 只有 id 不为空的标签页才加载数据并绑定点击监听
        if (tabModel.id != null) {
            emptyView?.let { view ->
                ViewUtils5.setClickListener(ClickListener(this, 146), view)
            }
            fetchEffects(this.adapter.initialPage)
        }
    }

    /**
     * 隐藏空状态视图和加载指示器
     */
    fun hideEmptyState() {
        emptyView?.let { view ->
            ViewUtils5.setVisibility(android.view.View.GONE, view)
        }
        loadingIndicator?.let { indicator ->
            ViewUtils5.setVisibilityOf(indicator, android.view.View.GONE)
        }
    }

    /**
     * 获取音效列表数据
     */
    fun fetchEffects(i: Int) {
        if (adapter.canLoadMore() || i == 0) {
            hideEmptyState()
            loadingIndicator?.let { indicator ->
                ViewUtils5.setVisibilityOf(indicator, android.view.View.VISIBLE)
            }
            loadingIndicator?.show()
        }

        val id = tabModel.id ?: return

        val isFirstLoad = i == 0
        val isEmptyItem = tabModel.type == 1
        val mediaService = ServiceManager.get().getService(ICommerceMediaService::class.java)
        val isUgcEffect = mediaService.isCommerceMediaEnabled()

        val disposable = if (isFirstLoad && !isEmptyItem && effectState.cachedEffects.containsKey(id)) {
            Observable4.fromSource(CachedEffectSource(effectState, id))
        } else {
            Observable4.fromSource(EffectListSource(i, effectState, id, isEmptyItem, isUgcEffect))
        }
            .map(EffectListMapper.mapper)
            .subscribeOn(IoScheduler2.get())
            .observeOn(MainScheduler.get())
            .subscribe(
                EventConsumer(this, 14),
                EventConsumer(this, 15)
            )

        disposables.add(disposable)
    }

    /**
     * 加载更多回调
     */
    override fun onRefresh() {
        fetchEffects(adapter.initialPage)
    }
}
