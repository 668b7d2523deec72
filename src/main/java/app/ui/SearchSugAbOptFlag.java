/*
 * Any nonzero search_sug_ab_opt_experiment value enables the flag, e.g. 2 as well as 1.
 */
package app.ui;

public final class SearchSugAbOptFlag {
  public static final DeferredValue2<Object> sugAbOptLazy =
      LazyFactory2.createLazy(new SearchSugAbOptProvider());

  public static boolean isSearchSugAbOptEnabled() {
    return ((Number)sugAbOptLazy.getValue()).intValue() != 0;
  }
}
