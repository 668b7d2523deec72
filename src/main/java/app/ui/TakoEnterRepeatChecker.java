/*
 * Decides whether entering needs the carried repeat key, using rules that depend on the
 * multi-conversation experiment.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;

public final class TakoEnterRepeatChecker {

    public static final boolean needsRepeatKey(TakoEnterParams params) {
        if (TakoMultiConversationExperiment.isMultiConversationEnabled()) {
            return TakoMessageHelper.isRepeatKeyValid(params.getCarriedRepeatKey())
                    && !TakoEnterState.isInitialState();
        }
        // Outside that experiment, either a valid key or, with DupFirstSug enabled, a non-initial
        // enter state is enough.
        boolean hasDupFlag = DupFirstSugConfig.isEnabled()
                ? !TakoEnterState.isInitialState() : false;
        return TakoMessageHelper.isRepeatKeyValid(params.getCarriedRepeatKey()) || hasDupFlag;
    }
}
