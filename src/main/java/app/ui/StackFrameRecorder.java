/*
 * Adds each stack frame it receives to $result as declaring class simple name, method name and
 * line number, except a frame for which u.LJJIII on its method name with "INVOKEVIRTUAL" and false
 * returns true.
 */
package app.ui;

import java.util.List;
import java.util.function.Consumer;

import kotlin.text.u;

public final class StackFrameRecorder<T> implements Consumer {
    public final List<ItemTag2> $result;

    public StackFrameRecorder(List<ItemTag2> list) {
        this.$result = list;
    }

    @Override
    public final void accept(Object obj) {
        StackWalker.StackFrame stackFrame = (StackWalker.StackFrame) obj;
        List list = this.$result;
        if (!u.LJJIII(stackFrame.getMethodName(), "INVOKEVIRTUAL", false)) {
            list.add(new ItemTag2(stackFrame.getDeclaringClass().getSimpleName(), stackFrame.getMethodName(), stackFrame.getLineNumber()));
        }
    }
}
