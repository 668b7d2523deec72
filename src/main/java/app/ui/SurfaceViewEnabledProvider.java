/*
 * A zero-argument lambda that reads the player_page_enable_surface_view setting as a
 * SurfaceViewPage. SurfaceViewPageGate loads it once and caches it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.experiment.SurfaceViewPage;

import kotlin.jvm.functions.Function0;

public final class SurfaceViewEnabledProvider extends LambdaBase implements Function0 {

    public SurfaceViewEnabledProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager.getInstance().getObject(SurfaceViewPage.class, null, "player_page_enable_surface_view", true);
    }
}
