package app.ui

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS650S0100000_21

internal class StickerCategoryAdapter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    categoryListPresenter: StickerListPresenter<StickerSetCategory>,
    effectClickListener: EffectClickListener2,
    stickerPanelViewModel: ViewGroup,
    isSameSource: Boolean,
    showLoading: Function1<Boolean, Unit>,
    effectCallback: EffectListCallback
) :
    BaseStickerListView<StickerSetCategory>(
        context = context,
        lifecycleOwner = lifecycleOwner,
        panelCallback = categoryListPresenter,
        effectClickListener = effectClickListener,
        stickerPanelViewModel = stickerPanelViewModel,
        spanCount = 3,
        isFullSpan = false,
        isShowTip = true,
        isEnableScroll = true,
        isSameSource = isSameSource,
        showLoading = showLoading
    ) {

    override val lifecycleOwner = lifecycleOwner
    val categoryListPresenter = categoryListPresenter
    override val spanProvider: (() -> Int?)?
        get() = AFwS182S0000000_8.`get$arr$`(487)
    override val spanCount: Int = 3
    val effectCallback: StickerPanelCallback4<Effect> = effectCallback

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: StickerSetCategory,
        itemState: DownloadState6,
        payload: Int?
    ) {
        if (holder is CategoryViewHolder) {
            holder.category = data
            holder.downloadState = itemState
            holder.bindPosition = position
            holder.titleView.let {
                it.text = data.name
                it.setTextSize(12f)
                it.setLetterSpacing(-0.036f)
                it.setTypeface(null, Typeface.BOLD_ITALIC)
            }
            val logPb = StringBuilderPool.release(
                StringBuilderPool.obtain()
                    .append(holder.pageTag)
                    .append("@@")
                    .append(holder.sourceTag)
            )
            data.set_icon_url?.takeIf {
                it.isNotEmpty()
            }?.let {
                ImageLoader7.loadImage(
                    holder.firstIconView,
                    ListProtector.get(it, 0),
                    holder.iconSize,
                    holder.iconSize,
                    null,
                    null,
                    StickerIconClickListener(
                        stickerCategoryId = data.id,
                        setIconUrl = ListProtector.get(it, 0)
                    ),
                    logPb
                )
                ImageLoader7.loadImage(
                    holder.secondIconView,
                    ListProtector.get(it, 1),
                    holder.iconSize,
                    holder.iconSize,
                    null,
                    null,
                    StickerIconClickListener(
                        stickerCategoryId = data.id,
                        setIconUrl = ListProtector.get(it, 1)
                    ),
                    logPb
                )
            }
            holder.itemView.contentDescription = data.name
        }
    }

    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int,
        parentIsScrolling: AwS650S0100000_21
    ): RecyclerView.ViewHolder {
        ViewUtils5.inflate(
            inflater = ViewUtils5.wrapContext(context = context),
            resource = R.layout.i5u,
            root = parent,
            attachToRoot = false,
        ).let {
            return CategoryViewHolder(
                itemView =  it,
                parentIsScrolling = parentIsScrolling
            )
        }
    }

    override fun findRecyclerView(root: View?): RecyclerView {
        return super.findRecyclerView(root).apply {
            RtlUtils4.setPaddingRtl(
                v = this,
                start = DimensionUtils2.toIntPx(DpConverter2.toPx(16f)),
                top = DimensionUtils2.toIntPx(DpConverter2.toPx(12f)),
                end = DimensionUtils2.toIntPx(DpConverter2.toPx(16f)),
                bottom = DimensionUtils2.toIntPx(DpConverter2.toPx(12f)),
            )
        }
    }

    override fun createItemDecoration(): ItemSpacingDecoration5 {
        return TaggedGridDecoration(
            DimensionUtils2.toIntPx(DpConverter2.toPx(7f)),
            DimensionUtils2.toIntPx(DpConverter2.toPx(12f)),
            DimensionUtils2.toIntPx(DpConverter2.toPx(0f))
        )
    }

    override fun onPause() {
        super.onPause()
        StickerTipHelper.dismiss()
    }
}
