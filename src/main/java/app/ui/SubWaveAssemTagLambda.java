/*
 * Zero-argument function that builds a tag on every call: assem_ followed by the Java class name
 * resolved from the stored AssemType.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SubWaveAssemTagLambda extends LambdaBase implements Function0<String> {
    public final AssemType assemClass;

    @Override // kotlin.jvm.functions.Function0
    public String invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        // Class.getName gives the binary name, so a nested class comes out as Outer$Inner, e.g.
        // assem_a.b.Outer$Inner.
        newBuilder.append(ClassResolver.toJavaClass(this.assemClass).getName());
        return StringBuilderUtils.build(newBuilder);
    }

    public SubWaveAssemTagLambda(AssemType owner) {
        super(0);
        this.assemClass = owner;
    }
}
