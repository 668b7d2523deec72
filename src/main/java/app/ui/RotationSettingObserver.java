/*
 * Reacts to a watched setting change by refreshing the service's cached system auto-rotate flag,
 * creating its orientation listener on first use, and re-binding the current host if one is set.
 */
package app.ui;

import android.database.ContentObserver;

import com.ss.android.ugc.aweme.feed.landscape.service.LandscapeAutoRotationServiceImpl;

public final class RotationSettingObserver extends ContentObserver {
    public final LandscapeAutoRotationServiceImpl service;

    public RotationSettingObserver(LandscapeAutoRotationServiceImpl landscapeAutoRotationServiceImpl) {
        // With a null Handler, onChange is delivered on a binder thread rather than the main
        // thread.
        super(null);
        this.service = landscapeAutoRotationServiceImpl;
    }

    @Override
    public final void onChange(boolean z) {
        this.service.systemAutoRotateOn = this.service.isSystemAutoRotateOn();
        LandscapeAutoRotationServiceImpl landscapeAutoRotationServiceImpl = this.service;
        if (landscapeAutoRotationServiceImpl.orientationListener == null) {
            landscapeAutoRotationServiceImpl.orientationListener = new LandscapeOrientationListener(this.service, this.service.context);
        }
        if (this.service.host != null) {
            landscapeAutoRotationServiceImpl.bindHost(this.service.host);
        }
    }
}
