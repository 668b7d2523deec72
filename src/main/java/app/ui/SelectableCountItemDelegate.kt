/*
 * A recycler adapter showing a circular image with a "+N" overlay for each Pair of image model and
 * count, inflated through PdpViewFactory. Its bind matches the badge-count rows but is wrapped in
 * MethodIDManager tracing. The opening call's result decides whether the closing call runs after
 * the bind.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.tiktok.lite.R

class SelectableCountItemDelegate(
    onClick: () -> Unit
) : SelectableRecyclerAdapter<Pair<ImageUrlModel2, Int>>({ onClick() },2) {

    override fun getItemViewType(position: Int): Int = R.layout.as6

    override fun createItemView(parent: ViewGroup): View =
        PdpViewFactory.createView(
            R.layout.as6,
            parent.context,
            parent,
            false,
            false
        )

    override fun onBindViewHolder(holder: PlaceholderViewHolder4, position: Int) {
        // The closing LJ call below runs only when this returned true, pairing the two calls.
        val traced = MethodIDManager.LJI(71838)
        super.onBindViewHolder(holder, position)
        val context = holder.itemView.context
        val color = ThemeUtils.getColor(R.attr.mt, context)

        val item = item(position)
        val request = ImageRequestBuilder11.load(item.first)
        request.circleOptions = CircleTransform(CircleOptions().apply {
            ratio = DpConverter2.dpToPx(4)
            borderWidth = DpConverter2.dpToPx(0.5f)
            borderColor = color
        })
        request.target = holder.itemView.findViewById<DraftEffectMarker>(R.id.jxy)
        ImageRequestSubmitter.submit(request)


        // Example: count 1 shows no overlay and empty text, while count 4 shows the drawable and
        // "+4". Both branches set both views because holders are reused.
        if (item.second <= 1) {
            holder.itemView.findViewById<View>(R.id.efv).foreground = null
            holder.itemView.findViewById<TextView>(R.id.nzu).text = ""
        } else {
            holder.itemView.findViewById<View>(R.id.efv).foreground = DrawableUtils3.getDrawable(
                context,
                R.drawable.b46
            )
            holder.itemView.findViewById<TextView>(R.id.nzu).text =
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append('+').append(item.second))
        }
        if (traced) {
            MethodIDManager.LJ()
        }
    }

}
