/*
 * Allows at most one Class assignable to the given upper type across every list passed to
 * checkTypes on one instance. A second match throws IllegalArgumentException.
 */
package app.ui;

import java.lang.reflect.Type;
import java.util.List;

public final class SingleUpperTypeChecker<T> implements TypeChecker {

    public final Class<T> upperType;
    /**
     * Set on the first match and never reset, so the limit applies across calls as well as within
     * one list.
     */
    public boolean registered;

    public SingleUpperTypeChecker(Class<T> cls) {
        this.upperType = cls;
    }

    @Override
    public final void checkTypes(List<? extends Type> list) {
        Class<?> cls;
        for (Type type : list) {
            // Only plain Class entries are tested. Other Type kinds, such as parameterized types,
            // are skipped.
            if ((type instanceof Class) && (cls = (Class) type) != null && this.upperType.isAssignableFrom(cls)) {
                if (this.registered) {
                    throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("Only allow register once for upper type ").append(this.upperType)));
                }
                this.registered = true;
            }
        }
    }
}
