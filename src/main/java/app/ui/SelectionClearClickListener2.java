/*
 * On click, loads the bulletin for the editor's selected index, read at click time, through its
 * view model with the flag set to false.
 */
package app.ui;

import android.view.View;

public final class SelectionClearClickListener2 implements View.OnClickListener {
    public final BoardItemEditor editor;

    public SelectionClearClickListener2(BoardItemEditor boardItemEditor) {
        this.editor = boardItemEditor;
    }

    @Override
    public final void onClick(View view) {
        BoardItemEditor boardItemEditor = this.editor;
        boardItemEditor.viewModel.loadBulletin(boardItemEditor.selectedIndex, false);
    }
}
