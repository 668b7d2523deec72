/*
 * Function that reads the SurfaceViewConfig stored under the key "live_card_use_surface_view" from
 * the primary settings provider, with LiveConfig3.DEFAULT_CONFIG as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.SurfaceViewConfig;

import kotlin.jvm.functions.Function0;

public final class SurfaceViewConfigSupplier extends _0mlQ implements Function0<SurfaceViewConfig> {
  public SurfaceViewConfigSupplier() {
    super(0);
  }

  @Override
  public SurfaceViewConfig invoke() {
        SurfaceViewConfig config = SettingsManager2.getPrimaryProvider().getValue(SurfaceViewConfig.class, LiveConfig3.DEFAULT_CONFIG, "live_card_use_surface_view", true);
        // A null result is replaced by DEFAULT_CONFIG, so invoke never returns null.
        if (config == null) {
            return LiveConfig3.DEFAULT_CONFIG;
        }
        return config;
  }
}
