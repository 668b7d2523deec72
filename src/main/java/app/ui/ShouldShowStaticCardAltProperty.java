/*
 * Singleton property reference that reads the primitive shouldShowStaticCard flag from a
 * LiveCellState and boxes it with Boolean.valueOf before returning.
 */
package app.ui;

public final class ShouldShowStaticCardAltProperty extends StatePropertyReference {
  public static final ShouldShowStaticCardAltProperty INSTANCE =
      new ShouldShowStaticCardAltProperty();

  public ShouldShowStaticCardAltProperty() {
    super(LiveCellState.class, "shouldShowStaticCard", "getShouldShowStaticCard()Z", 0);
  }

  @Override
  public final Object get(Object obj) {
    return Boolean.valueOf(((LiveCellState) obj).shouldShowStaticCard);
  }
}
