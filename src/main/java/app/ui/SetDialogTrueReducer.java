/*
 * Reducer that returns a UserSelectVMState copy made by copy$default, with a new TRUE ResultHolder
 * as its third argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetDialogTrueReducer extends LambdaBase implements Function1 {
   public SetDialogTrueReducer() {
      super(1);
   }

   @Override
   public final Object invoke(Object state) {
      return UserSelectVMState.copy$default((UserSelectVMState)state, null, null, new ResultHolder<>(Boolean.TRUE), null, 23);
   }
}
