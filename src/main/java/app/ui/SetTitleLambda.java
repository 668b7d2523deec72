/*
 * String callback that writes its argument into the title field of the host's view model, fetched
 * at call time; a null string passes through.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetTitleLambda extends LambdaBase implements Function1 {
   public final SavePresenter host;

   public SetTitleLambda(SavePresenter widget) {
      super(1);
      this.host = widget;
   }

   @Override
   public Object invoke(Object newTitle) {
      String title = (String) newTitle;

      Unit unit = Unit.INSTANCE;
      this.host.getViewModel().title = title;
      return unit;
   }
}
