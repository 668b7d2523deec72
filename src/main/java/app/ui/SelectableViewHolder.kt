/*
 * Holds a keyword chip in a RecyclerView. updateStyle maps the current state to the view's
 * selected flag and a theme text color. State starts unselected, and the view only reflects a
 * change once updateStyle is called.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class SelectableViewHolder(
    val textView: TuxTextView,
    val canSelect: () -> Boolean,
    val onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(textView) {

    var state: KeywordState = KeywordState.UNSELECTED

    fun updateStyle() {
        when (state) {
            KeywordState.SELECTED -> {
                textView.isSelected = true
                textView.setTextColor(ThemeUtils.getColor(R.attr.zd, textView.context))
            }
            KeywordState.UNSELECTED -> {
                textView.isSelected = false
                textView.setTextColor(ThemeUtils.getColor(R.attr.a0r, textView.context))
            }
            // This state shares the unselected flag but uses its own text color.
            KeywordState.CANT_SELECT -> {
                textView.isSelected = false
                textView.setTextColor(ThemeUtils.getColor(R.attr.a0z, textView.context))
            }
        }
    }
}
