/*
 * Acts as the stop test for a stack walk: a frame whose class RiskIdHelper.isThirdPartyCaller
 * accepts is added to $result as simple class name, method name and line number, and false is
 * returned to end the walk; every other frame gives true.
 */
package app.ui;

import java.util.List;
import java.util.function.Predicate;

public final class StackFrameFilter<T> implements Predicate {
    public final List<ItemTag2> $result;

    public StackFrameFilter(List<ItemTag2> list) {
        this.$result = list;
    }

    @Override
    public final boolean test(Object obj) {
        StackWalker.StackFrame stackFrame = (StackWalker.StackFrame) obj;
        List list = this.$result;
        String className = stackFrame.getClassName();
        stackFrame.getMethodName();
        // The matching frame is recorded and ends the walk.
        if (RiskIdHelper.isThirdPartyCaller(className)) {
            list.add(new ItemTag2(stackFrame.getDeclaringClass().getSimpleName(), stackFrame.getMethodName(), stackFrame.getLineNumber()));
            return false;
        }
        return true;
    }
}
