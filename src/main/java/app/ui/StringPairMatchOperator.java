/*
 * Operator for ConditionEvaluator. It returns the result of the kotlin.text helper a0 on the
 * current and target strings, with false as the third argument.
 */
package app.ui;

import kotlin.text.a0;

public final class StringPairMatchOperator implements ValueMatchOperator {
    @Override
    public boolean matches(ValueSource currentValue, ValueModelHolderB targetValue) {
        // Returns false at once unless the target is a Str model and the current value is a
        // String.
        if (targetValue.model.type != ValueType.Str || !(currentValue.value().value instanceof String)) {
            return false;
        }
        Object obj = currentValue.value().value;
        Object obj2 = targetValue.model.value;
        // Guards the target's value as well, because a Str model may hold a non-String.
        if (obj instanceof String && obj2 instanceof String) {
            return a0.LJJIIJZLJL((String) obj, (String) obj2, false);
        }
        return false;
    }
}
