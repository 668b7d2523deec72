/*
 * Initializer for serverCacheLazy; passes -1 like the direct-read path so both paths give the same
 * off value.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class SearchSugServerCacheProvider extends _0mlQ implements Function0 {
  public SearchSugServerCacheProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return (InlinePermissionPromptSensitiveConfig2.provider().getIntSetting(31744, -1, "search_sug_server_cache_experiment", true));
  }
}
