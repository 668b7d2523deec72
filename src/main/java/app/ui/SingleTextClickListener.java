/*
 * Click handler for a SingleTextBoardItem's text view: reads the board's item type at click time
 * and passes it to the board's click callback.
 */
package app.ui;

import android.view.View;

public final class SingleTextClickListener implements View.OnClickListener {
    public final SingleTextBoardItem textBoard;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.textBoard.getOnClick().invoke(Integer.valueOf(this.textBoard.getViewModel().boardItemType));
    }

    public SingleTextClickListener(SingleTextBoardItem singleTextBoardItem) {
        this.textBoard = singleTextBoardItem;
    }
}
