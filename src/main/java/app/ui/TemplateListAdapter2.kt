/*
 * Lists caption templates in a RecyclerView: position 0 gets an icon cell and every later position
 * gets a styled cell with a cover image and download state. Backgrounds and the pen icon are built
 * once in the constructor and passed to every holder. The bind method reads the public items list
 * and wires selection, click and long-click callbacks. View creation inflates with a themed
 * context, tags the view, and detaches it if it already has a parent.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R

class TemplateListAdapter2(
    context: Context,
    private val itemHeight: Int,
    private val onItemClick: (pos: Int, item: CaptionTemplateListItem) -> Unit,
    private val onEditClick: (pos: Int, item: CaptionTemplateListItem) -> Unit,
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Inflation and iconColorRes use the themed context, while the border color is resolved on the
     * plain context and falls back to Color.GRAY when the lookup returns null.
     */
    private val themedContext = ThemedContext(context, R.style.x2)
    private val defaultBorderColorRes = resolveAttrOrNull(R.attr.ym, context) ?: Color.GRAY
    /**
     * May be null; it is passed to StyledItemViewHolder as is.
     */
    private val iconColorRes = resolveAttrOrNull(R.attr.a0o, themedContext)

    val differ = TemplateItemComparator()
    /**
     * Assigning this list does not notify the adapter, and nothing in this class calls a notify
     * method after a change.
     */
    var items: List<CaptionTemplateListItem> = emptyList()

    /**
     * Built once, so the same Drawable instance is set as the background of every inflated cell.
     */
    private val cellBg: Drawable = BackgroundBuilder().apply {
        colorAttr = R.attr.yy
        cornerRadius = DpConverter.dp(10)
    }.build(context)

    private val selectedBg = BackgroundBuilder().apply {
        colorAttr = R.attr.ym
        cornerRadius = DpConverter.dp(10)
    }.build(context)

    private val iconViewBg = BackgroundBuilder().apply {
        colorAttr = R.attr.tu
        cornerRadius = DpConverter.dp(10)
        strokeWidth = DimenUtils3.toPixel(DpConverter.dp(2))
        strokeColorRes = R.attr.ys
    }.build(context)

    private val penIcon = IconDrawableBuilder().apply {
        iconRes = R.raw.icon_pen_fill
        tintAttr = R.attr.e5
    }.build(context)

    override fun getItemCount(): Int = items.size

    // The first item uses the icon layout, the others the styled layout
    override fun getItemViewType(position: Int): Int = if (position == 0) 1 else 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        // Returns without binding when the index is outside items.
        val item = items.getOrNull(index) ?: return

        if (holder is StyledItemViewHolder) {
            val itemData = item.itemData

            val urls = itemData?.imageUrls
            if (!urls.isNullOrEmpty()) {
                ImageRequestFactory4.fromUrlList(ImageUrlList(urls)).apply {
                    cacheEnabled = true
                    bitmapConfig = Bitmap.Config.ARGB_8888
                    scaleType = ScaleType2.CENTER_CROP
                    imageView = holder.coverImageView
                }.loadSafely()
            }

            val isSelected = item.selected
            val selectedView = holder.selectedIndicator
            // INVISIBLE keeps the indicator's layout space, so cells do not shift when the
            // selection changes.
            ViewUtils2.setVisibility(if (isSelected) View.VISIBLE else View.INVISIBLE, selectedView)

            // The lambda captures the index at bind time, so the callback receives the position
            // the cell had when it was last bound.
            ViewUtils2.setClickListener({
                onItemClick(index, item)
            }, holder.rootView)

            // The edit callback fires on a long press of the icon view, not on a plain click.
            ViewUtils2.setLongClickListener(holder.iconView) {
                onEditClick(index, item)
            }

            if (itemData != null) {
                // DOWNLOADING shows the bar and hides the icon; SUCCESS sets the bar to 100 and
                // hides it, leaving the icon as it was; FAILED hides the bar and shows the icon;
                // any other state hides both.
                when (itemData.downloadState) {
                    DownloadState.DOWNLOADING -> {
                        val pgBar = holder.progressBar
                        val icon = holder.iconView
                        ViewVisibility.show(pgBar)
                        ViewVisibility.hide(icon)
                    }

                    DownloadState.DOWNLOAD_SUCCESS -> {
                        holder.progressBar.progress = 100
                        val pgBar = holder.progressBar
                        ViewVisibility.hide(pgBar)
                    }

                    DownloadState.DOWNLOAD_FAILED -> {
                        val pgBar = holder.progressBar
                        ViewVisibility.hide(pgBar)
                        val icon = holder.iconView
                        ViewVisibility.show(icon)
                    }

                    else -> {
                        val pgBar = holder.progressBar
                        ViewVisibility.hide(pgBar)
                        val icon = holder.iconView
                        ViewVisibility.hide(icon)
                    }
                }

                // Runs after the state branch, so a non-null progress overrides it; for example,
                // SUCCESS with progress 40 leaves the hidden bar at 40.
                itemData.progress?.let { localProgress ->
                    holder.progressBar.progress = localProgress
                }
            }

        } else if (holder is IconItemViewHolder3) {
            val isSelected = item.selected

            // Null when customData is null, which the check below treats as not edited.
            val hasEdited = item.customData?.hasEdited

            ViewUtils2.updateVisibility(holder.backgroundView, View.VISIBLE)
            // The check icon and caption appear only for a selected cell that has been edited; a
            // selected but unedited cell shows just the indicator.
            if (isSelected && (hasEdited == true)) {
                ViewUtils2.setVisibility(View.VISIBLE, holder.checkIcon)
                ViewUtils2.setVisibility(holder.captionText, View.VISIBLE)
            } else {
                ViewUtils2.setVisibility(View.GONE, holder.checkIcon)
                ViewUtils2.setVisibility(holder.captionText, View.GONE)
            }

            ViewUtils2.setVisibility(
                if (isSelected) View.VISIBLE else View.INVISIBLE,
                holder.indicatorView
            )

            ViewUtils2.setClickListener({
                onItemClick(index, item)
            }, holder.rootView)
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 uses the icon layout; any other value uses the styled layout.
        val layoutId = if (viewType == 1) R.layout.c1k else R.layout.c1o
        val inflater: LayoutInflater = ViewUtils2.layoutInflater(themedContext)
        val view = ViewUtils2.inflate(inflater, layoutId, parent, false)
        view.background = cellBg

        // A negative itemHeight keeps the layout's own height, and the safe call skips views
        // without layout params.
        if (itemHeight >= 0) {
            view.layoutParams?.height = itemHeight
        }

        val holder = if (viewType == 1) {
            IconItemViewHolder3(view, selectedBg, iconViewBg, penIcon)
        } else {
            StyledItemViewHolder(view, selectedBg, defaultBorderColorRes, iconViewBg, iconColorRes)
        }

        try {
            // A failed fragment lookup is ignored and leaves this tag unset.
            holder.itemView.setTag(R.id.ec2, ViewTagHelper.findFragment(parent))
        } catch (_: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // The view is inflated without attaching, so this block runs only if it somehow
            // already has a parent; isOn starts true and stays true if the settings lookup throws.
            holder.itemView.parent?.apply {
                var isOn = true
                try {
                    SettingsManager.LIZLLL()
                    isOn = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: java.lang.Exception) {
                }
                if (isOn) {
                    val msg = StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                        .append(holder.javaClass.name)
                        .append(" parent ")
                        .append(parent.javaClass.name)
                        .append(" viewType ")
                        .append(viewType)
                        .toString()
                    ErrorReporter22.report(msg)
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        // Detaches the item view from the parent it already has before it is
                        // returned to the RecyclerView.
                        ViewUtils2.detachFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any exception in the parent check is reported and logged, and the holder is still
            // returned.
            ExceptionReporter.report(e)
            ErrorLogger3.log(e)
        }
        // Records the class name of the most recently created holder.
        CrashContext.holderClassName = holder.javaClass.name
        return holder
    }
}
