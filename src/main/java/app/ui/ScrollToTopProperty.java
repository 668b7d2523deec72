/*
 * Shared property reference for ChipState.scrollToTop; get reads the AssemEvent field straight
 * from the state.
 */
package app.ui;

public final class ScrollToTopProperty extends PropertyReference {
  public static final ScrollToTopProperty INSTANCE = new ScrollToTopProperty();

  public ScrollToTopProperty() {
    super(ChipState.class, "scrollToTop", "getScrollToTop()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public Object get(Object obj) {
    return ((ChipState) obj).scrollToTop;
  }
}
