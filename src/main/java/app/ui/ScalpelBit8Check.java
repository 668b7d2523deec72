/*
 * Tests bit 8 of the scalpel word, e.g. 8 → true and 4 → false. BootRunnableFlags.scalpelBit8Gate
 * caches it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScalpelBit8Check extends Lambda implements Function0<Boolean> {
    public ScalpelBit8Check() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        ScalpelFlags.INSTANCE.getClass();
        return Boolean.valueOf((ScalpelFlags.getScalpelFlags() & 8) == 8);
    }
}
