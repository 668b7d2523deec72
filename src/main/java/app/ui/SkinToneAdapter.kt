/*
 * Shows effects as circular icons, each with a selection indicator, and reports taps through
 * onEffectSelected. A tap records selectedIndex and asks for payload rebinds: payload 1 for the
 * previously selected position and 0 for the new one. The payload overload then toggles only the
 * indicator instead of doing a full bind. Item size depends on the attached RecyclerView's width,
 * which is read once, lazily.
 */
package app.ui

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

class SkinToneAdapter : RecyclerAdapter<SkinToneViewHolder>() {
    val effects: MutableList<Effect> = ArrayList<Effect>()
    /**
     * Evaluated on the first holder creation and never again. If the RecyclerView is missing or
     * not yet laid out at that point (width 0), every holder uses the small size.
     */
    private val threshold: Int by lazy { recyclerView?.width ?: 0 }
    var recyclerView: RecyclerView? = null
    var onEffectSelected: ((Effect) -> Unit)? = null
    /**
     * -1 means nothing is selected, and the click handler then has no previous item to clear.
     */
    var selectedIndex = -1
    var tintEnabled = false
    override fun getItemCount(): Int {
        return this.effects.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkinToneViewHolder {
        val skinToneViewHolder = SkinToneViewHolder(
            ViewUtils5.inflate(
                ViewUtils5.layoutInflater(parent.context),
                R.layout.el4,
                parent,
                false
            )
        )
        // Use smaller items when there is not enough room for six full-size ones
        if (this.threshold < 6 * DimensionUtils.toPx(DpConverter2.toDp(60))) {
            skinToneViewHolder.itemView.getLayoutParams()
                .width = DimensionUtils.toPx(DpConverter2.toDp(47))
            skinToneViewHolder.itemView.getLayoutParams()
                .height = DimensionUtils.toPx(DpConverter2.toDp(47))
            val view = skinToneViewHolder.itemView
            val left = DimensionUtils.toPx(DpConverter2.toDp(1))
            val top = DimensionUtils.toPx(DpConverter2.toDp(1))
            val right = DimensionUtils.toPx(DpConverter2.toDp(1))
            RtlUtils4.setPadding(
                view,
                left,
                top,
                right,
                DimensionUtils.toPx(DpConverter2.toDp(1)),
                16
            )
        }
        try {
            val itemView = skinToneViewHolder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ParentTagHelper.tagOf(parent))
            }
        } catch (e: Throwable) {
            // tagging is best effort
        }
        skinToneViewHolder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A freshly inflated item view must not already have a parent; detach it if it does
            if (skinToneViewHolder.itemView.getParent() != null) {
                var catchCrash = true
                try {
                    // Reads the setting with true as the default. If the read throws, catchCrash
                    // stays true, so detaching happens unless the setting is explicitly false.
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // keep the default
                }
                if (catchCrash) {
                    ErrorReporter22.report(
                        "onCreateViewHolder getParent() != null crash hook, holder " + SkinToneViewHolder::class.java.name + " parent " + parent.javaClass.name + " viewType " + viewType
                    )
                    val holderParent: ViewGroup? = skinToneViewHolder.itemView.getParent() as ViewGroup?
                    if (holderParent != null) {
                        ViewUtils5.removeFromParent(skinToneViewHolder.itemView, holderParent)
                    }
                }
            }
        } catch (ex: Exception) {
            // Any exception from the check or the detach is reported and logged, and the holder is
            // still returned.
            ExceptionReporter2.report(ex)
            ErrorReporter5.log(ex)
        }

        CrashContext.holderName = SkinToneViewHolder::class.java.name
        return skinToneViewHolder
    }

    override fun onBindViewHolder(holder: SkinToneViewHolder, position: Int) {
        // Positions at or beyond the list size bind nothing and keep the holder's earlier content
        // and click listener.
        if (this.effects.size > position) {
            val effect = ListProtector.get(this.effects, position)
            // A full bind always hides the indicator (8 is View.GONE); only the payload path shows
            // it.
            ViewUtils5.setVisibility(8, holder.indicatorView)
            if (!effect.getIcon_url().getUrlList().isEmpty()) {
                val url = ListProtector.get(effect.getIcon_url().getUrlList(), 0)
                // The corner ratio is 22 dp in pixels, for example 66 px at density 3.0.
                val ratio = 22.0f * holder.itemView.context.resources.displayMetrics.density
                val builder = CircleOptionsBuilder()
                builder.clip = true
                builder.ratio = ratio
                val options = CircleOptions2(builder)
                holder.iconView.setCircleOptions(options)
                val request = ImageRequestFactory4.fromUrl(url)
                request.context = holder.iconView.context
                request.target = holder.iconView
                request.processor = options
                ViewUtils5.submitRequest(request)
            }
            val itemView = holder.itemView
            ViewUtils5.bindClick(
                View.OnClickListener {
                    // The listener captures the position at bind time. Selecting 2 and then 4
                    // rebinds 2 with payload 1 and 4 with payload 0. Tapping the selected item
                    // again sends only payload 0.
                    val previousIndex = selectedIndex
                    selectedIndex = position
                    if (previousIndex != -1 && previousIndex != position) {
                        notifyItemChanged(previousIndex, 1)
                    }
                    notifyItemChanged(position, 0)
                    onEffectSelected?.invoke(effect)
                },
                itemView
            )
        }
    }

    override fun onBindViewHolder(holder: SkinToneViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is considered; when first yields null, the full bind runs through
        // super.
        val payload = ListUtils17.first(payloads)
        if (payload != null) {
            // Payload 1 hides the selection indicator, any other payload shows it
            if (payload == 1) {
                ViewUtils5.setVisibility(8, holder.indicatorView)
            } else {
                ViewUtils5.setVisibility(0, holder.indicatorView)
                // With tinting on, the indicator takes the theme color from attribute bw; if no
                // color resolves, the tint is cleared, the same as with tinting off.
                if (this.tintEnabled) {
                    val indicator = holder.indicatorView
                    val color = ThemeAttrResolver2.resolveColor(
                        R.attr.bw,
                        holder.itemView.context
                    )
                    indicator.setBackgroundTintList(
                        if (color != null) ColorStateList.valueOf(
                            color
                        ) else null as ColorStateList?
                    )
                } else {
                    holder.indicatorView.setBackgroundTintList(null as ColorStateList?)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only the first access to threshold reads this field, so attaching must happen before
        // holders are created.
        this.recyclerView = recyclerView
    }
}
