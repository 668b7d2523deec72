package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listener.ShareClickListener
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.MAFIMUser
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS190S0000000_14
import kotlin.jvm.internal.AwS541S0100000_14

class SharePanelAdapter(
    val viewModel: SharePanelViewModel,
    val callback: ShareCallback?,
    val context: Context,
    pageSource: ShareChatSourceImpl,
    val styleConfig: LiveStyleConfig?
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    val pageConfig: ShareChatSource = pageSource

    val extraDataLazy: LazyValue = LazyFactory2.create(AFwS190S0000000_14.`get$arr$`(659))

    val selectedIndices: List<Int> = ArrayList()
    val lockedIndices: List<Int> = ArrayList()

    val dataLazy: LazyValue = LazyFactory2.create(AFwS190S0000000_14.`get$arr$`(660))

    @Suppress("UNCHECKED_CAST")
    val data: List<IMContact>
        get() = dataLazy.value as List<IMContact>

    fun setMarkerVisible(visible: Boolean) {
        if (visible) {
            for (pos in data.indices) {
                if (data[pos] is ShareContactStub) {
                    if (pos != -1) {
                        ListProtector.add(data, pos + 1, ShareContactStubT2())
                        notifyItemInserted(pos + 1)
                    }
                    break
                }
            }
        } else {
            for (pos in data.indices) {
                if (data[pos] is ShareContactStubT2) {
                    if (pos != -1) {
                        ListProtector.remove(data, pos)
                        notifyItemRemoved(pos)
                    }
                    break
                }
            }
        }
    }

    fun notifyMarkerChanged() {
        for (pos in data.indices) {
            if (data[pos] is ShareContactStub) {
                if (pos != -1) {
                    notifyItemChanged(pos)
                }
                break
            }
        }
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        return when (ListProtector.get(data, position)) {
            is ShareIconContact -> 2
            is BatchContact -> 3
            is MAFIMUser -> 1
            is ShareItemEntry -> 6
            is ShareContactStub -> 7
            is ShareContactStubT2 -> 8
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShareSearchViewHolder -> {
                holder.bind(position, ListProtector.get(data, position), viewModel)
            }
            is GroupViewHolder -> {
                holder.bind(ListProtector.get(data, position) as BatchContact, viewModel, position)
            }
            is ContactCheckViewHolder -> {
                val contact = ListProtector.get(data, position)
                val isSelected = selectedIndices.contains(position)
                val isLocked = lockedIndices.contains(position)
                FollowStatusMapper.prepare(context)
                holder.bind(
                    contact,
                    position,
                    isSelected,
                    isLocked,
                    viewModel,
                    null,
                    null,
                    viewModel.shownContacts.indexOf(ListProtector.get(data, position))
                )
            }
            is UserViewHolder -> {
                holder.bind(ListProtector.get(data, position) as MAFIMUser, viewModel)
            }
            is ShareItemHolder -> {
                // Nothing to bind for this holder
            }
            is RepostViewHolder2 -> {
                val contact = ListProtector.get(data, position)
                holder.viewModel = viewModel
                if (holder.canRepost()) {
                    val animation = (holder.upvoteLazy.value as ShareEntryConfig).repostAnimation()
                    val textRes = (holder.statusLazy.value as RepostState?)?.repostTextRes() ?: 0
                    (holder.animLazy.value as ShareAnimationView?)?.setAnimation(animation)
                    (holder.textLazy.value as TextView).text = ResourceHelper.getString(textRes)
                } else {
                    val iconRes = (holder.upvoteLazy.value as ShareEntryConfig).cancelIconRes()
                    val textRes = (holder.statusLazy.value as RepostState?)?.cancelTextRes() ?: 0
                    val animView = holder.animLazy.value as ShareAnimationView?
                    if (animView != null) {
                        val builder = IconDrawableBuilder()
                        builder.iconRes = iconRes
                        animView.setImageDrawable(builder.build(animView.context))
                    }
                    (holder.textLazy.value as TextView).text = ResourceHelper.getString(textRes)
                }
                RemoveSelfViewHolderM.setOnClick(ShareClickListener(holder, contact, 2), holder.itemView)
                val state = holder.statusLazy.value as RepostState?
                if (state != null && state.hasPlayedAnimation()) {
                    return
                }
                if (holder.canRepost() && !AnimationSwitch.isDisabled) {
                    (holder.animLazy.value as ShareAnimationView?)
                        ?.setRepeatCount((holder.upvoteLazy.value as ShareEntryConfig).repeatCount())
                    (holder.animLazy.value as ShareAnimationView?)?.playAnimation()
                    (holder.statusLazy.value as RepostState?)?.markAnimationPlayed()
                }
            }
            is ShareIconViewHolder -> {
                val contact = ListProtector.get(data, position)
                holder.viewModel = viewModel
                holder.contactConfig.onContactAction(contact, "SHARE_PANEL", AwS541S0100000_14(holder, 3))
                val iconRes = (holder.upvoteLazy.value as ShareEntryConfig).shareIconRes()
                val textRes = (holder.stateLazy.value as RepostState?)?.shareTextRes() ?: 0
                val iconView = holder.iconLazy.value as TuxIconView?
                if (iconView != null) {
                    iconView.setIconRes(iconRes)
                    iconView.setTintColorRes(R.attr.zy)
                    var backgroundColor = 0
                    val iconContext: Context? = iconView.context
                    if (iconContext != null) {
                        val color = ThemeUtils.resolveColor(R.attr.bh, iconContext)
                        if (color != null) {
                            backgroundColor = color
                        }
                    }
                    iconView.setBackgroundColor(backgroundColor)
                }
                (holder.textLazy.value as TextView).text = ResourceHelper.getString(textRes)
                RemoveSelfViewHolderM.setOnClick(ShareClickListener(holder, contact, 1), holder.itemView)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (holder is ContactCheckViewHolder) {
            holder.updateChecked(ListProtector.get(payloads, 0) as Boolean?)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when (viewType) {
            2 -> {
                ShareSearchViewHolderFactory.create(
                    parent, viewModel, false, callback, styleConfig, false, 36
                )
            }
            3 -> {
                GroupViewHolderFactory.create(
                    parent, viewModel, false, callback, styleConfig, 4
                )
            }
            4 -> {
                UserViewHolderFactory.create(parent, viewModel, callback, false, styleConfig, 8)
            }
            6 -> {
                ShareItemHolderFactory.create(parent, true, styleConfig)
            }
            7 -> {
                val view = RemoveSelfViewHolderM.inflate(
                    RemoveSelfViewHolderM.layoutInflater(parent.context), R.layout.cn7, parent, false
                )
                if (styleConfig != null && styleConfig.resizeItems) {
                    view.layoutParams.height = PixelUtils.round(DimenUtils.dp(68))
                    val iconView: View? = view.findViewById(R.id.skb)
                    if (iconView != null) {
                        val layoutParams: ViewGroup.LayoutParams? = iconView.layoutParams
                        if (layoutParams != null) {
                            layoutParams.height = PixelUtils.round(DimenUtils.dp(48))
                            layoutParams.width = PixelUtils.round(DimenUtils.dp(48))
                        }
                    }
                    val titleView: TuxTextView? = view.findViewById(R.id.skd)
                    if (titleView != null) {
                        titleView.setTuxFont(102)
                        (titleView.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                            PixelUtils.round(DimenUtils.dp(12))
                    }
                }
                RepostViewHolder2(view, viewModel)
            }
            8 -> {
                val view = RemoveSelfViewHolderM.inflate(
                    RemoveSelfViewHolderM.layoutInflater(parent.context), R.layout.cn6, parent, false
                )
                if (styleConfig != null && styleConfig.resizeItems) {
                    view.layoutParams.height = PixelUtils.round(DimenUtils.dp(68))
                    val iconView: View? = view.findViewById(R.id.skb)
                    if (iconView != null) {
                        val layoutParams: ViewGroup.LayoutParams? = iconView.layoutParams
                        if (layoutParams != null) {
                            layoutParams.height = PixelUtils.round(DimenUtils.dp(48))
                            layoutParams.width = PixelUtils.round(DimenUtils.dp(48))
                        }
                    }
                    val titleView: TuxTextView? = view.findViewById(R.id.skd)
                    titleView?.setTuxFont(102)
                }
                ShareIconViewHolder(view, viewModel)
            }
            else -> {
                ContactCheckViewHolderFactory.create(
                    parent, viewModel, callback, false, styleConfig, pageConfig, 96
                )
            }
        }

        try {
            holder.itemView?.setTag(R.id.ec2, RemoveSelfViewParentM.tagFor(parent))
        } catch (t: Throwable) {
            // ignore
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        return holder.apply {
            try {
                // A view that still has a parent would crash when attached again
                if (itemView.parent != null) {
                    var shouldReport = true
                    try {
                        shouldReport = SettingsManager.getInstance()
                            .getBooleanValue("catch_onCreateViewHolder_crash", true)
                    } catch (e: Exception) {
                        // ignore
                    }
                    if (shouldReport) {
                        ErrorReporter3.report(
                            StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                                .append(javaClass.name)
                                .append(" parent ")
                                .append(parent.javaClass.name)
                                .append(" viewType ")
                                .append(viewType)
                                .toString()
                        )
                        (itemView.parent as ViewGroup?)?.let { parentView ->
                            RemoveSelfViewHolderM.removeSelf(itemView, parentView)
                        }
                    }
                }
            } catch (e: Exception) {
                ExceptionLogger.log(e)
                CrashMonitor.report(e)
            }
            CrashContext.lastViewHolderClass = javaClass.name
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is WindowAttachListener2) {
            holder.onAttachedToWindow()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is WindowAttachListener2) {
            holder.onDetachedFromWindow()
        }
    }
}
