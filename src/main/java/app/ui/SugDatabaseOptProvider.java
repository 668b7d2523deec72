/*
 * Initializer for SugDatabaseOptFlag.sugDatabaseOptLazy; reads sug_database_opt from the settings
 * service and returns it as a boxed Integer.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class SugDatabaseOptProvider extends _0mlQ implements Function0 {
  public SugDatabaseOptProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return (InlinePermissionPromptSensitiveConfig2.provider().getIntSetting(31744, 0, "sug_database_opt", true));
  }
}
