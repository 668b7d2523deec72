package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds a tag of "assem_" plus the resolved name, so the name X gives "assem_X".
 */
public final class SpaceMemberListTagProvider extends LambdaBase implements Function0 {
    public final AssemType component;

    public SpaceMemberListTagProvider(AssemType assemType) {
        super(0);
        this.component = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.component).getName()));
    }
}
