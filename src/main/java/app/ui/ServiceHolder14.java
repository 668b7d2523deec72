/*
 * Holds one LocationInitializer instance, created when this class first loads.
 */
package app.ui;

public final class ServiceHolder14 {
    public static final LocationInitializer INSTANCE = new LocationInitializer();
}
