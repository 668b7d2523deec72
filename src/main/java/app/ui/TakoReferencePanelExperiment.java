/*
 * An experiment flag read from config; the reference panel is on only when the stored integer
 * equals 1.
 */
package app.ui;

/**
 * Ties the class to the experiment key tako_reference_panel_opt.
 */
@ExperimentSetting("tako_reference_panel_opt")
public final class TakoReferencePanelExperiment {
    public static final TakoReferencePanelExperiment INSTANCE = new TakoReferencePanelExperiment();

    public static boolean isReferencePanelEnabled() {
        TakoConfigReader.instance.getClass();
        // The class object is the lookup key. Any value other than 1 turns the feature off.
        return TakoConfigReader.getIntValue(0, TakoReferencePanelExperiment.class) == 1;
    }
}
