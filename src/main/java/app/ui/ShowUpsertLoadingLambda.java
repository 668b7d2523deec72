/*
 * State reducer that returns a copy of the given upsert state whose first result is a success
 * holding the captured board holder. It passes null for the next four arguments and 30 last.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowUpsertLoadingLambda extends LambdaBase implements Function1 {
   public final BoardHolder state;

   public ShowUpsertLoadingLambda(BoardHolder boardSet) {
      super(1);
      this.state = boardSet;
   }

   @Override
   public final Object invoke(Object upsertState) {
      return LiveBoardsUpsertState.copy((LiveBoardsUpsertState) upsertState,
              new SuccessResult2<>(this.state),
              null,
              null,
              null,
              null,
              30);
   }
}
