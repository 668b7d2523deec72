/*
 * Width supplier for a SingleTextBoardItem: returns the board's width, read anew and boxed on each
 * invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SingleTextWidthLambda extends BaseLambda implements Function0 {
    public final SingleTextBoardItem board;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Integer.valueOf(this.board.getWidth());
    }

    public SingleTextWidthLambda(SingleTextBoardItem singleTextBoardItem) {
        super(0);
        this.board = singleTextBoardItem;
    }
}
