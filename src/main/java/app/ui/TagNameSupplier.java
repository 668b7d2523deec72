package app.ui;

import kotlin.jvm.functions.Function0;

public final class TagNameSupplier extends LambdaBase implements Function0 {
    public final AssemType type;

    public TagNameSupplier(AssemType type) {
        super(0);
        this.type = type;
    }

    @Override
    public Object invoke() {
        // Yields "assem_" followed by the resolved class's fully qualified name, for example
        // assem_app.ui.Foo.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        Class<?> cls = ClassResolver.resolve(this.type);
        sb.append(cls.getName());
        return StringBuilderUtils.build(sb);
    }
}
