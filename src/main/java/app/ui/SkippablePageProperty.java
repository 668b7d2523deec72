/*
 * Reads CampusFlowState.skippablePage, a boolean per its getter descriptor Z, returned boxed,
 * through one shared INSTANCE.
 */
package app.ui;

public final class SkippablePageProperty extends PropertyGetter {
  public static final SkippablePageProperty INSTANCE = new SkippablePageProperty();

  @Override
  public final Object get(Object obj) {
    return ((CampusFlowState) obj).skippablePage;
  }

  public SkippablePageProperty() {
    super(CampusFlowState.class, "skippablePage", "getSkippablePage()Z", 0);
  }
}
