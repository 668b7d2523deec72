/*
 * Declares a provider that accepts a SimKit config and exposes a speed curve.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.simkit.SimKitConfigImpl;

public interface SpeedCurveProvider {
    void applyConfig(SimKitConfigImpl config);

    SpeedCurve getCurveProvider();
}
