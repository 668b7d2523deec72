package app.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS178S0000000_4

class StaggeredStickerAdapter(
    context: Context,
    owner: LifecycleOwner,
    presenter: StickerPresenter<ProviderEffect>,
    listener: EffectClickListener2,
    rootView: ViewGroup,
    fullWidth: Boolean
) : BaseStickerListView(
    context = context,
    owner = owner,
    presenter = presenter,
    clickListener = listener,
    root = rootView,
    spans = 3,
    asyncLoading = false,
    showLoading = true,
    fullWidth = true,
    isRtl = fullWidth
) {

    val presenter: StickerPresenter<ProviderEffect> = presenter
    val scrollPrefetchEnabled: Boolean = true
    var columnCountValue: Int = 0

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: Any?, path: LoadState62?, size: Int?) {
        val effect = item as ProviderEffect
        if (holder !is StickerViewHolder7) return
        val params = holder.stickerView.layoutParams ?: ViewGroup.MarginLayoutParams(0, 0)
        val screenW = DisplayUtils.pxToDp(DensityUtils5.getScreenWidth(holder.stickerView.context), holder.stickerView.context)
        val available = screenW - 56f
        val minWidth = available / spanCount.toFloat()
        val ratioWidth = effect.sticker_info?.width?.let { FloatParser.parseOrNull(it) } ?: 1f
        val perWidth = minWidth / ratioWidth
        val perHeightRatio = effect.sticker_info?.height?.let { FloatParser.parseOrNull(it) } ?: 1f
        params.height = DimenUtils3.dpToPx(DpConverter.toInt((perWidth * perHeightRatio).toInt()))
        params.width = DimenUtils3.dpToPx(DpConverter.toInt(minWidth.toInt()))
        ViewHelper.markAttached(holder.stickerView)
        holder.stickerView.layoutParams = params
        val currentScrollState = columnCountValue
        holder.bind(position, path, size, effect)
        val imageView = holder.stickerView.imageView
        if (imageView is ZoomController) {
            imageView.setAnimated(currentScrollState == 0)
        }
    }

    override fun createItemHolder(
        parent: ViewGroup,
        layout: Int,
        scrollCallback: () -> Unit
    ): RecyclerView.ViewHolder {
        val wrapper = ContextThemeWrapper(parent.context, R.style.x2)
        val factory = StickerTextOptions(wrapper)
        factory.paddingTop = DisplayUtils.dpToPxSystem(93f, parent.context).toInt()
        factory.paddingBottom = DisplayUtils.dpToPxSystem(93f, parent.context).toInt()
        factory.showIcon = false
        factory.clickable = false
        factory.singleLine = true
        factory.textSize = R.drawable.anx
        val label = factory.buildStickerLabel()
        val lp = FrameLayout.LayoutParams(-2, -2).apply { gravity = 17 }
        ViewHelper.markAttached(label)
        label.setLayoutParams(lp)

        val container = FrameLayout(parent.context)
        ViewUtils5.setLayoutParams(container, ViewGroup.LayoutParams(-2, -2))
        container.addView(label)
        return StickerViewHolder7(container, label, scrollCallback)
    }

    override fun observeData(owner: LifecycleOwner) {
        super.observeData(owner)
        recyclerView.addOnScrollListener(ScrollChangeLambda(this, 8))
    }

    override fun onVisibleDataUpdate() {
        if (scrollPrefetchEnabled) {
            if (!BaseStickerListView.isLoaded(recyclerView)) return
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is StaggeredGridLayoutManager) {
                val list = ArrayList<Any?>()
                val positions = layoutManager.findFirstVisibleItemPositions(null)
                val lastPositions = layoutManager.findLastVisibleItemPositions(null)
                val start = clampPosition(ListUtils10.minOf(positions))
                val end = clampPosition(ListUtils10.maxOf(lastPositions))
                if (start < end) {
                    for (idx in start..end) {
                        val item = ListUtils17.getOrNull(idx, adapter.data) as DataItem?
                        if (item != null) {
                            list.add(item.value)
                        }
                    }
                }
                if (list.isNotEmpty()) {
                    refreshSubject.onNext(list to Integer.valueOf(start))
                }
            }
        }
    }

    override fun createItemDecoration(): ItemDecorationBase {
        val dp = 12f
        return ThreeItemDecoration(
            spanCount,
            DimenUtils3.dpToPx(DpConverter.toInt(dp)),
            DimenUtils3.dpToPx(DpConverter.toInt(dp)),
            AFwS178S0000000_4.`get$arr$`(3505)
        )
    }

    override fun findRecyclerView(root: View): RecyclerView {
        val list = root.findViewById<RecyclerView>(R.id.vit)
        val layoutManager = StaggeredGridLayoutManager(3, 1)
        list.setItemViewCacheSize(spanCount)
        list.layoutManager = layoutManager
        val side = DimenUtils3.dpToPx(DpConverter.toInt(10f))
        ViewPaddingUtils.setPadding(list, side, null, side, null, 26)
        return list
    }

    fun updateImageFades(mode: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is StaggeredGridLayoutManager) return
        val positions = layoutManager.findFirstVisibleItemPositions(null)
        val lastPositions = layoutManager.findLastVisibleItemPositions(null)
        val minFirst = ListUtils10.minOf(positions)
        val maxLast = ListUtils10.maxOf(lastPositions)
        for (idx in minFirst..maxLast) {
            val holder = recyclerView.findViewHolderForAdapterPosition(idx)
            if (holder is StickerViewHolder7) {
                val imageView = holder.stickerView.imageView
                if (imageView is ZoomController) {
                    imageView.setAnimated(mode == 0)
                }
            }
        }
    }
}
