/*
 * Mutable page link parameters; the strings start empty and enabled starts false.
 */
package app.ui;

public final class SubSpaceActivityLinkParams implements DataSource2 {
    public String schema = "";

    public String fromPage = "";

    public String enterFrom = "";

    public boolean enabled;
}
