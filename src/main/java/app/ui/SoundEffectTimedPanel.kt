/*
 * Timed panel scene for sound effects that gives its resource detail panel to a lazily created
 * bookmark store during initialisation.
 */
package app.ui

class SoundEffectTimedPanel(
    editorContext: EditorContext2?
) : TimedPanelScene(editorContext, "sound_effect_panel") {
    val bookmarkStore: Lazy<BookmarkStore> = lazy { BookmarkStore() }

    override fun onInit() {
        super.onInit()
        bookmarkStore.value.detailPanel = resourceDetailPanel
    }
}
