/*
 * Receives surface creation, update and wrapper-replacement events.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.util.SurfaceWrapper;

public interface SurfaceLifeCycleListener {
    void onSurfaceCreated();

    void onSurfaceUpdated();

    void onSurfaceWrapperChanged(SurfaceWrapper surfaceWrapper);
}
