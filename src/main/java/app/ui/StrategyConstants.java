/*
 * Holds one shared StrategyCenterService instance, created when the class loads.
 */
package app.ui;

public final class StrategyConstants {
    public static final StrategyCenterService defaultSetter = new StrategyCenterService();
}
