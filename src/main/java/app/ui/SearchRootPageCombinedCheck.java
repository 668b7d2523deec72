/*
 * True when the diff-check mode is neither 0 nor 3 and SafExperiment is on; mode 2 defers to
 * SafExperiment, mode 3 skips it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SearchRootPageCombinedCheck extends Lambda implements Function0<Boolean> {
    public SearchRootPageCombinedCheck() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return (SearchRootPageHolder.getDiffCheckMode() != 0
                && SearchRootPageHolder.getDiffCheckMode() != 3)
                && SafExperiment.isEnabled();
    }
}
