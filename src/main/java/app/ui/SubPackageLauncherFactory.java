/*
 * Zero-argument function returning a new SubPackageLauncher on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SubPackageLauncherFactory extends LambdaBase implements Function0 {
    public SubPackageLauncherFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SubPackageLauncher();
    }
}
