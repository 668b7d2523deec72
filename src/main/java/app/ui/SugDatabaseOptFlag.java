/*
 * overridden returns true without evaluating the deferred setting; otherwise enabled only when
 * sug_database_opt equals 1.
 */
package app.ui;

public final class SugDatabaseOptFlag {
  public static final DeferredValue2<Object> sugDatabaseOptLazy =
      LazyFactory2.createLazy(new SugDatabaseOptProvider());

  public static boolean isSugDatabaseOptEnabled() {
    if (overridden) {
      return true;
    } else {
      return ((Number) sugDatabaseOptLazy.getValue()).intValue() == 1;
    }
  }

  /**
   * Plain static field, false until a caller sets it.
   */
  public static boolean overridden;
}
