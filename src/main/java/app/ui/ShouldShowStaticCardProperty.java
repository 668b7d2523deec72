/*
 * Shared property reference for a LiveCellState's shouldShowStaticCard flag, whose getter
 * signature is primitive boolean. get boxes the flag as a Boolean.
 */
package app.ui;

public final class ShouldShowStaticCardProperty extends StatePropertyReference {
  public static final ShouldShowStaticCardProperty INSTANCE = new ShouldShowStaticCardProperty();

  public ShouldShowStaticCardProperty() {
    super(LiveCellState.class, "shouldShowStaticCard", "getShouldShowStaticCard()Z", 0);
  }

  @Override
  public final Object get(Object obj) {
    return Boolean.valueOf(((LiveCellState) obj).shouldShowStaticCard);
  }
}
