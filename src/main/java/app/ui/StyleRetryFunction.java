/*
 * Function0 reference to TextStylePanelPresenter.onRetryClick; invoke calls it on the bound
 * receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StyleRetryFunction extends FunctionReferenceBase implements Function0 {
  public StyleRetryFunction(TextStylePanelPresenter receiver) {
    super(0, receiver, TextStylePanelPresenter.class, "onRetryClick", "onRetryClick()V", 0);
  }

  @Override
  public final Object invoke() {
    ((TextStylePanelPresenter) this.receiver).onRetryClick();
    return Unit.INSTANCE;
  }
}
