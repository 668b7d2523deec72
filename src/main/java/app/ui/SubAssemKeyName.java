package app.ui;

import kotlin.jvm.functions.Function0;

public final class SubAssemKeyName extends Lambda implements Function0 {

    public final AssemType kClass;

    public SubAssemKeyName(AssemType assemType) {
        super(0);
        this.kClass = assemType;
    }

    @Override
    public Object invoke() {
        // Key is "assem_" followed by the class name resolved from kClass.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("assem_").append(ClassResolver.resolve(this.kClass).getName()));
    }
}
