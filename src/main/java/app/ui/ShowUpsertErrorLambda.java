/*
 * State reducer that returns a copy of the given upsert state. Its first result becomes an error
 * wrapping a new NullPointerException, with null for the next four arguments and 30 last.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowUpsertErrorLambda extends LambdaBase implements Function1 {
   public ShowUpsertErrorLambda() {
      super(1);
   }

   @Override
   public final Object invoke(Object state) {
      return LiveBoardsUpsertState.copy((LiveBoardsUpsertState) state,
              new ErrorResult2<>(new NullPointerException()),
              null,
              null,
              null,
              null,
              30);
   }
}
