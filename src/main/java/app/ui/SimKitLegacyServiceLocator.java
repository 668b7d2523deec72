/*
 * Loads the SimKit legacy service by class name through LoaderFactory and casts it to
 * SpeedCalculatorProvider.
 */
package app.ui;

public final class SimKitLegacyServiceLocator {

    // SpeedCalculatorProvider 인스턴스 반환
    public static SpeedCalculatorProvider getSimKitLegacyService() {
        return (SpeedCalculatorProvider) LoaderFactory.load("com.ss.android.ugc.aweme.simkit.impl.SimKitLegacyService");
    }
}
