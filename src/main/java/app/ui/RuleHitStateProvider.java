/*
 * Returns the RuleHitState found for a given pair of strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.frequency.model.RuleHitState;

public interface RuleHitStateProvider {
    RuleHitState findState(String str, String str2);
}
