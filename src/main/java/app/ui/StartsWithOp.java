/*
 * Binary operator that requires a StringValue2 right operand; the left operand may be of any type
 * and is passed through asString.
 */
package app.ui;

import kotlin.text.u;

public final class StartsWithOp implements TwoArgHandler {
    public static final StartsWithOp INSTANCE = new StartsWithOp();

    @Override
    public Object combine(ComparableOperand comparableOperand, ComparableOperand comparableOperand2) {
        IllegalArgumentException failure;
        Object result;
        ComparableOperand lhs = comparableOperand;
        ComparableOperand rhs = comparableOperand2;
        if (rhs instanceof StringValue2) {
            // Boxes the result of u.LJJIII applied to the left string and the right value, with
            // false as the third argument.
            result = Boolean.valueOf(u.LJJIII(lhs.asString(), ((StringValue2) rhs).value, false));
            Result2.constructor_impl(result);
        } else {
            // A right operand that is not a string is reported as a ResultFailure wrapping an
            // IllegalArgumentException, not thrown.
            failure = new IllegalArgumentException("StartsWithOp only support string type!");
            result = new ResultFailure(failure);
            Result2.constructor_impl(result);
        }
        return result;
    }
}
