/*
 * Forwards span clicks from rich text to the search card component; long clicks and item list
 * changes are ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.bot.component.SearchTakoCardAssem

class SearchTakoCardCallback(val assem: SearchTakoCardAssem) : SpanClickListener {
    override fun onClick(link: LinkInfo, sequence: CharSequence, map: Map<String, Any>) {
        // Only links for which shouldHandle is true reach the card component.
        if (link.shouldHandle()) {
            try {
                assem.onLinkClick(sequence)
            } catch (e: Exception) {
                // A failing click action is ignored
            }
        }
    }

    override fun onLongClick(path: LinkInfo, sequence: CharSequence, map: Map<String, Any>) {}

    override fun onItemsChanged(list: List<Any?>) {}
}
