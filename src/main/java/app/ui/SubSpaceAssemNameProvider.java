package app.ui;

import kotlin.jvm.functions.Function0;

public final class SubSpaceAssemNameProvider extends LambdaBase implements Function0 {
    public final AssemType assemClass;

    public SubSpaceAssemNameProvider(AssemType assemType) {
        super(0);
        this.assemClass = assemType;
    }

    /**
     * Key is "assem_" plus the Java class name, e.g. "assem_a.b.Foo".
     */
    @Override
    public Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.getJavaClass(this.assemClass).getName()));
    }
}
