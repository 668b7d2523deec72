package app.ui

import android.widget.TextView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SubstituteMusicListHeaderBinder(
    val holder: TextItemViewHolder4,
    val textView: TextView
) {
    suspend fun bind() {
        SectionTracer.beginSection("CommerceMusicSubstituteMusicListHeaderViewHolder@fd5d.<init>\$1\$1")
        // Headers are redrawn only when the title changes. endSection below runs only if the flow
        // completes, and not on cancellation.
        holder.headerState.map { it.title }.distinctUntilChanged().collect { title ->
            holder.musicMultiSelectionHeadSections(textView, title)
        }
        SectionTracer.endSection("CommerceMusicSubstituteMusicListHeaderViewHolder@fd5d.<init>\$1\$1")
    }
}
