/*
 * Reads the lazily computed flags integer and tells whether bit 1 (value 2) is set: 3 gives true,
 * and 1 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SecondFlagCheck extends _0mlQ implements Function0<Boolean> {
    public SecondFlagCheck() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return (((Number) DiagnosisFlags.flagsValue.getValue()).intValue() & 2) == 2;
    }
}
