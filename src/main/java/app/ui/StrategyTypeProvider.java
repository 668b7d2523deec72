/*
 * Zero-argument function that returns strategyType from the Meta in LandInboxExperiment.selection.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.land.LandInboxExperiment;

import kotlin.jvm.functions.Function0;

public final class StrategyTypeProvider extends Lambda implements Function0<String> {

    public StrategyTypeProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        // selection is read again on every invoke.
        return ((LandInboxExperiment.Meta) LandInboxExperiment.selection.getValue()).strategyType;
    }
}
