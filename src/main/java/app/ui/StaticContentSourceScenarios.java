/*
 * Reads distribution_static_content_source as a Scenario array once at class load, substituting an
 * empty array for null so scenarios is never null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.feed.model.Scenario;

public final class StaticContentSourceScenarios {
  public static final Scenario[] scenarios;

  static {
    Scenario[] defaults = new Scenario[0];
    Scenario[] result = (Scenario[]) SettingsManager.LIZLLL().LJIIIIZZ("distribution_static_content_source", Scenario[].class, defaults);
    scenarios = result != null ? result : defaults;
  }
}
