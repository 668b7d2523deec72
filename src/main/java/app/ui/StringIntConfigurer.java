/*
 * One-argument callback that sets a ValueBinding's value to a ManageGroupHierarchyData built from
 * the captured text and index, leaving the binding's tag untouched.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringIntConfigurer extends LambdaBase implements Function1 {
    public final String text;
    public final int index;

    @Override
    public final Object invoke(Object target) {
        ((ValueBinding) target).value = new ManageGroupHierarchyData(text, index);
        return Unit.INSTANCE;
    }

    public StringIntConfigurer(String text, int index) {
        super(1);
        this.text = text;
        this.index = index;
    }
}
