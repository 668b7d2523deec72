/*
 * Shows a list of image paths; each row loads its path from a remote URL or a local file into an
 * image view. When FeatureFlags67 is enabled, each row also gets a blurred background copy, and
 * both views change with the item count: with one item the image crops to fill, while with two or
 * more it fits and the background shows faintly. Callers fill items and set coverWidth and
 * coverHeight before rows are bound. Clicks on a row or on its replace control report the row
 * position through the two callbacks, and onCreateViewHolder detaches a freshly inflated view that
 * already has a parent.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class StoryPreviewAdapter(
    val onItemClick: (Int) -> Unit,
    val onReplaceItem: (Int) -> Unit,
) : RecyclerAdapter<TextViewHolder>() {

    /**
     * Filled by callers; this adapter never notifies changes itself, and getItemCount reads the
     * list's size.
     */
    val items = ArrayList<String>()
    /**
     * Applied as the cover view's layout size on each bind; both values stay 0 until a caller sets
     * them.
     */
    var coverWidth = 0
    var coverHeight = 0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        val path = ListProtector.get(items, position)
        // onItemClick receives the position captured at bind time.
        ViewUtils5.setClickListener({ onItemClick(position) }, holder.itemView)
        val isBlurBackgroundEnabled = FeatureFlags67.isEnabled()
        // Example: with 1 item the background is hidden at alpha 1 and the image crops; with 3
        // items the background is visible at alpha 0.2 and the image fits.
        val hasMultipleItems = itemCount >= 2
        if (isBlurBackgroundEnabled) {
            holder.itemView.findViewById<SmartImageView>(R.id.bnd)?.also {
                ViewUtils5.setVisibility(if (hasMultipleItems) View.VISIBLE else View.GONE, it)
                ViewUtils5.setAlpha(it, if (hasMultipleItems) 0.2f else 1f)
            }
        }
        // holder.text remembers the last loaded path, so a recycled holder rebound to the same
        // path skips reloading both images.
        if (path != holder.text) {
            holder.text = path
            if (isBlurBackgroundEnabled) {
                val scaleType = if (hasMultipleItems) ImageScaleType.FIT_CENTER else ImageScaleType.CENTER_CROP
                holder.itemView.findViewById<SmartImageView>(R.id.k23)?.also {
                    // Remote URLs load by URL; every other path is wrapped as a LocalFile.
                    val request = if (UriUtils6.isRemoteUrl(path)) ImageRequestFactory4.fromUrl(path) else ImageRequestFactory4.fromFile(
                        LocalFile(
                            path
                        )
                    )
                    // The scale type is handed to the request through requestListener.
                    request.requestListener = scaleType
                    request.target = it
                    ViewUtils5.loadImage(request)
                }
                holder.itemView.findViewById<SmartImageView>(R.id.bnd)?.also {
                    val request = if (UriUtils6.isRemoteUrl(path)) ImageRequestFactory4.fromUrl(path) else ImageRequestFactory4.fromFile(
                        LocalFile(
                            path
                        )
                    )
                    request.requestListener = ImageScaleType.CENTER_CROP
                    // The background always center-crops and adds a blur post-processor, whatever
                    // the item count.
                    request.decodeOptions = BlurPostProcessor(20, 3, 0)
                    request.target = it
                    ViewUtils5.loadImage(request)
                }
            } else {
                // With the flag off, the image always center-crops and no background is loaded.
                holder.itemView.findViewById<SmartImageView>(R.id.k23)?.also {
                    val request = if (UriUtils6.isRemoteUrl(path)) ImageRequestFactory4.fromUrl(path) else ImageRequestFactory4.fromFile(
                        LocalFile(
                            path
                        )
                    )
                    request.requestListener = ImageScaleType.CENTER_CROP
                    request.target = it
                    ViewUtils5.loadImage(request)
                }
            }
        }
        // Re-applied on every bind because the item count can change while the path stays the
        // same, and an unchanged path skips the load above.
        if (isBlurBackgroundEnabled) {
            val scaleType = if (hasMultipleItems) ImageScaleType.FIT_CENTER else ImageScaleType.CENTER_CROP
            holder.itemView.findViewById<SmartImageView>(R.id.k23)?.setActualImageScaleType(scaleType)
        }
        holder.itemView.findViewById<View>(R.id.sge)?.also { view ->
            ViewTouchHelper.attach(view)
            // Replace clicks send the same bind-time position as row clicks.
            ViewUtils5.setClickListener({ onReplaceItem(position) }, view)
        }
        // The label is 1-based: position 0 is formatted with 1.
        holder.itemView.findViewById<TextView>(R.id.x2a).text = StringResolver5.getStringFormatted(R.string.cm2, position + 1)
        // Hidden when there is at most one item.
        ViewUtils5.setVisible(if (itemCount <= 1) View.GONE else View.VISIBLE, holder.itemView.findViewById(R.id.x2e))
        holder.itemView.findViewById<View>(R.id.r3g).also {
            it.layoutParams.width = coverWidth
            it.layoutParams.height = coverHeight
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        // Inflated without attaching to the parent, since RecyclerView attaches item views itself.
        val holder = TextViewHolder(ViewUtils5.inflate(ViewUtils5.layoutInflater(parent.context), R.layout.c35, parent, false))
        try {
            // Any failure while copying the parent's tag is ignored, which leaves this tag unset.
            holder.itemView?.setTag(R.id.ec2, ViewTagHelper.getParentTag(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // An item view that is still attached elsewhere gets detached, if the setting allows it
        try {
            // A freshly inflated view normally has no parent; if it has one, the setting decides
            // whether to log it and detach it.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    // If SettingsManager.LIZLLL or LIZ throws, catchCrash keeps its value of true.
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(TextViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in the detach path is reported and logged, and the holder is still
            // returned.
            ExceptionMonitor.report(e)
            ExceptionLogger.log(e)
        }
        // Records this holder class as the last one created.
        ViewHolderCreationTracker.lastHolderClassName = TextViewHolder::class.java.name
        return holder
    }
}
