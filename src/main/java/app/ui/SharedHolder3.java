/*
 * Eagerly created, process-wide holder of the single GoldenHouseCache instance, built when the
 * class is initialised.
 */
package app.ui;

public final class SharedHolder3 {

    public static final SharedHolder3 INSTANCE = new SharedHolder3();

    public static final GoldenHouseCache CACHE = new GoldenHouseCache();
}
