/*
 * Base for rules on a single string value: IN and NOT_IN test whether getValue appears among the
 * split pieces of the configured string.
 */
package app.ui;

import java.util.List;

import kotlin.text.a0;

public abstract class SingleValueRule extends AllowListChecker {
    public abstract String getValue();

    @Override
    public final List<RuleOperator> getOperators() {
        return ListUtils.listOf(new RuleOperator[]{RuleOperator.IN, RuleOperator.NOT_IN});
    }

    @Override
    public final boolean matches(RuleOperator operator, String str) {
        // Comma separated values
        List split = a0.LJJLI(str, new String[]{","}, 0, 6);
        if (operator == RuleOperator.IN) {
            // Matching is exact and case-sensitive: the value "US" with the pieces US and GB gives
            // IN true and NOT_IN false.
            return split.contains(getValue());
        }
        if (operator == RuleOperator.NOT_IN) {
            return !split.contains(getValue());
        }
        // Any other operator never matches.
        return false;
    }
}
