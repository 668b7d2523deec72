package app.ui;

import kotlin.jvm.functions.Function0;

public final class SourceGetterTwo extends LambdaBase implements Function0 {
    public final AssemType source;

    public SourceGetterTwo(AssemType assemType) {
        super(0);
        this.source = assemType;
    }

    /**
     * Returns the type captured at construction; it never changes afterwards.
     */
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return source;
    }
}
