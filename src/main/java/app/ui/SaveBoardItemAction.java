/*
 * A bound Kotlin function reference that calls saveCurrentBoardItem on the given editor on each
 * invoke and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveBoardItemAction extends FunctionReferenceImpl implements Function0 {
  public SaveBoardItemAction(BoardItemEditor editor) {
    super(0, editor, BoardItemEditor.class, "saveCurrentBoardItem", "saveCurrentBoardItem()V", 0);
  }

  @Override
  public final Object invoke() {
    ((BoardItemEditor) this.receiver).saveCurrentBoardItem();
    return Unit.INSTANCE;
  }
}
