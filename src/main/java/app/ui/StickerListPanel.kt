package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AFwS244S0000000_16
import kotlin.jvm.internal.AwS650S0100000_21

/**
 * 贴纸列表面板
 * 负责管理贴纸列表的显示和交互
 */
class StickerListPanel(
    context: Context,
    controller: InfoStickerContext,
    owner: LifecycleOwner,
    adapter: CategoryListSource,
    listener: EffectClickListener2<Effect>,
    recyclerView: ViewGroup,
    useDynamicSticker: Boolean,
    dataProvider: InfoStickerDataProvider
) : EffectCategoryAdapter(
    context, controller, owner, adapter, listener, recyclerView,
    3, false, true, true, useDynamicSticker, true, null, dataProvider
) {

    /**
     * 创建Item ViewHolder
     */
    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int,
        callback: AwS650S0100000_21
    ): RecyclerView.ViewHolder {
        val effectConfig = config
        if (ExperimentFlags21.isPanelEnabled() && !effectConfig.useLegacyLayout) {
            val (itemView, downloadView) = PanelViewFactory2.createContentPanel(context)
            return EffectPanelViewHolder(
                itemView, downloadView, callback,
                useDynamic.value, panelOwner
            )
        }
        // 使用视图池获取面板
        val activity = ActivityUtils.findActivity(parent.context)
        val pair = ViewPool.poll(activity)
            ?: ViewPool.createFallbackPanel(parent.context, effectConfig.useLegacyLayout)
        val itemView = pair.first as View
        val downloadView = pair.second as StickerDownloadView

        // 计算可用宽度
        val availableWidth = itemView.layoutParams.width - DisplayUtils.dpToPxSystem(20f).toInt()
        return SimpleEffectViewHolder(itemView, downloadView, callback, availableWidth)
    }

    /**
     * 准备Item状态映射
     * 添加空状态处理
     */
    override fun prepareItemState(view: View): DecorationConfig {
        val defaultConfig = super.prepareItemState(view)
        defaultConfig.stateMap[LoadState.EMPTY] = AFwS244S0000000_16.`get$arr$`(378)
        return defaultConfig
    }

    /**
     * 创建装饰器
     */
    override fun createItemDecoration(): ItemSpacingDecoration? {
        if (!ExperimentFlags21.isPanelEnabled() || config.useLegacyLayout) {
            return super.createItemDecoration()
        }
        val horizontalSpacing = DimensionUtils2.toPx(DpConverter2.toDp(24f))
        val verticalSpacing = DimensionUtils2.toPx(DpConverter2.toDp(16f))
        return CategoryItemDecoration(
            columnCount, horizontalSpacing, verticalSpacing,
            AFwS199S0000000_21.`get$arr$`(469)
        )
    }

    /**
     * 装饰RecyclerView
     */
    override fun decorateRecyclerView(recyclerView: View): RecyclerView {
        val rv = super.decorateRecyclerView(recyclerView)
        if (!ExperimentFlags21.isPanelEnabled() || config.useLegacyLayout) return rv

        val horizontalPadding = DimensionUtils2.toPx(DpConverter2.toDp(16f)) -
                DimensionUtils2.toPx(DpConverter2.toDp(24f)) / 2
        RtlUtils.setPadding(
            recyclerView = rv,
            paddingStart = horizontalPadding,
            paddingTop = null,
            paddingEnd = horizontalPadding,
            paddingBottom = null
        )
        return rv
    }

    /**
     * 绑定数据到ViewHolder
     */
    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Effect,
        state: DownloadState?,
        progress: Int?
    ) {
        val effectConfig = config
        if (ExperimentFlags21.isPanelEnabled() && !effectConfig.useLegacyLayout) {
            if (holder is EffectPanelViewHolder) {
                holder.bind(position, state, progress, item)
            }
        } else {
            if (holder is SimpleEffectViewHolder) {
                holder.bind(position, state, progress, item)
            }
        }
    }

    /**
     * 创建空状态ViewHolder
     */
    override fun createEmptyHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        if (isSpectatorEnabled) {
            val inflater = ViewUtils.layoutInflater(parent.context)
            val itemView = ViewUtils.inflate(inflater, R.layout.fux, parent, false)
            itemView.setTag(R.id.k9p, true)

            val textView = itemView.findViewById<TextView>(R.id.vi_)
            val textColor = StickerTipHelper.resolveColor(R.attr.a0r, textView.context)
            if (textColor != null) {
                textView.setTextColor(textColor)
            }
            return TitleViewHolder(itemView, textView, null)
        }
        return super.createEmptyHolder(parent)
    }

}
