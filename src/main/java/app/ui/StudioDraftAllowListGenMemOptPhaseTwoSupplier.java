package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplier behind StudioDraftAllowListGenMemOptPhaseTwo; every invoke reads the provider again.
 */
public final class StudioDraftAllowListGenMemOptPhaseTwoSupplier extends Lambda implements Function0<Boolean> {
    public StudioDraftAllowListGenMemOptPhaseTwoSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return ExperimentSettings.getPrimaryProvider().getBoolean(31744, "studio_draft_allow_list_gen_mem_opt_phase_two", true, false);
    }
}
