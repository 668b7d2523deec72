/*
 * Drives the long-press text-selection action mode for the landing page fragment. On create and on
 * prepare it cuts the menu down to one relabelled copy item. On copy it takes the selected range
 * from the host of the helper given by selectHelperProvider, builds the text, puts it on the
 * clipboard, finishes the mode and sends a click event. Create and copy both send a result click
 * event whose trackParams come from casting the fragment's view model state to LandingPageData,
 * with button_type click_long_press or click_select_copy.
 */
package app.ui

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchMarkdownService
import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.SearchPovCardLandingPageFragment
import kotlin.text.a0

class SelectionActionModeCallback(
    val fragment: SearchPovCardLandingPageFragment,
    val selectHelperProvider: OriginSelectHelperProvider
) : ActionMode.Callback {
    
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        SearchTrackEventHelper.sendResultClickEvent(
            (fragment.nimbleVm.state as LandingPageData).trackParams,
            mutableMapOf("button_type" to "click_long_press", "is_page" to "1")
        )
        updateCopyMenuLabel(menu)
        // Returning true lets the action mode start.
        return true
    }
    
    override fun onDestroyActionMode(mode: ActionMode?) {
    }
    
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Re-applied on every prepare so the menu stays cut down to the copy item.
        updateCopyMenuLabel(menu)
        return true
    }
    
    // Keeps only the copy entry, relabelled with the fragment's copy text.
    fun updateCopyMenuLabel(menu: Menu?) {
        if (menu == null) return
        // A menu without a copy item is left as is. Otherwise every item is removed and one is
        // re-added with the copy item's group and id at order 0.
        menu.findItem(android.R.id.copy)?.let { copyItem ->
            menu.clear()
            // The cast requires dispatchersLazy's value to be a String and throws otherwise.
            menu.add(copyItem.groupId, copyItem.itemId, 0, fragment.dispatchersLazy.value as String)
        }
    }
    
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // Only the copy id is handled; any other item returns false.
        when (item?.itemId) {
            android.R.id.copy -> {
                val context = fragment.context
                val selectHelper = selectHelperProvider.getMDWithOriginSelectHelper()
                
                val selectionStart = selectHelper.host.selectionStart
                val selectionEnd = selectHelper.host.selectionEnd
                var selectedText = ""
                
                // An empty or reversed range copies an empty string.
                if (selectionStart < selectionEnd) {
                    val builder = StringBuilder(
                        selectHelper.host.text.subSequence(selectionStart, selectionEnd)
                    )
                    
                    // When pluggableSpi yields a service, it receives the builder together with
                    // the host text, markdown content and bounds. When it yields none, the plain
                    // subsequence is kept.
                    pluggableSpi(ISearchMarkdownService::class.java)?.fillCopyBuffer(
                        selectHelper.host.text,
                        selectHelper.host.markdownContent,
                        selectionStart,
                        selectionEnd,
                        builder
                    )
                    
                    selectedText = a0.LJJJJZ("⚫", a0.LJJZZI(builder.toString()).toString())
                }
                
                // Clipboard errors are swallowed, so the mode still finishes and the copy event is
                // still sent.
                try {
                    ClipboardHelper.copyText("copy_label", selectedText, context, ClipboardCerts.copyCert)
                } catch (_: Throwable) {
                }
                
                mode?.finish()
                
                SearchTrackEventHelper.sendResultClickEvent(
                    (fragment.nimbleVm.state as LandingPageData).trackParams,
                    mutableMapOf("button_type" to "click_select_copy", "is_page" to "1")
                )
                
                return true
            }
        }
        return false
    }
}
