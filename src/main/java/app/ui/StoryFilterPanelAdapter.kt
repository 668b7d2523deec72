/*
 * Creates and binds the cells of a story filter grid whose items pair a filter with its download
 * state, using StoryFilterViewHolder. The cell width always wraps its content, selection uses only
 * the strict filter match, thumbnails always load through ImageLoadHelper, and no icon-cache task
 * is started. The holder's stored filter and state decide what a click reports and whether the
 * next bind redraws the badge.
 */
package app.ui

import android.animation.ObjectAnimator
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.tiktok.lite.R

class StoryFilterPanelAdapter(private val presenter: FilterGridPresenter) :
    DataListAdapter<Pair<FilterBean, FilterState>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The presenter's callback is captured once and fixed in the holder for its whole life.
        val onSelect = presenter.onDataChanged
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.r6,
            parent,
            false
        )
        // The style callback forwards to styleInit only when the config has one.
        val stickerView = StickerViewFactory.createSticker(
            itemView.context,
            presenter.config.textInit
        ) { style ->
            presenter.config.styleInit?.invoke(style)
        }
        // Both dimensions wrap, so the cell is as wide as its content.
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ViewAttachTracker.track(stickerView)
        stickerView.layoutParams = params
        // The id must be set before StoryFilterViewHolder is built, because its constructor finds
        // the cell by R.id.kn_.
        stickerView.id = R.id.kn_
        // Index 0 puts the cell first inside the R.id.kmg container.
        itemView.findViewById<ViewGroup>(R.id.kmg).addView(stickerView, 0)
        val holder: RecyclerView.ViewHolder = StoryFilterViewHolder(itemView, presenter.config, onSelect)
        // A failure while building the owner tag is ignored; the parent hash tag below is always
        // set.
        try {
            holder.itemView.setTag(R.id.ec2, RecyclerViewTags.ownerTag(parent))
        } catch (e: Throwable) {
            // tagging is best effort
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // a freshly created item view must not already be attached to a parent
            if (holder.itemView.parent != null) {
                // The item view is detached unless the catch_onCreateViewHolder_crash setting
                // reads false.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // keep the default when settings are unavailable
                }
                if (catchCrash) {
                    // Records the holder class, the parent class and the viewType before removing
                    // the view from its parent.
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(StoryFilterViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    itemParent?.removeView(holder.itemView)
                }
            }
        } catch (e: Exception) {
            // Errors are printed and reported but not rethrown, so the holder is still returned.
            ExceptionPrinter.print(e)
            ExceptionReporter.report(e)
        }
        ViewHolderTracker.lastHolderName = StoryFilterViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (effect, state) = getItem(position)
        if (holder is StoryFilterViewHolder) {
            val selected = presenter.selectedFilter
            // Only the strict match counts here; a null selection means no item is selected.
            val isSelected = if (selected != null) {
                FilterMatcher.isSameFilter(effect, selected)
            } else {
                false
            }

            var iconSet = false
            // the "normal" filter is shown as a "none" entry with a block icon
            if (presenter.config.enabled && effect.enName.equals("normal", ignoreCase = true)) {
                // The bean's name is replaced with the localized string, so the label shows it.
                effect.name = presenter.host.context.resources.getString(R.string.lmg)
                val iconBuilder = IconDrawableBuilder()
                iconBuilder.iconRes = R.raw.icon_block
                iconBuilder.tintColorAttr = R.attr.e5
                iconBuilder.width = NumberUtils.round(DimenUtils.dp(20))
                iconBuilder.height = NumberUtils.round(DimenUtils.dp(20))
                val icon: TuxIconDrawable = iconBuilder.build(presenter.host.context)
                // The 52dp background with the largest possible corner radius sits under the 20dp
                // block icon.
                val background = ShapeDrawableBuilder()
                background.solidColorAttr = R.attr.dv
                background.cornerRadius = Float.MAX_VALUE
                background.width = NumberUtils.round(DimenUtils.dp(52))
                background.height = NumberUtils.round(DimenUtils.dp(52))
                val layered: LayerDrawable? = DrawableUtils.layer(icon, background.build(presenter.host.context))
                // A null layer leaves iconSet false, so the thumbnail is loaded instead.
                if (layered != null) {
                    holder.filterView.imageView.setImageDrawable(layered)
                    iconSet = true
                }
            }
            // The thumbnail URI is passed as a string, or null when the bean has none.
            if (!iconSet) {
                val imageView = holder.filterView.imageView
                ImageLoadHelper.loadImage(
                    imageView, effect.thumbnailFileUri?.toString(), -1, -1,
                    null, null, null, "story_filter_panel@@creation"
                )
            }

            holder.filterView.setText(effect.name)
            holder.filterView.setCustomSelected(isSelected)

            // The badge is redrawn only when the state changed since this holder's last bind, and
            // never while the shared feature flag is on; for example, DOWNLOADING followed by
            // DOWNLOAD_FAILED shows the error image and stops the spin.
            if (holder.boundState != state && !FeatureConfigHolder.shared.isEnabled()) {
                when (state) {
                    FilterState.FILTER_STATE_NOT_DOWNLOAD,
                    FilterState.FILTER_STATE_DOWNLOAD_FAILED -> {
                        holder.resetDownloadIcon()
                        holder.downloadIcon.visibility = View.VISIBLE
                    }

                    // Success and unknown both hide the badge after stopping any spin.
                    FilterState.FILTER_STATE_DOWNLOAD_SUCCESS,
                    FilterState.FILTER_STATE_UNKNOWN -> {
                        holder.resetDownloadIcon()
                        holder.downloadIcon.visibility = View.GONE
                    }

                    // The spinning placeholder is R.drawable.a_4, because placeholderRes in
                    // FilterPanelConfig is always 0.
                    FilterState.FILTER_STATE_DOWNLOADING -> {
                        holder.downloadIcon.visibility = View.VISIBLE
                        val placeholder =
                            if (holder.config.placeholderRes != 0) holder.config.placeholderRes else R.drawable.a_4
                        holder.downloadIcon.setImageResource(placeholder)
                        holder.rotateAnimator = ObjectAnimator.ofFloat(
                            holder.downloadIcon,
                            "rotation",
                            0f,
                            360f
                        ).apply {
                            duration = 800
                            repeatMode = ObjectAnimator.RESTART
                            repeatCount = ObjectAnimator.INFINITE
                            start()
                        }
                    }
                }
            }

            // These are stored after the comparison above, so the next bind compares against this
            // state.
            holder.boundFilter = effect
            holder.boundState = state
            holder.itemView.isSelected = isSelected
        }
    }
}
