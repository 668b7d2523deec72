/*
 * One named frequency rule check that returns a flag and an optional RuleHitState.
 */
package app.ui;

import com.ss.android.ugc.aweme.frequency.model.RuleHitState;

import kotlin.Pair;

// 校验接口

public interface RuleChecker2 {

    Pair<Boolean, RuleHitState> check(FrequencyContext ctx);

    String getName();
}
