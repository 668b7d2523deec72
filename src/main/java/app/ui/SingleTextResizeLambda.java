/*
 * Resize callback for a SingleTextBoardItem: unboxes the reported integer without using it and
 * posts a size update for the board.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleTextResizeLambda extends BaseLambda implements Function1 {
    public final SingleTextBoardItem board;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        BoardItemView.postSizeUpdate(this.board);
        return Unit.INSTANCE;
    }

    public SingleTextResizeLambda(SingleTextBoardItem singleTextBoardItem) {
        super(1);
        this.board = singleTextBoardItem;
    }
}
