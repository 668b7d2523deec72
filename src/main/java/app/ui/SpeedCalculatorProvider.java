/*
 * Declares a provider that accepts a SimKit config and exposes a speed calculator.
 */
package app.ui;

import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculator;
import com.ss.android.ugc.aweme.video.simkit.SimKitConfigImpl;

public interface SpeedCalculatorProvider {
    void applyConfig(SimKitConfigImpl config);

    ISpeedCalculator getSpeedCalculator();
}
