/*
 * Looks up a RuleHitState by cache key string; CacheRuleChecker treats null as a miss.
 */
package app.ui;

import com.ss.android.ugc.aweme.frequency.model.RuleHitState;

// 频控状态仓库

public interface RuleHitStateLookup {

    RuleHitState getHitState(String cacheKey);
}
