/*
 * A global layout listener that scrolls the editor's content list to the position fixed at
 * construction.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BoardItemEditor editor;
    public final int             position;

    public ScrollToPositionListener(BoardItemEditor boardItemEditor, int i) {
        this.editor = boardItemEditor;
        this.position = i;
    }

    @Override
    public final void onGlobalLayout() {
        // The list is read at callback time and skipped if it is null. Nothing here unregisters
        // the listener, so every layout pass while it is registered scrolls again.
        RecyclerView recyclerView = this.editor.contentList;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(this.position);
        }
    }
}
