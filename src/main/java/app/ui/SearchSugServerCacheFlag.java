/*
 * Gives the search_sug_server_cache_experiment value, with -1 passed to the settings call and
 * treated as off.
 */
package app.ui;

public final class SearchSugServerCacheFlag {
  public static final DeferredValue2<Object> serverCacheLazy =
      LazyFactory2.createLazy(new SearchSugServerCacheProvider());

  public static int getSearchSugServerCacheValue() {
    // With the AB-opt flag off the setting is read fresh on every call; with it on,
    // serverCacheLazy is read once and reused.
    if (!SearchSugAbOptFlag.isSearchSugAbOptEnabled()) {
      return InlinePermissionPromptSensitiveConfig2
          .provider()
          .getIntSetting(31744, -1, "search_sug_server_cache_experiment", true);
    } else {
      return ((Number) serverCacheLazy.getValue()).intValue();
    }
  }

  public static boolean isSearchSugServerCacheEnabled() {
    // The database-opt flag forces true before the server-cache value is read; otherwise any value
    // except -1 enables, e.g. 0 gives true.
    if (SugDatabaseOptFlag.isSugDatabaseOptEnabled()) {
      return true;
    } else {
      return (getSearchSugServerCacheValue() != -1);
    }
  }
}
