/*
 * Function1 reference to TextStylePanelPresenter.onPageSelected; invoke unboxes its one argument
 * through Number.intValue, calls the bound receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StylePageSelectedFunction extends FunctionReferenceBase implements Function1 {
  public StylePageSelectedFunction(TextStylePanelPresenter receiver) {
    super(1, receiver, TextStylePanelPresenter.class, "onPageSelected", "onPageSelected(I)V", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    int page = ((Number)p1).intValue();
    ((TextStylePanelPresenter) this.receiver).onPageSelected(page);
    return Unit.INSTANCE;
  }
}
