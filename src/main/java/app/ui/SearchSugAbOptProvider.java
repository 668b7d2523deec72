/*
 * Initializer for SearchSugAbOptFlag.sugAbOptLazy; reads search_sug_ab_opt_experiment from the
 * settings service and returns it boxed for the flag's Number cast.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class SearchSugAbOptProvider extends _0mlQ implements Function0 {
  public SearchSugAbOptProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return (InlinePermissionPromptSensitiveConfig2.provider().getIntSetting(31744, 0, "search_sug_ab_opt_experiment", true));
  }
}
