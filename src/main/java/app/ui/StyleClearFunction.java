/*
 * Function0 reference to TextStylePanelPresenter.clearStyle; invoke calls it on the bound receiver
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StyleClearFunction extends FunctionReferenceBase implements Function0 {
  public StyleClearFunction(TextStylePanelPresenter receiver) {
    super(0, receiver, TextStylePanelPresenter.class, "clearStyle", "clearStyle()V", 0);
  }

  @Override
  public final Object invoke() {
    ((TextStylePanelPresenter) this.receiver).clearStyle();
    return Unit.INSTANCE;
  }
}
