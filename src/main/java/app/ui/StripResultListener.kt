/*
 * Forwards editor position callbacks to the component, copying the second value into progress only
 * when the first is zero.
 */
package app.ui

class StripResultListener(
    val owner: StripMusicPreviewComponent,
    val editorState: EditorState3
) :
    PositionListener5 {
    override fun onPosition(i: Int, i1: Int) {
        if (i == 0) {
            owner.dispatchAction { copy(progress = i1) }
        }
    }

}
