/*
 * Binds take-the-stage time option rows, each into a CoHostItemViewHolder created with this
 * adapter. A row's label is a plural string whose form is chosen by the minute count and which is
 * filled with the formatted duration. A row's checkbox is ticked when its duration matches the
 * stored selection.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class SelectableCountAdapter(
        val onSelect: (TakeTheStageTimeOptionItem) -> Unit) :
    BaseItemAdapter<TakeTheStageTimeOptionItem>(R.layout.gup, false) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TakeTheStageTimeOptionItem) {
        val itemHolder = holder as CoHostItemViewHolder
        // The minute count only picks the plural form. The text shown inside the string is the
        // duration formatted separately by CoHostStageDuration.
        val minute = Clock.toMinutes(item.duration.toInt())
        val formattedText = DisplayUtils.getQuantityStringFormatted(
            R.plurals.yb,
            minute,
            CoHostStageDuration.format(item.duration)
        )
        itemHolder.item = item
        itemHolder.nameView?.let { view ->
            view.text = formattedText
        }
        // takeIf gives null unless the stored id equals item.duration, so only the matching row is
        // checked and every other row is unchecked again on rebind.
        itemHolder.checkBox?.let { compoundButton ->
            compoundButton.isChecked =
                SettingsHolder.selectedId.get().takeIf { it == item.duration } != null
        }
    }

    override fun onCreateViewHolder(view: View, parent: ViewGroup): RecyclerView.ViewHolder = CoHostItemViewHolder(
        this,
        view
    )
}
