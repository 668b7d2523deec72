/*
 * Operator for ConditionEvaluator. It returns the result of the kotlin.text helper u applied to
 * the current and target strings, with false as the third argument.
 */
package app.ui;

import kotlin.text.u;

public final class StartWithEvaluator implements ValueMatchOperator {
    @Override
    public boolean matches(ValueSource currentValue, ValueModelHolderB targetValue) {
        // A target whose type isn't Str, or a current value that isn't a String, gives false at
        // once.
        if (targetValue.model.type != ValueType.Str || !(currentValue.value().value instanceof String)) {
            return false;
        }
        Object obj = currentValue.value().value;
        Object obj2 = targetValue.model.value;
        // The target's value may still be a non-String even when its model is Str, so it is
        // checked before the call.
        if (obj instanceof String && obj2 instanceof String) {
            return u.LJJIII((String) obj, (String) obj2, false);
        }
        return false;
    }
}
