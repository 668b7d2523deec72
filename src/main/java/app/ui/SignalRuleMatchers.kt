/*
 * Maps server signal names to factories that, given a signal rule, return a string predicate or
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.survey.SignalRule

object SignalRuleMatchers {

    /**
     * Every listed signal gets an always-true predicate, gated only by matchRule; unlisted signals
     * have no entry at all.
     */
    @JvmField
    val ruleMatchers: Map<String, (SignalRule) -> ((String) -> Boolean)?> = mapOf(
        ServerSignalName.SERVER_SIGNAL_NAME_CLICK_SHARE.value to { rule -> matchRule(rule) { true } },
        ServerSignalName.SERVER_SIGNAL_NAME_CLICK_LIKE.value to { rule -> matchRule(rule) { true } },
        ServerSignalName.SERVER_SIGNAL_NAME_CLICK_FAVORITE.value to { rule -> matchRule(rule) { true } },
        ServerSignalName.SERVER_SIGNAL_NAME_CLICK_FOLLOW.value to { rule -> matchRule(rule) { true } },
        ServerSignalName.SERVER_SIGNAL_NAME_CLICK_PROFILE.value to { rule -> matchRule(rule) { true } },
        ServerSignalName.SERVER_SIGNAL_NAME_CLICK_COMMENT.value to { rule -> matchRule(rule) { true } },
        ServerSignalName.SERVER_SIGNAL_NAME_VIDEO_PLAY_FINISH.value to { rule -> matchRule(rule) { true } }
    )

    /**
     * 规则有名称且取值不为空、不为 "0" 时返回 matcher，否则返回 null
     */
    @JvmStatic
    fun matchRule(rule: SignalRule, matcher: (String) -> Boolean): ((String) -> Boolean)? {
        // A null name, a null value or the value "0" yields null; for example, a named rule with
        // value "3" returns the given matcher unchanged.
        if (rule.name != null) {
            val value = rule.value
            if (value != null && value != "0") {
                return matcher
            }
        }
        return null
    }
}
