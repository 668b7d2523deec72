/*
 * Reducer that returns a UserSelectVMState copy made by copy$default, with a new TRUE ResultHolder
 * as its first argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetLoadingTrueReducer extends LambdaBase implements Function1 {
   public SetLoadingTrueReducer() {
      super(1);
   }

   @Override
   public final Object invoke(Object state) {
      return UserSelectVMState.copy$default((UserSelectVMState)state, new ResultHolder<>(Boolean.TRUE), null, null, null, 29);
   }
}
