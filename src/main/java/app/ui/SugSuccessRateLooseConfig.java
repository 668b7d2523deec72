/*
 * Event type created with the name "ttk_sug_success_rate_loose".
 */
package app.ui;

public final class SugSuccessRateLooseConfig extends SugEventBase<SugSuccessRateLooseConfig> {
    public SugSuccessRateLooseConfig() {
        super("ttk_sug_success_rate_loose");
    }
}
