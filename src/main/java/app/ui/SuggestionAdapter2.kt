/*
 * Shows string items, each bound as a button-role text whose color depends on selection, with a
 * marker image that is visible only on the selectedPosition row.
 */
package app.ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS599S0100000_2

class SuggestionAdapter2(
    actionHandler: AwS567S0100000_5
) : SelectableRecyclerAdapter<String>(AwS599S0100000_2(actionHandler, 22), 2) {

    /**
     * Every row uses the same layout, whatever its position.
     */
    override fun getItemViewType(position: Int): Int = R.layout.aji

    override fun onBindViewHolder(holder: PlaceholderViewHolder4, position: Int) {
        // The superclass binding runs first; the lines below then set accessibility, text, color
        // and marker.
        super.onBindViewHolder(holder, position)
        val context = holder.itemView.context

        holder.itemView.let { view ->
            AccessibilityBinder.bind(view, AccessibilityBuilder().apply {
                role = ButtonType3.BUTTON
                state = null
            }.build())
        }

        holder.itemView.findViewById<TextView>(R.id.oes).text = getItem(position)

        // ColorStateList uses the first matching state set. Selected rows take the a0r color, and
        // the empty set matches every other row, which takes a0u. An unresolved attribute falls
        // back to 0, a fully transparent color.
        holder.itemView.findViewById<TextView>(R.id.oes).setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                ),
                intArrayOf(
                    ThemeAttrResolver2.resolveAttrInt(R.attr.a0r, context) ?: 0,
                    ThemeAttrResolver2.resolveAttrInt(R.attr.a0u, context) ?: 0
                )
            )
        )

        val selectedImage = holder.itemView.findViewById<View>(R.id.k81)
        // For example, with selectedPosition 2, only row 2 shows the marker, and rows 0, 1 and 3
        // hide it with GONE.
        ViewUtils5.setVisibilityOf(if (position != selectedPosition) View.GONE else View.VISIBLE, selectedImage)
    }

    override fun onAttachedToRecyclerView(view: RecyclerView) {
        // Stores the attached view in recyclerView and does not call the superclass method.
        recyclerView = view
    }
}
