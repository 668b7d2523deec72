/*
 * A function reference to DraftCompiler.startCompile: invoke calls it on the bound compiler and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartCompileFunction extends FunctionReferenceBase implements Function0 {
    public StartCompileFunction(DraftCompiler draftCompiler) {
        // Arity 0, with the given compiler bound as the receiver and the method identified by name
        // and JVM signature.
        super(0, draftCompiler, DraftCompiler.class, "startCompile", "startCompile()V", 0);
    }

    @Override
    public final Object invoke() {
        ((DraftCompiler) this.receiver).startCompile();
        return Unit.INSTANCE;
    }
}
