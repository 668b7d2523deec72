package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.improve.channel.LiveRepostAddNoteChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS190S0000000_14
import kotlin.jvm.internal.AwS541S0100000_14
import touch.ViewTouchHelper

class ShareChannelAdapter(
    val context: Context, val clickListener: ChannelClickListener, val spacing: Int = 0,
    val hasSpacing: Boolean = false, val textColor: Int = 0,
    val labelPaddingDp: Int = 8,
    val sharePackage: BaseSharePackage? = null, val isCompact: Boolean = false, val offsetPx: Int = 0,
    val edgeSpacing: Int? = null
) : LiveRepostNoteAdapter() {
    var fixedLayout = false
    var hasWideLabel = false
    var items: List<PanelItem>
    val widthOverride: DeferredValue2<Int?>
    val labelMeasurer: LabelMeasurer

    init {
        items = emptyList()
        widthOverride = LazyFactory2.create<Int?>(AwS541S0100000_14(this, 2611))
        labelMeasurer = LabelMeasurer()
    }

    override fun bindItem(item: PanelItem) {
        val indexOf = items.indexOf(item)
        if (indexOf != -1) {
            val mutableList = this.items.toMutableList()
            ListProtector.remove(mutableList, indexOf)
            items = mutableList
            notifyItemRemoved(indexOf)
        }
    }

    override fun bindChannel(channel: LiveRepostAddNoteChannel?, i: Int) {
        val mutableList = items.toMutableList()
        ListProtector.add(mutableList, i, channel)
        items = mutableList
        notifyItemInserted(i)
    }

    override fun setData(list: List<PanelItem>) {
        this.items = list
        if (this.fixedLayout) {
            val iterator = list.iterator()

            while (true) {
                if (!iterator.hasNext()) {
                    this.notifyDataSetChanged()
                    return
                }

                val item: PanelItem = iterator.next()
                if (labelMeasurer.isLabelWide(item.label())) {
                    this.hasWideLabel = true
                    break
                }
            }
        }
        this.notifyDataSetChanged()
    }

    fun createHolder(i: Int, parent: ViewGroup): ButtonDataA {
        @LayoutRes
        val itemLayout = when (i) {
            2, 3 -> R.layout.dbu
            4 -> R.layout.dbv
            5, 7 -> R.layout.dbu
            8 -> R.layout.dbw
            else -> R.layout.dbt
        }
        val inflater = ViewUtils5.inflaterFrom(PanelContextFactory.resolveContext(parent.context))
        val itemView = ViewUtils5.inflate(inflater, itemLayout, parent, false)
        val holder = ButtonDataA(i, itemView)
        if (hasSpacing) {
            ViewUtils5.setVisibility(holder.labelView, 8)
        } else if (holder.viewType != 1) {
            val frameworkSpacing =
                KeyedSettingsHolder.widthOverrides.value[spacing]
                    ?: R.dimen.af1
            holder.itemView.layoutParams.width = context.resources.getDimensionPixelOffset(frameworkSpacing)
        }
        val finishListener = ShareGlobals.finishListener
        if (finishListener != null && finishListener.canShare(this.sharePackage)) {
            val overrideWidth = widthOverride.value
            if (overrideWidth != null) {
                holder.itemView.layoutParams.width = overrideWidth
            }
        }
        ShareGlobals.defaultConfig?.reset()
        // Resize the channel icon (or scale the whole item) to the requested size
        if (spacing > 0) {
            when (holder.viewType) {
                0 -> {
                    holder.iconView?.run {
                        layoutParams?.height = spacing
                        layoutParams?.width = spacing
                    }
                }
                2, 3, 5 -> {
                    holder.itemView
                        .findViewById<View>(R.id.am1)
                        ?.run {
                            layoutParams?.height = spacing
                            layoutParams?.width = spacing
                        }
                }
                4 -> {
                    val scale = spacing.toFloat() / DimensionUtils2.toPx(DpConverter2.toDp(44))
                    val scaledView = holder.itemView
                    ViewUtils5.setScaleX(scaledView, scale)
                    ViewUtils5.setScaleY(scaledView, scale)
                }
            }
        }
        holder.labelView.setTextColor(if (textColor != 0) textColor else ThemeAttrResolver2.resolveColor(
            R.attr.rc, PanelContextFactory.resolveContext(parent.context)) ?: 0)

        val radius = if (isCompact) R.dimen.av else R.dimen.az
        val side = context.resources.getDimensionPixelSize(radius).toFloat()
        val cardView =
            holder.itemView.findViewById<RadiusLayout>(R.id.jyz)
        if (cardView != null) {
            cardView.LIZ(side, side, side, side)
        }

        val guideHelper = ShareGlobals.shareDialogHelper
        if (guideHelper?.getComponent() != null) {
            holder.let { shareGuideHolder ->
                DialogHelper2.dismissHolder(shareGuideHolder, null)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(i: Int): Int {
        return if (i >= 0 && i < items.size && (ListProtector.get(items, i) as PanelItem).key() == "invitation") {
            1
        } else {
            if (i < 0 || i >= items.size || (ListProtector.get(items, i) as PanelItem).key() != "repost") {
                if (i < 0 || i >= items.size || (ListProtector.get(items, i) as PanelItem).key() != "live_repost") {
                    if (i < 0 || i >= items.size || (ListProtector.get(items, i) as PanelItem).key() != "live_repost_note") {
                        if (i < 0 || i >= items.size || (ListProtector.get(items, i) as PanelItem).key() != "share_to_story") {
                            if (i < 0 || i >= items.size || (ListProtector.get(items, i) as PanelItem).key() != "share_with_v2") {
                                return if (i >= 0 && i < items.size && (ListProtector.get(
                                        items,
                                        i
                                    ) as PanelItem).key() == "dnu_exchange"
                                ) 8 else 0
                            } else {
                                4
                            }
                        } else {
                            3
                        }
                    } else {
                        7
                    }
                } else {
                    5
                }
            } else {
                2
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val channelHolder = holder as ButtonDataA
        val itemViewType = getItemViewType(i)
        ViewTouchHelper.setTouchListener(
            channelHolder.itemView,
            PanelClickListener(channelHolder, 4)
        )
        (ListProtector.get(items, i) as PanelItem).onStateChanged(i)

        if (itemViewType == 0 && channelHolder.iconView != null) {
            (ListProtector.get(items, i) as PanelItem).bindIcon(channelHolder.iconView, this.isCompact)
        } else if (ArrayUtils.containsInt(itemViewType, iconViewTypes.value)) {
            (ListProtector.get(items, i) as PanelItem).updateView(channelHolder.itemView, this.isCompact)
        }

        ListProtector.get(items, i)
        channelHolder.labelView.background = null

        channelHolder.labelView.text = (ListProtector.get(
            items,
            i
        ) as PanelItem).label()

        RtlUtils4.applyPadding(
            channelHolder.labelView,
            paddingTop = DimensionUtils2.toPx(DpConverter2.toDp(labelPaddingDp))
        )

        if (!fixedLayout || hasWideLabel) {
            val v: Int = DimensionUtils2.toPx(DpConverter2.toDp(28))
            channelHolder.labelView.layoutParams.height = v
        }

        val itemView = channelHolder.itemView

        ViewUtils5.setClickListenerSafely(
            { view ->
                val position = channelHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    clickListener.onStickerItemClick(
                        position,
                        items.toMutableList(),
                        channelHolder,
                        view
                    )
                }
            },
            itemView
        )
        if ((ListProtector.get(items, i) as PanelItem).isHidden()) {
            ViewUtils5.setAlpha(channelHolder.itemView, (ListProtector.get(items, i) as PanelItem).getWidthRatio())
        } else {
            ViewUtils5.setAlpha(channelHolder.itemView, 1.0f)
        }

        var m = edgeSpacing ?: 20
        var n = 0

        if (hasSpacing) {
            m =
                context.resources.getDimensionPixelOffset(R.dimen.af5)
            n = 0
            if (i != 0 && i != items.size - 1) {
                n = 0
            } else {
                n = context.resources.getDimensionPixelOffset(R.dimen.af4)
                if (i == 0) {
                    m = n
                    n = 0
                } else if (i != items.size - 1) {
                    n = 0
                }
            }
        }
        channelHolder.boundItem = (ListProtector.get(items, i) as PanelItem)
        if (!fixedLayout) {
            RtlUtils4.applyPadding(channelHolder.itemView, m, 0, n, 0)
        } else {
            RtlUtils4.applyPadding(channelHolder.itemView, 0, 0, 0, 0)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = createHolder(i, parent)
        try {
            if (holder.itemView != null) {
                holder.itemView.setTag(
                    R.id.ec2,
                    ViewTagHelper.tagFor(parent)
                )
            }
        } catch (ignored: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash =
                        SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (ignored: Exception) {
                }
                if (catchCrash) {
                    val sb =
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                    sb.append(ButtonDataA::class.java.name)
                    sb.append(" parent ")
                    sb.append(parent.javaClass.name)
                    sb.append(" viewType ")
                    sb.append(i)
                    ErrorReporter22.report(sb.toString())
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter2.report(e)
            ErrorReporter5.log(e)
        }
        CrashContext.holderClassName = ButtonDataA::class.java.name
        return holder
    }

    companion object {

        @JvmField
        val iconViewTypes: DeferredValue2<Array<Int>> = LazyFactory2.create<Array<Int>>(AFwS190S0000000_14.`get$arr$`(238))

    }
}
