/*
 * Two static shop tab flags shared across the process, both false until set.
 */
package app.ui;

public final class ShopTabFlags {
    public static boolean isTabShown;
    public static boolean isTabRefreshed;
}
