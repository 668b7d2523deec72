/*
 * Static accessor for the shared GoldenHouseCache held by SharedHolder3.
 */
package app.ui;

public final class SharedManagerAccess {
    public static GoldenHouseCache getShared() {
        return SharedHolder3.CACHE;
    }
}
