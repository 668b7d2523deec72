/*
 * View holder for one sticker item in a StickerItemAdapter. `decorateViews` finds the child views
 * and styles them from the adapter's panel config. `bind` records the current item and hands the
 * actual binding to the adapter. The view fields stay null until `decorateViews` assigns them.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.tiktok.lite.R

class StickerItemViewHolder2(
    val adapter: StickerItemAdapter,
    itemView: View
) : BaseItemViewHolder<StickerItem4>(itemView) {

    var stickerItem: StickerItem4? = null
    var backgroundView: View? = null
    var stickerImage: RemoteImageView? = null
    var iconView: TuxIconView? = null
    var borderView: View? = null

    override fun bind(index: Int, data: Any) {
        // Any data that is not a StickerItem4 fails this cast.
        val item = data as StickerItem4
        val bindTask = {
            stickerItem = item
            adapter.bindItem(this, item, index)
        }
        bindTask.invoke()
    }

    override fun decorateViews() {
        backgroundView = itemView.findViewById(R.id.w_k)

        // `newDrawable().mutate()` gives this view its own drawable copy, so state changes do not
        // reach the shared config drawable.
        adapter.panelConfig?.tabBackgroundDrawable?.let { drawable ->
            backgroundView?.background = drawable.constantState?.newDrawable()?.mutate()
        }

        // Split the configured spacing evenly between the start and end margins
        adapter.panelConfig?.tabIconMargin?.let { margin ->
            val params = backgroundView?.layoutParams as? ViewGroup.MarginLayoutParams
            params?.apply {
                // Integer truncation can drop a pixel: a margin of 15 gives 7 on each side, 14 in
                // total.
                this.marginStart = (margin / 2f).toInt()
                this.marginEnd = (margin / 2f).toInt()
                this.bottomMargin = PxRounder.round(DpConverter2.dpToPx(10))
            }
            // The edited params are applied again so the layout uses the new margins.
            backgroundView?.let { ViewUtils5.applyLayoutParams(it, params) }
        }

        stickerImage = itemView.findViewById(R.id.wak)
        iconView = itemView.findViewById(R.id.wa7)

        // If the view is missing, `borderView` stays null and no drawable is built.
        val borderDrawable = itemView.findViewById<View>(R.id.wb3)
        borderView = borderDrawable?.apply {
            val drawable = GradientDrawableBuilder().apply {
                width = PxRounder.round(DpConverter2.dpToPx(6))
                height = PxRounder.round(DpConverter2.dpToPx(6))
                // The largest possible radius fully rounds the corners, so the 6dp square draws as
                // a circle.
                cornerRadius = Float.MAX_VALUE
                defaultColorRes = R.attr.zd
            }.build(context)
            background = drawable
        }
    }
}
