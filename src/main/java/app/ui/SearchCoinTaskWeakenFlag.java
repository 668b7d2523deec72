/*
 * Enabled only when the deferred search_coin_task_weaken_disturbance value equals exactly 1.
 */
package app.ui;

public final class SearchCoinTaskWeakenFlag {
  public static final DeferredValue2<Object> weakenLazy =
      LazyFactory2.createLazy(new SearchCoinTaskWeakenProvider());

  public static boolean isSearchCoinTaskWeakenEnabled() {
    return (((Number) weakenLazy.getValue()).intValue() == 1);
  }
}
