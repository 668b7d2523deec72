/*
 * Stores show_transparency_page_under_18 from getBooleanValue, captured once when the class first
 * loads.
 */
package app.ui;

public final class ShowTransparencyPageUnder18 {
    public static final boolean showTransparencyPageUnder18;

    static {
        showTransparencyPageUnder18 =
                ExperimentManager.getInstance().getBooleanValue(31744, "show_transparency_page_under_18", true, false);
    }
}
